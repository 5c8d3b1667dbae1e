/*
 * Forwards each technical issue title text change to the callback as a SetTechnicalIssueTitle
 * event.
 */
package org.evlazo.academy.presentation.setting.feedback

internal class TechnicalIssueTitleHandler(
    private val onEvent: (FeedbackContract.Event) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(FeedbackContract.Event.SetTechnicalIssueTitle(it))
    }
}
