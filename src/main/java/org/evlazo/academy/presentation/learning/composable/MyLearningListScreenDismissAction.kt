/*
 * Adapts the view model's onDismiss into a function with no arguments for use as a callback.
 */
package org.evlazo.academy.presentation.learning.composable

import org.evlazo.academy.presentation.learning.MyLearningViewModel

internal class MyLearningListScreenDismissAction(
    private val viewModel: MyLearningViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onDismiss()
    }
}
