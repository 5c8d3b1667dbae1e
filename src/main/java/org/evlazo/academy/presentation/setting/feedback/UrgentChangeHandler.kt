/*
 * Forwards each urgency toggle value to the event callback as a SetMakeRequestUrgent event.
 */
package org.evlazo.academy.presentation.setting.feedback

internal class UrgentChangeHandler(
    private val onEvent: (FeedbackContract.Event) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        onEvent(FeedbackContract.Event.SetMakeRequestUrgent(it))
    }
}
