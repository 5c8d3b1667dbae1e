/*
 * Wraps a screen's content in a Material modal bottom sheet. The caller supplies both the sheet
 * body and the underlying screen, and drives visibility through the shared sheet state.
 */
package org.evlazo.academy.presentation.course.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CourseDetailBottomSheet(sheetContentItem: @Composable ColumnScope.() -> Unit, sheetState: ModalBottomSheetState, content: @Composable () -> Unit) {
    // The scrim is black at 32% alpha, which dims the content while the sheet is open.
    ModalBottomSheetLayout(
        sheetContent = sheetContentItem,
        modifier = Modifier,
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = 0.32f),
    ) {
        content()
    }
}
