/*
 * Wraps an onBack callback so each invoke calls it once.
 */
package org.evlazo.academy.presentation.course.vle

private class BackButtonOnBackAction(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
