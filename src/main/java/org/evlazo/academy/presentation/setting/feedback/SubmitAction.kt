/*
 * Requests feedback submission by sending RequestFeedbackSubmit to the event callback on each
 * call.
 */
package org.evlazo.academy.presentation.setting.feedback

internal class SubmitAction(
    private val onEvent: (FeedbackContract.Event) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(FeedbackContract.Event.RequestFeedbackSubmit)
    }
}
