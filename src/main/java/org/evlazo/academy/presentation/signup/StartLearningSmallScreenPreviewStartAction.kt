/*
 * Callable object with an empty body, so invoking it has no effect.
 */
package org.evlazo.academy.presentation.signup

internal object  StartLearningSmallScreenPreviewStartAction  : () -> Unit {
    override fun invoke() {
    }
}
