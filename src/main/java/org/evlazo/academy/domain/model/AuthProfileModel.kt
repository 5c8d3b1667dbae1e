/*
 * A plain holder of profile fields; since it is not a data class, instances compare by identity.
 */
package org.evlazo.academy.domain.model

class AuthProfileModel (val interests: String, val isEnrolled: Boolean, val isAwardNameConfirmation: Boolean, val name:String, val profileImageUrl: String)
