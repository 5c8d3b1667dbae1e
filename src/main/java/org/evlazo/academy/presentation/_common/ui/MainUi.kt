/*
 * Shared loading placeholders and two text styles: a padded list of five placeholder course cards,
 * a centred blue spinner, and title and body texts with fixed typography and colour.
 */
package org.evlazo.academy.presentation._common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingCourseLazyColumn() {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Always draws five items with loadingCourseCardItem, however many courses later load.
        items(count = 5, itemContent = loadingCourseCardItem)
    }
}

@Composable
fun LoadingRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(color = blue500)
    }
}

@Composable
fun TextTitleMediumCompose(text: String, modifier: Modifier = Modifier) {
    // Callers set only the text and the modifier; subtitle1 and blue700 are fixed.
    Text(text = text, modifier = modifier, style = robotoTypography.subtitle1, color = blue700)
}

@Composable
fun TextBodySmallCompose(text: String, modifier: Modifier = Modifier) {
    // The body text is likewise fixed to body2 in gray700.
    Text(text = text, modifier = modifier, style = robotoTypography.body2, color = gray700)
}
