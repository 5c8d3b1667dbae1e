/*
 * Re-requests the profile as already connected, so only the message list is rebuilt.
 */
package org.evlazo.academy.presentation.cognity.presentation

internal suspend fun requestProfileOnLaunch(
    viewModel: CognityViewModel
) {
    viewModel.requestUserProfile(isAlreadyConnected = true)
}
