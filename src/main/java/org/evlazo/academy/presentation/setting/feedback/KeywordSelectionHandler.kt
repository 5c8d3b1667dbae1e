/*
 * Turns a chosen feedback keyword into a KeywordItemSelection event that carries both the
 * keyword's string resource id and its text, resolved through the context.
 */
package org.evlazo.academy.presentation.setting.feedback

import android.content.Context
import org.evlazo.academy.domain.model.feedback.FeedbackKeyword

internal class KeywordSelectionHandler(
    private val onEvent: (FeedbackContract.Event) -> Unit,
    private val context: Context,
) : (FeedbackKeyword) -> Unit {
    override fun invoke(item: FeedbackKeyword) {
        onEvent(
            FeedbackContract.Event.KeywordItemSelection(
                item.keyword,
                context.getString(item.keyword)
            )
        )
    }

}
