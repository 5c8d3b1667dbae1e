/*
 * Draws the course reader's hamburger menu as a grid of icon-and-label tiles and turns a tap on a
 * tile into events. MenuRow filters the MenuItems entries, splits them into rows by orientation
 * and draws each one through MenuItem. Each tile's tap handler passes its entry to getAction,
 * which maps it to a CourseReaderContract event or, for the walkthrough tile, to a course reader
 * event followed by a main activity event. The two preview functions call MenuRow with every flag
 * off, one per orientation.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._main.data.MainActivityContract.MainActivityEvents
import org.evlazo.academy.presentation.course.vle.CourseReaderContract
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    isDeviceLandscape: Boolean,
    isOverlayVisible: Boolean,
    isWalkThroughEnabled: Boolean,
    isDownloadEnabled: Boolean,
    onWalkThroughEvent: (MainActivityEvents) -> Unit,
    onMenuEvent: (CourseReaderContract.Event) -> Unit,
) {

    // Landscape shows every item in a single row; portrait splits them into rows of three.
    val row = if (isDeviceLandscape) 1 else 3
    // Zero means nothing is dropped in landscape, so the single row holds every item; in portrait
    // three rows of three show at most nine items.
    val itemsInEachRow = if (isDeviceLandscape) 0 else 3
    // Walkthrough is kept only while isWalkThroughEnabled is true and every other entry passes, so
    // enum order alone decides tile positions; with the walkthrough hidden, each later entry moves
    // up one slot, possibly into the previous row.
    val menuItems = MenuItems.entries.filter {
        return@filter it != MenuItems.Walkthrough || isWalkThroughEnabled
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            // Swallows taps on the menu background while no overlay is shown.
            .clickable(enabled = !isOverlayVisible, onClick = {})
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, alignment = Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Row 0 takes items 0–2, row 1 items 3–5 and row 2 items 6–8; a short list leaves the last
        // row shorter or empty.
        repeat(row) { rowIndex ->
            val menuInARow =
                if (row == 1) menuItems.drop(itemsInEachRow)
                else
                    menuItems.drop(rowIndex * itemsInEachRow).take(itemsInEachRow)

            // SpaceEvenly spreads each row's tiles across the full width, so a short last row
            // spreads its one or two tiles out instead of lining them up under the columns above.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // IntrinsicSize.Max makes each tile as wide as its widest child, either the 56 dp
                // icon box or the label text, so the clickable area covers the whole tile.
                menuInARow.forEach { menuItem ->
                    MenuItem(
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .clickable {
                                // getAction runs only when the tile is tapped, not during
                                // composition, and receives the same callbacks MenuRow was given.
                                getAction(
                                    menuItem = menuItem,
                                    onMenuEvent = onMenuEvent,
                                    onWalkThroughEvent = onWalkThroughEvent
                                )
                            },
                        backgroundColor = menuItem.backGroundColor,
                        iconId = menuItem.iconId,
                        stringId = menuItem.stringId
                    )
                }
            }
        }
    }
}

/**
 * Stacks a 56 dp rounded square tinted with backgroundColor, holding the icon, above the label;
 * iconId and stringId are resolved by painterResource and stringResource, so they must be drawable
 * and string resource ids.
 */
@Composable
fun MenuItem(
    modifier: Modifier,
    backgroundColor: Color,
    iconId: Int,
    stringId: Int
) {
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .size(56.dp)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The 16 dp padding inside the 56 dp box leaves 24 dp for the icon; contentDescription
            // is null, so the icon carries no accessibility text of its own.
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )
        }

        // The label uses the extra small label style in black70, and Ellipsis sets how overflowing
        // label text is cut off.
        Text(
            text = stringResource(id = stringId),
            overflow = TextOverflow.Ellipsis,
            style = AcademyTextStyles.textStyleLabelExtraSmall(
                color = black70,
            )
        )
    }
}

/**
 * Each branch sends either a SetMenuItem with showBottomSheet and one click flag set to true, or,
 * for Unenroll, a dialog event instead of a SetMenuItem.
 */
private fun getAction(
    menuItem: MenuItems,
    onMenuEvent: (CourseReaderContract.Event) -> Unit,
    onWalkThroughEvent: (MainActivityEvents) -> Unit,
) {
    when (menuItem) {
        // Walkthrough is the only branch that calls both callbacks; the course reader receives
        // SetMenuItem before the main activity receives StartTour for the VirtualLearning tour.
        MenuItems.Walkthrough -> {
            onMenuEvent(
                CourseReaderContract.Event.SetMenuItem(
                    showBottomSheet = false,
                    isWalkThroughClicked = true
                )
            )
            onWalkThroughEvent(
                MainActivityEvents.StartTour(WalkThroughTypes.VirtualLearning)
            )
        }

        MenuItems.Progress -> {
            onMenuEvent(
                CourseReaderContract.Event.SetMenuItem(
                    showBottomSheet = false,
                    isProgressClicked = true
                )
            )
        }

        // The Index tile sets isFabClicked rather than a flag named after the item.
        MenuItems.Index -> {
            onMenuEvent(
                CourseReaderContract.Event.SetMenuItem(
                    showBottomSheet = false,
                    isFabClicked = true
                )
            )
        }

        MenuItems.Forum -> {
            onMenuEvent(CourseReaderContract.Event.SetMenuItem(showBottomSheet = false, isForumClicked = true))
        }

        MenuItems.Teams -> {
            onMenuEvent(CourseReaderContract.Event.SetMenuItem(showBottomSheet = false, isTeamsClicked = true))
        }

        MenuItems.About -> {
            onMenuEvent(
                CourseReaderContract.Event.SetMenuItem(
                    showBottomSheet = false,
                    isAboutClicked = true
                )
            )
        }

        // Unenroll sends ShowUnenrollCourseDialog and sets no click flag.
        MenuItems.Unenroll -> onMenuEvent(CourseReaderContract.Event.ShowUnenrollCourseDialog)

        // Exit is the only item that sends showBottomSheet = true; every other item sends false.
        MenuItems.Exit -> {
            onMenuEvent(
                CourseReaderContract.Event.SetMenuItem(
                    showBottomSheet = true,
                    isExitClicked = true
                )
            )
        }

        else -> {}
    }
}

/**
 * Walkthrough is disabled here, so the single landscape row shows every entry except Walkthrough.
 */
@Composable
fun MenuRowLandscapePreview() {
    MenuRow(
        isDeviceLandscape = true,
        isOverlayVisible = false,
        isWalkThroughEnabled = false,
        isDownloadEnabled = false,
        onWalkThroughEvent = {},
        onMenuEvent = {},
    )
}

/**
 * With the same flags, the portrait preview fills rows of three with the entries left after
 * Walkthrough is removed.
 */
@Composable
fun MenuRowPortraitPreview() {
    MenuRow(
        isDeviceLandscape = false,
        isOverlayVisible = false,
        isWalkThroughEnabled = false,
        isDownloadEnabled = false,
        onWalkThroughEvent = {},
        onMenuEvent = {},
    )
}
