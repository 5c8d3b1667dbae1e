/*
 * Shows an empty state for partner courses: a book icon, a headline and a body message centred in
 * a tinted column, followed by a pill-shaped outlined button. The caller's exploreAll callback is
 * handed unchanged to RoundedExplorerAllButton as its click handler, and no state is kept here.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.R

@Composable
fun PartnerCoursesNoDataView(exploreAll: () -> Unit) {
    // Padding comes before background in the chain, so the blue05 fill covers only the inset area
    // and leaves 24dp of the parent's background on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .background(blue05),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon and announce only
        // the texts.
        Icon(painterResource(AcademyIcon.book), contentDescription = null,tint = blue700)
        Text(
            text = stringResource(id = R.string.no_courses_content),
            style = AcademyTextStyles.textStyleSubTitleMedium(
                textAlign = TextAlign.Center,
                color = black70
            )
        )

        // The body style sets an explicit LineBreak using the Simple strategy rather than relying
        // on whatever the text style would otherwise use.
        Text(
            text = stringResource(id = R.string.no_courses_sub_content),
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Center,
                color = black70,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // The 20dp vertical padding adds to the column's 16dp spacing, so the button's outline
        // starts 36dp below the body text.
        RoundedExplorerAllButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 20.dp),
            textId = R.string.partener_explorer_all,
            onClick = exploreAll
        )

    }
}

@Composable
fun RoundedExplorerAllButton(
    modifier: Modifier = Modifier,
    textId: Int,
    onClick: () -> Unit
) {
    // The clip uses 50 percent corners, so the ends stay fully round at any height. The border's
    // 50.dp corners produce the same pill only while the button is at most 100dp tall. Because
    // background follows border, the white fill is drawn as the border's content and the stroke
    // paints over it.
    TextButton(
        onClick = onClick,
        modifier = modifier.clip(RoundedCornerShape(50))
            .border(BorderStroke(2.dp, blue650), RoundedCornerShape(50.dp))
            .background(Color.White)
    ) {
        // The 32dp horizontal padding is added inside TextButton's own content padding, which
        // widens the label area.
        Text(
            text = stringResource(textId),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = blue650,
            style = AcademyTextStyles.textStyleButton()
        )
    }
}
