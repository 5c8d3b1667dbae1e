/*
 * Wraps a lambda as a function object; each invoke delegates straight to popBack.
 */
package org.evlazo.academy.presentation.course.about

internal class PopBackCallback(
    private val popBack: () -> Unit,
): () -> Unit {
    override fun invoke() {
        popBack()
    }
}
