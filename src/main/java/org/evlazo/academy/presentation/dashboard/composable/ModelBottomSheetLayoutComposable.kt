/*
 * Wraps ModalBottomSheetLayout so every sheet gets the same shape, with the top two corners
 * rounded by 12dp, and passes the caller's sheet state and both content slots through unchanged.
 * The caller owns the state, so it opens and closes the sheet through that state.
 */
package org.evlazo.academy.presentation.dashboard.composable

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * The opt-in is required because the Material bottom sheet layout and its state types are marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModelBottomSheetLayoutComposable(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent()
        },
        content = {
            content()
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun ModelBottomSheetLayoutComposablePreview()  {
    // Starting in Expanded makes the sheet visible in the preview, even though both slots are
    // empty.
    val state = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    WHOAcademyTheme {
        ModelBottomSheetLayoutComposable(
            sheetState = state,
            sheetContent = {},
            content = {}
        )
    }
}
