/*
 * Callback that opens the achievement detail for the credential model in the captured course
 * state, passing the navigator and main-activity event sink to goToAchievementDetail.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation._main.data.MainActivityContract

internal class AchievementDetailAction(
    private val courseState: CourseReaderContract.State,
    private val navigator: DestinationsNavigator,
    private val mainActivityEvent: (MainActivityContract.MainActivityEvents) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the credential model or its uuid is null.
        courseState.credentialGenerationModel?.uuid?.let { uuid ->
            goToAchievementDetail(
                navigator = navigator,
                uuid = uuid,
                overlayEvent = mainActivityEvent
            )
        }
    }
}
