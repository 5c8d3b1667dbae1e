/*
 * Turns the view model's dismiss call into a plain callback.
 */
package org.evlazo.academy.presentation.learning

internal class DismissMyLearningAction(
  private val viewModel: MyLearningViewModel
) : () -> Unit {
  override fun invoke() = viewModel.onDismiss()
}
