/*
 * Wraps a lambda as a function object; invoking it simply calls openBottomSheet.
 */
package org.evlazo.academy.presentation.course.about

internal class OpenBottomSheetCallback(
    private val openBottomSheet: () -> Unit,
): () -> Unit {
    override fun invoke() {
        openBottomSheet()
    }
}
