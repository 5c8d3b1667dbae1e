/*
 * Wraps the view model's dismiss handler as a no-argument function object that can be passed as a
 * callback.
 */
package org.evlazo.academy.presentation.setting.professional_Info

class DismissAction (
    private val professionalInfoViewModel: ProfessionalInfoViewModel
): () -> Unit {
    override fun invoke() {
        professionalInfoViewModel.onDismiss()
    }

}
