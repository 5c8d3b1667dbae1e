package org.evlazo.academy.presentation.cognity.presentation

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import org.evlazo.academy.presentation.cognity.domain.model.QuickReplyModel
import org.evlazo.academy.util.IntentUtil

/** Quick reply action: navigates to the feedback screen when contentId == "assistance",
 * otherwise opens the payload link in a Chrome Custom Tab. */
internal class QuickReplyAction(
    private val navigateToFeedbackScreen: () -> Unit,
    private val backgroundColor: Int,
    private val launcher: ActivityResultLauncher<Intent>?,
) : (QuickReplyModel) -> Unit {
    override fun invoke(quickReply: QuickReplyModel) {
        // Exact, case-sensitive match; any other contentId falls through to opening the payload as
        // a link.
        if ("assistance" == quickReply.contentId) {
            navigateToFeedbackScreen()
        } else {
            // The payload is parsed as given, with no check that it is a web link.
            IntentUtil.launchCustomChromeTab(
                uri = Uri.parse(quickReply.payload),
                backgroundColor = backgroundColor,
                launcher = launcher
            )
        }
    }
}
