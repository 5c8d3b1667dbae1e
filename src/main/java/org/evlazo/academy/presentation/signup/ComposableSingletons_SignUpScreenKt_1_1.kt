/*
 * A no-argument function object whose invoke does nothing at all.
 */
package org.evlazo.academy.presentation.signup

object ComposableSingletons_SignUpScreenKt_1_1 : () -> Unit {
    override fun invoke() {}
}
