/*
 * A singleton () -> Unit whose invoke does nothing, used as an empty callback.
 */
package org.evlazo.academy.presentation.course.composable

private object ExitDialogPreviewAction : () -> Unit {
    override fun invoke() {}
}
