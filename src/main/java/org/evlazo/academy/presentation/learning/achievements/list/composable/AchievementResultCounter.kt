/*
 * Turns a result count into a localized label and shows it as small gray body text.
 */
package org.evlazo.academy.presentation.learning.achievements.list.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.gray370
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun AchievementResultCounter(modifier: Modifier = Modifier, count: Int) {
    val context = LocalContext.current

    // Only a count of 1 uses the singular resource; 0, larger counts and any negative value use
    // the plural one, with the count as the format argument, so 3 gives the plural string
    // formatted with 3.
    val resultString = when (count) {
        0 -> context.getString(R.string.results, 0)
        1 -> context.getString(R.string.result, 1)
        else -> context.getString(R.string.results, count)
    }

    Text(
        text = resultString,
        modifier = modifier,
        style = AcademyTextStyles.textStyleBodySmall(color = gray370)
    )
}

@Preview
@Composable
private fun AchievementResultCounterPrev() {
    WHOAcademyTheme {
    }
}
