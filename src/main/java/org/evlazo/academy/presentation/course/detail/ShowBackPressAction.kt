/*
 * Signals a back press by setting the caller-owned isBackPress flag to true; it never sets the
 * flag back to false.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.runtime.MutableState

class ShowBackPressAction(
    private val isBackPress: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isBackPress.value = true
    }
}
