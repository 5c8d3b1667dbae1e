/*
 * Adapts a share-award callback into a no-argument function object.
 */
package org.evlazo.academy.presentation.course.vle

internal class ShareAwardAction(private val onShareAward: () -> Unit) : () -> Unit {
    override fun invoke() {
        onShareAward()
    }
}
