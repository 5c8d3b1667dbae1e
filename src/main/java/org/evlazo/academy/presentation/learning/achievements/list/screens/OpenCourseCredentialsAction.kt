/*
 * A no-argument action that opens the course credentials screen for one credential, passing its
 * uuid as the id and fromVLE as false.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination

internal class OpenCourseCredentialsAction(
    private val navigator: DestinationsNavigator,
    private val item: MyCredentialModel,
) : () -> Unit {
    override fun invoke() {
        // The item is fixed at construction, so every call on one instance opens the same
        // credential.
        navigator.navigate(
            CourseCredentialsScreenDestination(
                id = item.uuid,
                fromVLE = false
            )
        )
    }
}
