/*
 * Forwards each call to the wrapped click callback.
 */
package org.evlazo.academy.presentation.setting.general_information

internal class ProfileImageClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
