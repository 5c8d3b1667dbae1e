/*
 * Shows a list of items the user can pick from, then returns the chosen ids to the previous
 * screen. The destination decodes the items and any earlier selection from JSON strings and passes
 * them to the content composable. The content composable keeps the current selection in remembered
 * state. A tap on a row either toggles that item or replaces the selection with it, depending on
 * the multi-select flag. Save sends the selected ids back through the result navigator, while
 * Cancel and the header arrow only pop the back stack.
 */
package org.evlazo.academy.presentation._common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.squareup.moshi.Types
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.composable.WhoButton
import org.evlazo.academy.presentation._common.composable.WhoTextButton
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation
import org.evlazo.academy.presentation._common.ui.itemTextStyleSelected
import org.evlazo.academy.presentation._common.ui.itemTextStyleUnselected
import org.evlazo.academy.util.extensions.moshi

/**
 * Lists are passed as JSON strings, and the result sent back is the selected item ids, joined
 * with commas when more than one is selected.
 */
@Destination
@Composable
fun ListScreen(
    navController: NavController,
    key: String = "",
    title: String = "",
    data: String = "",
    previousData: String = "",
    isMultipleSelectionEnabled: Boolean = false,
    resultNavigator: ResultBackNavigator<String>
) {
    // Decodes the items with a Moshi adapter for List<ListScreenData>; if the decoder returns
    // null, the screen gets an empty list instead.
    val listItems: List<ListScreenData> = moshi.adapter<List<ListScreenData>>(
        Types.newParameterizedType(
            List::class.java,
            ListScreenData::class.java
        )
    ).fromJson(data) ?: listOf()
    // Decoded the same way as the items; this list becomes the starting selection.
    val previousItems: List<ListScreenData> = moshi.adapter<List<ListScreenData>>(
        Types.newParameterizedType(
            List::class.java,
            ListScreenData::class.java
        )
    ).fromJson(previousData) ?: listOf()
    ListScreenContent(
        navController,
        key,
        title,
        listItems,
        isMultipleSelectionEnabled,
        previousItems,
        resultNavigator
    )
}

@Composable
fun ListScreenContent(
    controller: NavController,
    key: String,
    title: String,
    data: List<ListScreenData>,
    isMultipleSelectionEnabled: Boolean,
    previousData: List<ListScreenData>,
    resultNavigator: ResultBackNavigator<String>
) {
    // The condition yields previousData in every case. Because remember has no keys, the earlier
    // selection is read only on first composition, and later taps are not reset by recomposition.
    var selectedItems by remember { mutableStateOf(if (previousData.isNotEmpty()) previousData else emptyList()) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            ListScreenHeader(controller, title)
            // The 64dp bottom padding leaves room for the button row that is drawn over the bottom
            // of the Box.
            LazyColumn(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 64.dp
                )
            ) {
                items(data) { item ->
                    Divider()
                    // A row counts as selected when any selected entry has the same id, even if
                    // its other fields differ.
                    val isSelected = selectedItems.find { it.id == item.id } != null
                    ListScreenItem(
                        title = item.title,
                        isSelected = isSelected,
                        onClick = {
                            selectedItems = if (isMultipleSelectionEnabled) {
                                // Toggle: tapping a selected item removes it, and tapping any
                                // other item appends it, so the selection keeps tap order. For
                                // example, starting from [a], tapping b gives [a, b], and tapping
                                // a then gives [b].
                                if (selectedItems.contains(item)) {
                                    selectedItems - item
                                } else {
                                    selectedItems + item
                                }
                            } else {
                                // In single mode every tap leaves exactly the tapped item
                                // selected, so a choice can be changed but never cleared.
                                listOf(item)
                            }
                        }
                    )
                }
            }
        }
        // Declared after the Column inside the Box, so the buttons draw on top of the list at the
        // bottom centre.
        Row(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaves the screen without sending any result.
            WhoTextButton(
                R.string.general_cancel,
                { controller.popBackStack() },
                maxWidth = false
            )
            Spacer(modifier = Modifier.padding(8.dp))
            val saveText = stringResource(R.string.general_save)
            // The label is the plain save text when nothing is selected or in single mode.
            // Otherwise the count is appended, so three selected items give the save text followed
            // by " (3)".
            WhoButton(
                modifier = Modifier.padding(8.dp),
                text =
                if (selectedItems.isEmpty() || isMultipleSelectionEnabled.not())
                    saveText
                else
                    "$saveText (${selectedItems.size})",
                onClick = {
                    // A single selected item is returned as its id
                    if (selectedItems.size == 1) {
                        // The button is enabled only when the selection is non-empty, so the else
                        // branch always has two or more ids to join.
                        resultNavigator.navigateBack(selectedItems[0].id)
                    } else {
                        // With two or more items selected, their ids are sent back joined with
                        // commas, e.g. "a,b,c".
                        resultNavigator.navigateBack(selectedItems.joinToString(",") { it.id })
                    }
                },
                enabled = selectedItems.isNotEmpty(),
                maxWidth = false
            )
        }
    }
}

/**
 * Header row with a back arrow and the screen title.
 */
@Composable
private fun ListScreenHeader(controller: NavController, title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The arrow's clickable modifier does the same as Cancel, popping the back stack, and its
        // rotation comes from getArrowLocalRotation.
        Image(
            Icons.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier
                .clickable { controller.popBackStack() }
                .rotate(getArrowLocalRotation())
        )
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp),
            fontWeight = FontWeight.W600
        )
    }
}

@Composable
fun ListScreenItem(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Padding comes after clickable in the chain, so the touch area includes the 16dp vertical
    // padding as well as the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection is shown twice: by the text style and by the check icon below.
        Text(title, style = if (isSelected) itemTextStyleSelected else itemTextStyleUnselected)
        if (isSelected) {
            // The check icon is tinted with the theme's primary colour.
            Icon(
                painterResource(R.drawable.ic_item_checked),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
    }
}
