/*
 * Forwards each description text change to the event callback as a SetDescription event.
 */
package org.evlazo.academy.presentation.setting.feedback

internal class DescriptionHandler(
    private val onEvent: (FeedbackContract.Event) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(FeedbackContract.Event.SetDescription(it))
    }

}
