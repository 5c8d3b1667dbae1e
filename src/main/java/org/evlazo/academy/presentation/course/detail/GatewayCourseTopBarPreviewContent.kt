package org.evlazo.academy.presentation.course.detail

// No-op callback used by the top bar preview
internal object GatewayCourseTopBarPreviewContent {

    /**
     * Takes no arguments and returns Unit, so it fits a () -> Unit slot.
     */
    operator fun invoke() {
    }
}
