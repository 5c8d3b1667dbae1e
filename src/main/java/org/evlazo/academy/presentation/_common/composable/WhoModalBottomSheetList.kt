/*
 * Wraps the caller's screen content in a Material modal bottom sheet whose body is a scrolling
 * list of SheetContent entries. The caller owns the sheet state, so showing and hiding happen
 * outside this function.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WhoModalBottomSheetList(
    sheetState: ModalBottomSheetState,
    sheetContentItems: List<SheetContent>,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            LazyColumn {
                // No key is given, so rows are tracked by position. A tap only runs the entry's
                // onAction and does not close the sheet here.
                items(sheetContentItems) { item ->
                    ListItem(
                        modifier = Modifier.clickable { item.onAction.invoke() },
                        text = {
                            Text(
                                text = when (item){
                                    is SheetContentItem -> stringResource(item.title)
                                    is SheetContentRemote -> item.title
                                    else -> ""
                                }
                            )
                        }
                    )
                }
            }
        },
        sheetState = sheetState,
        scrimColor = Color.Black.copy(alpha = 0.32f),
        content = content
    )
}
