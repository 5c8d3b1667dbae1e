/*
 * Draws the Creators section header with an arrow that expands or collapses that section through a
 * boolean state held by the caller.
 */
package org.evlazo.academy.presentation.discovery.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R

internal class CreatorsFilterTitle(
    private val isExpendedCreatorView: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        // Each arrow tap flips the shared flag, and the header redraws from the flag's current
        // value.
        FilterTitleView(
            isExpandedView = isExpendedCreatorView.value,
            title = stringResource(R.string.creators),
            onArrowClick = {
                isExpendedCreatorView.value = isExpendedCreatorView.value.not()
            }
        )
    }
}
