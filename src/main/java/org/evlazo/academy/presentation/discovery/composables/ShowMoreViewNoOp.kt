/*
 * A function object whose invoke does nothing, usable as an empty callback.
 */
package org.evlazo.academy.presentation.discovery.composables

private object ShowMoreViewNoOp : () -> Unit {
    override fun invoke() {}
}
