/*
 * Invoking this forwards straight to the view model's onDismiss and adds no logic.
 */
package org.evlazo.academy.presentation.dashboard

@JvmInline
internal value class HomeScreenDismissAction(val viewModel: HomeViewModel) : () -> Unit {
    override fun invoke() =
        viewModel.onDismiss()
}
