package org.evlazo.academy.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.evlazo.academy.domain.model.UserProfileModel

/**
 * Rows live in the user_profile table keyed by id, so only one row per id can exist.
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey
    val id: Int,
    val keycloakRef: String,
    val created: String,
    val modified: String,
    var email: String,
    val emailVerified: Boolean,
    val isVleNewUser: Boolean,

    val profilePic: String,

    var firstName: String,
    var familyName: String,
    var displayName: String,
    var dateOfBirth: String,
    var fullName: String,
    var cityName: String,
    var preferredName: String,

    var age: ConstantEntity,
    var gender: ConstantEntity,
    var genderUdf: String,
    var interests: String,
    var country: ConstantCountryEntity,
    var role: ConstantEntity,
    var roleTenure: ConstantEntity,
    var roleUdf: String,
    var affiliation: ConstantEntity,
    var education: ConstantEntity,
    var experience: ConstantEntity,

    val languageCode: String,

    val onboarding: Boolean,
    val isNewsLetter: Boolean,
    val isPrivate: Boolean,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val isAwardNameVerified: Boolean,

    val socialConnectList: List<SocialConnectEntity>,

    var isLatest: Boolean

) {
    fun toDomainModel(): UserProfileModel {
        // Arguments are positional, so their order must follow UserProfileModel's constructor
        // rather than this class. For example, roleUdf is passed after experience here although it
        // is declared before affiliation above.
        return UserProfileModel(
            id,
            keycloakRef,
            created,
            modified,
            email,
            emailVerified,
            isVleNewUser,
            profilePic,
            firstName,
            familyName,
            displayName,
            dateOfBirth,
            fullName,
            cityName,
            preferredName,
            age.toDomainModel(),
            gender.toDomainModel(),
            genderUdf,
            interests,
            country.toDomainModel(),
            role.toDomainModel(),
            roleTenure.toDomainModel(),
            affiliation.toDomainModel(),
            education.toDomainModel(),
            experience.toDomainModel(),
            roleUdf,
            languageCode,
            onboarding,
            isNewsLetter,
            isPrivate,
            isActive,
            isDeleted,
            isAwardNameVerified,
            socialConnectList.map { it.toDomainModel() }
        )
    }
}
