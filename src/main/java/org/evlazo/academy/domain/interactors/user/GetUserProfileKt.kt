@file:JvmName("GetUserProfileKt")

package org.evlazo.academy.domain.interactors.user

import androidx.compose.runtime.compositionLocalOf

import org.evlazo.academy.domain.model.UserProfileModel

// Here we make a compose local provider available across the app, so it can be accessed in any composable
val LocalActiveUser = compositionLocalOf<UserProfileModel?> { null }
