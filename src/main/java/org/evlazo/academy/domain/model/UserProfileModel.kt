/*
 * Holds one user's profile as a domain value and turns it into the UserProfileEntity used by local
 * storage. Fields backed by constant lists, such as age, gender, role, education and country, keep
 * their own model types, and conversion hands each one to that type's toEntity. Plain strings and
 * flags are copied across one for one.
 */
package org.evlazo.academy.domain.model

import org.evlazo.academy.data.local.entity.UserProfileEntity
import org.evlazo.academy.domain.model.constants.ConstantModel
import org.evlazo.academy.domain.model.constants.CountryModel
import org.evlazo.academy.domain.model.constants.SocialConnectModel

/**
 * Fields such as email, the name fields, city, roleUdf and the constant choices are var and can be
 * edited in place, while id, keycloakRef, the timestamps, the flags and socialConnectList are
 * fixed. As a data class, equals, hashCode and copy use every constructor property, so editing a
 * var changes the hash and the instance should not be changed while it is a key in a hash-based
 * collection.
 */
data class UserProfileModel(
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
	var age: ConstantModel,
	var gender: ConstantModel,
	var genderUdf: String,
	var interests: String,
	var country: CountryModel,
	var role: ConstantModel,
	var roleTenure: ConstantModel,
	var affiliation: ConstantModel,
	var education: ConstantModel,
	var experience: ConstantModel,
	var roleUdf: String,
	val languageCode: String,
	val onboarding: Boolean,
	val isNewsLetter: Boolean,
	val isPrivate: Boolean,
	val isActive: Boolean,
	val isDeleted: Boolean,
	val isAwardNameVerified: Boolean,
	val socialConnectList: List<SocialConnectModel>
) {
	/**
	 * isLatest is not stored on the model, so the caller supplies it on every conversion. Nested
	 * values go through their own toEntity, and socialConnectList is mapped item by item, so an
	 * empty list stays empty.
	 */
	fun toEntity(isLatest: Boolean) = UserProfileEntity(
		id = id,
		keycloakRef = keycloakRef,
		created = created,
		modified = modified,
		email = email,
		emailVerified = emailVerified,
		isVleNewUser = isVleNewUser,
		profilePic = profilePic,
		firstName = firstName,
		familyName = familyName,
		displayName = displayName,
		dateOfBirth = dateOfBirth,
		fullName = fullName,
		cityName = cityName,
		preferredName = preferredName,
		age = age.toEntity(),
		gender = gender.toEntity(),
		genderUdf = genderUdf,
		interests = interests,
		country = country.toEntity(),
		role = role.toEntity(),
		roleTenure = roleTenure.toEntity(),
		roleUdf = roleUdf,
		affiliation = affiliation.toEntity(),
		education = education.toEntity(),
		experience = experience.toEntity(),
		languageCode = languageCode,
		onboarding = onboarding,
		isNewsLetter = isNewsLetter,
		isPrivate = isPrivate,
		isActive = isActive,
		isDeleted = isDeleted,
		isAwardNameVerified = isAwardNameVerified,
		socialConnectList = socialConnectList.map { it.toEntity() },
		isLatest = isLatest
	)
}
