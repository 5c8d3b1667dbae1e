/*
 * Plain data holders describe one credential as a tree: it links one user and one course, and the
 * course carries its credential's criteria and issuer logos.
 */
package org.evlazo.academy.domain.model.achievements

/**
 * Data-class copy() here is shallow, so the nested user, course and lists stay shared with the
 * original.
 */
data class CredentialDetailModel(
        val uuid: String,
        val created: String,
        val downloadUrl: String?,
        val shareUrl: String?,
        val status: String,
        val user: UserModel,
        val course: CourseModel
) {

    data class UserModel(
            val username: String,
            val email: String,
            val firstname: String,
            val lastname: String,
            val name: String
    )

    data class CourseModel(
            val contentType: ContentTypeModel,
            val credential: CredentialModel,
            val displayName: String,
            val key: String,
            val org: String
    ) {

        data class ContentTypeModel(
                val name: String,
                val slug: String
        )

        data class CredentialModel(
            val criteriaData: List<CriteriaModel>,
            val issuerLogos: List<IssuerLogoModel>?,
            val expirationDate: String?,
            val issuers: String?
        ) {

            data class CriteriaModel(
                val title: Int,
                val description: String?,
                val isPresent: Boolean,
                var isExpanded: Boolean
            )

            data class IssuerLogoModel(
                    val id: Int,
                    val logo: String,
                    val width: Int,
                    val height: Int)
        }
    }
}
