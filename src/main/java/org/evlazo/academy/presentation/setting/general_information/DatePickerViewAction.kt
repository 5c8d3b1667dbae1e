/*
 * A singleton callback that takes one String and does nothing with it.
 */
package org.evlazo.academy.presentation.setting.general_information

object DatePickerViewAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
