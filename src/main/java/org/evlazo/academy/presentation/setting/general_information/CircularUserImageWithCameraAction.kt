/*
 * A singleton no-argument callback whose invoke body does nothing.
 */
package org.evlazo.academy.presentation.setting.general_information

object CircularUserImageWithCameraAction : () -> Unit {
    override fun invoke() {
    }
}
