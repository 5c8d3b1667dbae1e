package org.evlazo.academy.presentation.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ProfileImageItem(
    private val profilePicture: String,
    private val isPictureLoading: Boolean,
    private val isUserLoading: Boolean,
    private val firstName: String,
    // Read each time the item is composed, so later changes to the role are shown
    private val role: () -> String
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Only role is read again on each composition. The other values are fixed when the item is
     * built, so showing changes to them needs a new instance.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ProfileImageScreen(
            profilePicture = profilePicture,
            isPictureLoading = isPictureLoading,
            isUserLoading = isUserLoading,
            firstName = firstName,
            role = role()
        )

    }

}
