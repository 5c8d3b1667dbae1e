/*
 * Renders a full-screen, vertically scrollable empty state for a partner with no organization
 * data. It shows a back-arrow row, a large title, then a centered block with an icon, two
 * explanatory texts and a pill-shaped button. The caller supplies the title and two callbacks: the
 * arrow runs onBack and the button runs exploreAll. No state is kept here. RoundedFlatButton is
 * the outlined button that the empty-state block uses.
 */
package org.evlazo.academy.presentation.partner.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.composable.getArrowLocalRotation
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue650
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun PartnerOrgNoDataView(title: String, onBack: () -> Unit, exploreAll: () -> Unit) {
    // The fixed parts stack up to 65 + 100 + 400 dp plus three 16 dp gaps, which is 613 dp before
    // the title. verticalScroll keeps the button reachable on shorter screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box spans the full row width so that CenterStart pins the arrow to the leading
            // edge instead of centering it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                contentAlignment = Alignment.Center
            ) {
                // The arrow is rotated by whatever angle getArrowLocalRotation returns, and a tap
                // runs onBack.
                Image(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable(onClick = onBack)
                        .rotate(getArrowLocalRotation())
                )

            }
        }
        // align(Alignment.Start) overrides the parent's CenterHorizontally for this child only, so
        // the title sits at the start while everything else stays centered.
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.Start),
            contentAlignment = Alignment.TopStart
        ) {
            PartnerLargeTitleView(title)
        }
        // A Spacer has no content, so the 100 dp top padding becomes its height. The parent's 16
        // dp spacing is still added on each side of it.
        Spacer(modifier = Modifier.padding(top = 100.dp))
        // The fixed 400 dp height minus 24 dp padding on each side leaves 352 dp. CenterVertically
        // centers the icon, texts and button within that space with 16 dp between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(AcademyIcon.orgHome),
                contentDescription = null,
                tint = blue700
            )
            Text(
                text = stringResource(R.string.partner_no_org_content),
                style = AcademyTextStyles.textStyleSubTitleMedium(
                    textAlign = TextAlign.Center,
                    color = black70
                )
            )
            // The Simple line-break strategy is passed explicitly for this longer body text, while
            // the heading above keeps its style's default.
            Text(
                text = stringResource(R.string.partner_no_org_sub_content),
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
            // The vertical padding of 20 dp sits inside the full-width modifier, so it adds space
            // around the button within the 352 dp area.
            RoundedFlatButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                textId = R.string.partener_keep_explorer
            ) {
                exploreAll()
            }
        }
    }
}

/**
 * Draws a white, pill-shaped button with a blue outline whose label comes from a string resource
 * id. A tap calls onClick.
 */
@Composable
fun RoundedFlatButton(
    modifier: Modifier = Modifier,
    textId:Int,
    onClick : ()-> Unit
){
        // RoundedCornerShape(50) means 50 percent corners, which always gives fully round ends.
        // The border instead uses a fixed 50 dp radius, which matches that outline only while the
        // button is no taller than 100 dp. The background comes after border in the chain, so the
        // white fill lies beneath the stroke.
        TextButton(
            onClick = onClick,
            modifier = modifier
                .clip(RoundedCornerShape(50))
                .border(
                    BorderStroke(2.dp, blue650),
                    RoundedCornerShape(50.dp)
                )
                .background(color = Color.White),
        )
        {
            // The 32 dp horizontal padding widens the label area beyond the text itself.
            Text(
                text = stringResource(textId),
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                color = blue650,
                style = AcademyTextStyles.textStyleButton()
            )
        }
}
