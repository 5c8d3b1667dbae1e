/*
 * Parameterless callable object whose invocation does nothing at all.
 */
package org.evlazo.academy.presentation.signup

internal object StartLearningContentPreviewTermAction : () -> Unit{
    override fun invoke() {
    }
}
