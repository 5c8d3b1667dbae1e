/*
 * Draws the Pacing section header, whose arrow toggles a boolean expanded state held by the
 * caller.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

internal class PacingFilterTitle(
    private val isExpendedPacingView: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading isExpendedPacingView.value here makes the header recompose whenever any holder
        // of that state flips it.
        FilterTitleView(
            isExpandedView = isExpendedPacingView.value,
            title = stringResource(R.string.pacing_title),
            onArrowClick = {
                isExpendedPacingView.value = isExpendedPacingView.value.not()
            }
        )
    }
}
