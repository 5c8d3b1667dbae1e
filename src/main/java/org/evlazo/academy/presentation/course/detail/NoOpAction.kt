/*
 * A single shared no-argument handler whose call does nothing.
 */
package org.evlazo.academy.presentation.course.detail

internal object NoOpAction : () -> Unit {

    override fun invoke() = Unit

}
