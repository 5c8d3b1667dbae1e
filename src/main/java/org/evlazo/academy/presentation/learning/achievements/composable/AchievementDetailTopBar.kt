/*
 * Compose building blocks for the achievement screens: a detail top bar with back, title and
 * optional download and share icons, a general top bar with back, a one-line title and a more
 * button, and a dropdown that lists DropDownItemType entries and reports the tapped one. None of
 * them keep state; visibility flags and every action arrive as parameters and lambdas. Nothing
 * here links the more button to the dropdown, so the caller must set expanded to true and must
 * clear it again on onDismiss or after onItemClick.
 */
package org.evlazo.academy.presentation.learning.achievements.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.presentation._common.ui.gray620
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.util.AcademyTextStyles

/**
 * The download and share callbacks default to null. The icons still show and take clicks when the
 * callbacks are null, but the taps do nothing.
 */
@Composable
fun AchievementDetailTopBar(
    isShareDownloadVisible: Boolean,
    onDownloadClick: (() -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onBack: () -> Unit,
) {
        // Inside 16dp horizontal padding, the width is split 80/20 by the weights of the two inner
        // rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Holds the back icon and the title; SpaceBetween matters little here because the
            // title fills all width left after the icon.
            Row(
                modifier = Modifier
                    .weight(0.8f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(AcademyIcon.back),
                    contentDescription = stringResource(R.string.general_back),
                    modifier = Modifier
                        .padding(1.dp)
                        .size(32.dp)
                        .clickable {
                            onBack()
                        },
                    contentScale = ContentScale.None
                )

                // The title uses a fixed string resource, not a parameter, so every detail screen
                // shows the same heading.
                Text(
                    text = stringResource(R.string.my_achievements_detail_topbar_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = gray700,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W400,
                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Start,
                        lineHeight = 27.sp
                    )
                )
            }
            // The action slot is always 20% of the width, whether or not the icons are drawn.
            Row(
                modifier = Modifier
                    .height(24.dp)
                    .weight(0.2f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icons, two 24dp spacers stand in for them, so the slot keeps the same
                // contents footprint in both states.
                if (isShareDownloadVisible) {
                    Image(
                        painter = painterResource(AcademyIcon.achievementDownload),
                        contentDescription = stringResource(R.string.achievements_download),
                        modifier = Modifier
                            .padding(1.dp)
                            .size(24.dp)
                            .clickable {
                                // The safe call makes a tap a no-op when no download handler was
                                // given.
                                onDownloadClick?.invoke()
                            },
                        contentScale = ContentScale.None
                    )
                    // Unlike the download icon this one has no 1dp padding, so it is drawn 2dp
                    // larger in total footprint terms of its image area.
                    Image(
                        painter = painterResource(AcademyIcon.achievementShare),
                        contentDescription = stringResource(R.string.course_bottom_sheet_share),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                onShareClick?.invoke()
                            },
                        contentScale = ContentScale.None
                    )
                } else {
                    Spacer(modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
        }
}

/**
 * Covers the visible-icons branch; the icon callbacks stay null, so taps do nothing in preview.
 */
@Preview(showBackground = true)
@Composable
private fun AchievementTopBarWithDownloadPreview() {
    AchievementDetailTopBar(
        isShareDownloadVisible = true,
        onBack = {}
    )
}

/**
 * Covers the spacer branch of the action slot.
 */
@Preview(showBackground = true)
@Composable
private fun AchievementTopBarWithoutDownloadPreview() {
    AchievementDetailTopBar(
        isShareDownloadVisible = false,
        onBack = {}
    )
}

@Composable
fun AchievementTopBar(
    title: String,
    onMoreClick: (() -> Unit)? = null,
    onBack: () -> Unit
) {
    // RoundedCornerShape(50) rounds corners by 50 percent, so on the 32dp square icons it yields a
    // circle that bounds the ripple.
    val shape = RoundedCornerShape(50)
    // Children are laid out back icon, title, more icon with a fixed 24dp gap between each pair.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so the icon occupies 40dp (32dp plus 4dp on each side);
        // clipping happens before the ripple so the press effect stays inside the circle.
        Image(
            painter = painterResource(AcademyIcon.arrowBack),
            contentDescription = stringResource(R.string.general_back),
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .clip(shape = shape)
                .customRippleEffect(onClick = {
                    onBack()
                }),
            contentScale = ContentScale.None
        )

        // Takes 80% of the width still free when measured, leaving room for the more icon; long
        // titles are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(.8f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AcademyTextStyles.textStyleBodyRegular(
                textAlign = TextAlign.Start,
                color = gray620
            )
        )

        // With onMoreClick null the ripple still plays but nothing else happens.
        Image(
            painter = painterResource(AcademyIcon.topBarMore),
            contentDescription = stringResource(R.string.hamburger_menu_show_more),
            modifier = Modifier
                .padding(4.dp)
                .size(32.dp)
                .clip(shape = shape)
                .customRippleEffect(onClick = {
                    onMoreClick?.invoke()
                }),
            contentScale = ContentScale.None
        )
    }
}

@Composable
fun MoreDropDown(
    expanded: Boolean,
    isFromVLE: Boolean,
    onDismiss: () -> Unit,
    onItemClick: (DropDownItemType) -> Unit,
) {
    val itemShape = RoundedCornerShape(4.dp)
    // When isFromVLE is true only entries flagged visibleFromVLE are listed; otherwise every entry
    // appears, in the enum's declaration order.
    val menu =
        if (isFromVLE) DropDownItemType.entries.filter { it.visibleFromVLE }
        else DropDownItemType.entries
    // Dismissal is only forwarded; the menu stays open until the caller passes expanded = false.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 8.dp, end = 8.dp)
    ) {

        // Emits one row per entry in menu; the list map returns is not used. Tapping a row calls
        // onItemClick with that entry but does not close the menu.
        menu.map { type ->
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .background(Color.White, itemShape)
                    .shadow(
                        elevation = 0.dp, shape = itemShape, clip = true
                    )
                    .customRippleEffect(onClick = {
                        onItemClick(type)
                    })
                    .clip(itemShape),

                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // This 1dp-padded spacer is 2dp wide; with the 8dp spacing it puts 10dp between
                // the row edge and the icon, matched by the trailing spacer on the other side.
                Spacer(
                    modifier = Modifier
                        .padding(1.dp)
                )
                // The tint forces every menu icon to gray700 regardless of the colours in the
                // drawable.
                Image(
                    painter = painterResource(type.iconId),
                    contentDescription = "Menu Image",
                    modifier = Modifier
                        .padding(1.dp),
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(gray700)
                )
                // The label comes from the entry's titleId resource, so each DropDownItemType must
                // supply a valid string id as well as an icon id.
                Text(
                    text = stringResource(type.titleId),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        textAlign = TextAlign.Start,
                        color = gray700
                    )
                )
                Spacer(
                    modifier = Modifier
                        .padding(1.dp)
                )
            }
        }

    }
}

/**
 * Uses a random title from FakeRepository, so the preview text changes between renders and may
 * show the ellipsis case.
 */
@Preview(showBackground = true)
@Composable
private fun AchievementTopBarPreview() {
    AchievementTopBar(
        title = FakeRepository.getRandomTitle(),
        onBack = {}
    )
}

/**
 * Forces the menu open with the full, unfiltered list of entries.
 */
@Preview(showBackground = true)
@Composable
private fun MoreDropDownPreview() {
    MoreDropDown(
        expanded = true,
        isFromVLE = false,
        onDismiss = {},
        onItemClick = {}
    )
}
