/*
 * A singleton callback that takes one String and does nothing with it.
 */
package org.evlazo.academy.presentation.setting.general_information

object GeneralInformationContentTextAction6 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
