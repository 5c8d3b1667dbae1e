package org.evlazo.academy.presentation.cognity.presentation

/** Top bar overflow – open bottom sheet. */
internal class OpenBottomSheetClick(private val openBottomSheet: () -> Unit) : () -> Unit {
    /**
     * Forwards the overflow click unchanged; the caller's callback decides what sheet opens.
     */
    override fun invoke() = openBottomSheet()
}
