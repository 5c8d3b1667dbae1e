/*
 * Wraps the view model's onEvent in a lambda remembered per view model, so recompositions keep one
 * instance.
 */
package org.evlazo.academy.presentation.cognity.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun EventDispatcher(viewModel: CognityViewModel): (CognityContract.Event) -> Unit {
    return remember(viewModel) {
        { event ->
            viewModel.onEvent(event)
        }
    }
}
