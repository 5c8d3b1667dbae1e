/*
 * Shows caller-supplied content beneath a Material modal bottom sheet with a fixed translucent
 * black scrim. The caller owns the sheet state and decides when the sheet opens or hides. A
 * preview renders it already expanded with placeholder text.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * The sheet state is hoisted, so the caller keeps and changes it across recompositions.
 */
@Composable
fun WhoModalBottomSheetComposable(
    sheetState: ModalBottomSheetState,
    switchBottomSheetState: () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit
)
{
    // Semi-transparent black scrim shown behind the sheet
    val overlayColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.32f)

    // Both slots are forwarded unchanged, and the scrim covers the main content while the sheet is
    // visible.
    ModalBottomSheetLayout(
        sheetContent = {
            sheetContent()
        },
        sheetState = sheetState,
        scrimColor = overlayColor,
        content = {
            content()
        }
    )
}

@Preview
@Composable
private fun WhoModalBottomSheetComposablePreview()
{
    // Starting Expanded makes the preview show the sheet instead of a hidden one.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    )

    WHOAcademyTheme {
        WhoModalBottomSheetComposable(
            sheetState = sheetState,
            switchBottomSheetState = {},
            sheetContent = {
                Text(text = "Sheet content")
            },
            content = {
                Text(text = "Main content")
            },
        )
    }
}
