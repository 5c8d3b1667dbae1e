package org.evlazo.academy.presentation.course.detail

import androidx.compose.material.ModalBottomSheetValue

internal object GatewayCourseDetailSheetStateChange {
    // Rejects every requested sheet state change
    operator fun invoke(it: ModalBottomSheetValue): Boolean {
        // The argument is ignored, so every value gets the same result.
        return false
    }
}
