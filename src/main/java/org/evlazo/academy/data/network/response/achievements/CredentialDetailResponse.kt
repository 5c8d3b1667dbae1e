package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedList
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.CourseModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.CourseModel.CredentialModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.UserModel
import org.evlazo.academy.util.extensions.userFormat
import org.evlazo.academy.util.extensions.userFormatDate

/**
 * Root of the payload. Because the adapter is generated, a JSON object that lacks any non-null
 * property here, or has null for it, fails to parse instead of producing a half-filled object;
 * only downloadUrl and shareUrl may be absent.
 */
@JsonClass(generateAdapter = true)
data class CredentialDetailResponse(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "user") val user: UserResponse,
        @Json(name = "course") val course: CourseResponse,
        @Json(name = "status") val status: String,
        @Json(name = "created") val created: String,
        @Json(name = "download_url") val downloadUrl: String?,
        @Json(name = "share_url") val shareUrl: String?
) {
    /**
     * Builds a new CredentialDetailModel on each call and does not change the response. The
     * creation date is reformatted to the day/month/year pattern, and the user's display name is
     * firstname and lastname joined by one space, so "Ana" and "Ruiz" give "Ana Ruiz". status is
     * passed by position rather than by name, so it must stay the fifth constructor parameter of
     * CredentialDetailModel for this call to keep compiling and mapping correctly.
     */
    fun toDomainModel() =
            CredentialDetailModel(
                    uuid = uuid,
                    created = created.userFormatDate("dd/MM/yyyy"),
                    downloadUrl = downloadUrl,
                    shareUrl = shareUrl,
                    status,
                    user = UserModel(
                            username = user.username,
                            email = user.email,
                            firstname = user.firstname,
                            lastname = user.lastname,
                            name = String.format("%s %s", user.firstname, user.lastname)
                    ),
                    course = CourseModel(
                            contentType = CourseModel.ContentTypeModel(
                                    name = course.contentType.name,
                                    slug = course.contentType.slug
                            ),
                            credential = CourseModel.CredentialModel(
                                    criteriaData = LinkedList<CredentialModel.CriteriaModel>().apply {
                                                    // Inside each apply block, the credential's
                                                    // properties resolve on course.credential, while add
                                                    // still resolves on the enclosing LinkedList. Each
                                                    // of the six blocks appends exactly one entry, even
                                                    // when the text is missing. The list therefore
                                                    // always holds six entries in this order: admission
                                                    // criteria, course description, activities,
                                                    // outcomes, assessments, other information. This
                                                    // order is not the order of the JSON fields.
                                                    course.credential.apply {
                                                        // isNullOrEmpty treats null and "" alike, so both
                                                        // set isPresent to false, while a string of only
                                                        // spaces still counts as present. The raw text, null
                                                        // included, is kept in description either way, and
                                                        // every entry starts collapsed.
                                                        val isEmpty = admissionCriteria.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.awards_admission_criteria,
                                                                description = admissionCriteria,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }

                                                    course.credential.apply {
                                                        val isEmpty = courseDescription.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.awards_course_description,
                                                                description = courseDescription,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }

                                                    course.credential.apply {
                                                        val isEmpty = courseActivity.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.awards_course_activities,
                                                                description = courseActivity,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }

                                                    course.credential.apply {
                                                        val isEmpty = courseOutcome.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.awards_course_outcomes,
                                                                description = courseOutcome,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }

                                                    // The assessment entry follows the same rule as the
                                                    // others, but its title comes from the
                                                    // credentials_assessment string resource rather than
                                                    // an awards_ one.
                                                    course.credential.apply {
                                                        val isEmpty = courseAssessments.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.credentials_assessment,
                                                                description = courseAssessments,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }

                                                    course.credential.apply {
                                                        val isEmpty = otherInformation.isNullOrEmpty()
                                                        add(CredentialModel.CriteriaModel(
                                                                title = R.string.awards_other_information,
                                                                description = otherInformation,
                                                                isPresent = !isEmpty,
                                                                isExpanded = false
                                                        ))
                                                    }
                                                },
                                    issuers = course.credential.issuers,
                                    issuerLogos = course.credential.issuerLogos?.map {
                                            // A null logo list stays null rather than becoming an
                                            // empty list, so consumers must handle both cases.
                                            // Each logo's id, URL and pixel-free integer size are
                                            // copied field by field into the domain type, and the
                                            // order of the logos is kept.
                                            CourseModel.CredentialModel.IssuerLogoModel(
                                                    id = it.id,
                                                    logo = it.logo,
                                                    width = it.width,
                                                    height = it.height
                                            )
                                    },
                                    expirationDate = course.credential.expirationDate?.userFormat()
                            ),
                            displayName = course.displayName,
                            key = course.key,
                            org = course.org
                    )
            )

    /**
     * Every user field is non-null, so a payload missing a first or last name fails to parse
     * rather than producing a blank display name.
     */
    @JsonClass(generateAdapter = true)
    data class UserResponse(
            @Json(name = "username") val username: String,
            @Json(name = "email") val email: String,
            @Json(name = "first_name") val firstname: String,
            @Json(name = "last_name") val lastname: String
    )

    /**
     * Holds the course block. displayName, key and org are copied unchanged into CourseModel, and
     * the nested credential drives the criteria list.
     */
    @JsonClass(generateAdapter = true)
    data class CourseResponse(
            @Json(name = "content_type") val contentType: ContentTypeResponse,
            @Json(name = "credential") val credential: CredentialResponse,
            @Json(name = "display_name") val displayName: String,
            @Json(name = "key") val key: String,
            @Json(name = "org") val org: String
    ) {
        // Name and slug are passed straight through to ContentTypeModel with no checks.
        @JsonClass(generateAdapter = true)
        data class ContentTypeResponse(
                @Json(name = "name") val name: String,
                @Json(name = "slug") val slug: String
        )

        // Every field is nullable, so a credential with any subset of texts still parses. Five
        // text fields become criteria entries. expirationDate is formatted with userFormat only
        // when it is present, and issuers is passed on as raw text.
        @JsonClass(generateAdapter = true)
        data class CredentialResponse(
                @Json(name = "admission_criteria") val admissionCriteria: String?,
                @Json(name = "course_activity") val courseActivity: String?,
                @Json(name = "course_assessments") val courseAssessments: String?,
                @Json(name = "course_description") val courseDescription: String?,
                @Json(name = "course_outcome") val courseOutcome: String?,
                @Json(name = "expiration_date") val expirationDate: String?,
                @Json(name = "issuer_logos") val issuerLogos: List<IssuerLogoResponse>?,
                @Json(name = "issuers") val issuers: String?,
                @Json(name = "other_information") val otherInformation: String?
        ) {
            /**
             * All four fields are required, so a logo without id, logo, width or height makes the
             * whole response fail to parse rather than just dropping that logo.
             */
            @JsonClass(generateAdapter = true)
            data class IssuerLogoResponse(
                    @Json(name = "id") val id: Int,
                    @Json(name = "logo") val logo: String,
                    @Json(name = "width") val width: Int,
                    @Json(name = "height") val height: Int
            )
        }
    }
}
