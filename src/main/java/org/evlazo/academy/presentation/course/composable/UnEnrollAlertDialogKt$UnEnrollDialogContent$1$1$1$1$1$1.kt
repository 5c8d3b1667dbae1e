/*
 * Wraps a nullable dismiss callback as a () -> Unit and calls it only when it is not null.
 */
package org.evlazo.academy.presentation.course.composable

private class UnEnrollDialogContentDismissAction(
    private val onDismissAction: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onDismissAction?.invoke()
    }
}
