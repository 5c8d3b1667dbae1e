/*
 * Wraps a back callback as a function object that forwards each call.
 */
package org.evlazo.academy.presentation.setting.professional_Info

class ProfessionalInfoTopBarBackClick(
    private val navigationBackClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke() = navigationBackClick()
}
