/*
 * Draws a course hamburger menu as a full-screen Compose overlay whose layout depends on the
 * device orientation. HamBurgerMenu picks the background colour and the show and hide animations,
 * then hands off to CardMenuContent. CardMenuContent places a collapsed section (profile picture,
 * label, forums and exit rows) and an expanded section (about, walk-through and unenroll rows):
 * side by side in landscape, or stacked in portrait with a show-more toggle in between. The
 * expanded flag is held by the caller; these composables only read isMenuExpanded and report
 * changes as HamBurgerMenuContract events. Most item clicks call the optional onDismissAction
 * first and then their own callback.
 */
package org.evlazo.academy.presentation.course.hamburger_menu

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.data.CourseStatus
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray650
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation.setting.UserPicture
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes

/**
 * Entry composable for the menu overlay. It shows content only while dialogOpened is true, and it
 * passes every callback through to CardMenuContent unchanged. enableScroll reaches CardMenuContent
 * as showMenuItems, so when it is false the forums and exit rows are hidden.
 */
@Composable
fun HamBurgerMenu(
    dialogOpened: Boolean,
    onDismissAction: (() -> Unit)? = null,
    courseStatus: CourseStatus,
    isOverlayVisible: Boolean,
    enableScroll: Boolean,
    isWalkThroughEnabled: Boolean,
    isMenuExpanded: Boolean,
    walkThroughComponent: WalkThroughComponents,
    onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    userProfilePicUrl: String,
    onFeedbackClick: () -> Unit,
    onExitCourseClick: () -> Unit,
    onAboutCourseClick: () -> Unit,
    onUnenrollCourseClick: () -> Unit,
    onForumNavigationClick: () -> Unit,
    onTeamsNavigationClick: () -> Unit,
    onHamburgerMenuEvent: (HamBurgerMenuContract.Event) -> Unit
) {

    // Read from the current Configuration, so rotating the device recomposes this function and
    // switches layout, colours and animation style together.
    val isDeviceInLandscape: Boolean =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Background priority: the overlay flag wins over orientation. For example, overlay on in
    // landscape gives Transparent, while overlay off in landscape gives blue05 and overlay off in
    // portrait gives gray650.
    val backgroundColor = if (isOverlayVisible) {
        Color.Transparent
    } else if (isDeviceInLandscape) {
        blue05
    } else {
        gray650
    }

    // Landscape opens and closes with a horizontal slide and portrait with a fade, each using the
    // library defaults for offset and duration.
    AnimatedVisibility(
        visible = dialogOpened,
        enter = if(isDeviceInLandscape){
            slideInHorizontally()
        }else{
            fadeIn()
        },
        exit = if(isDeviceInLandscape){
            slideOutHorizontally()
        }else{
            fadeOut()
        },
    ) {
        // Runs inside the composable body, so the event is sent again on every composition of this
        // content while the overlay is shown, not once per change of walkThroughComponent.
        if (isOverlayVisible) {
            // During the walk-through the menu is expanded only while the bottom list menu is highlighted
            val isHamBugerMenuExpanded =
                walkThroughComponent == WalkThroughComponents.VLETourComponents.BottomListMenu
            // Trace: with walkThroughComponent set to TopBottomBarClick, as in the previews, the
            // comparison is false and SetMenuState(false) is sent; only BottomListMenu yields
            // true.
            onHamburgerMenuEvent(
                HamBurgerMenuContract.Event.SetMenuState(
                    isHamBugerMenuExpanded,
                )
            )
        }
        // Fills the whole screen with backgroundColor behind the card, so the chosen colour (or
        // transparency during the walk-through) covers the content underneath.
        Surface(
            modifier = Modifier.fillMaxSize(), color = backgroundColor
        ) {
            CardMenuContent(
                onDismissAction = onDismissAction,
                onHamburgerMenuEvent = onHamburgerMenuEvent,
                onForumNavigationClick = onForumNavigationClick,
                onTeamsNavigationClick = onTeamsNavigationClick,
                onWalkThroughEvent = onWalkThroughEvent,
                isOverlayVisible = isOverlayVisible,
                showMenuItems = enableScroll,
                isDeviceInLandscape = isDeviceInLandscape,
                isMenuExpanded = isMenuExpanded,
                isWalkThroughEnabled = isWalkThroughEnabled,
                courseStatus = courseStatus,
                userProfilePicUrl = userProfilePicUrl,
                onFeedbackClick = onFeedbackClick,
                onAboutCourseClick = onAboutCourseClick,
                onExitCourseClick = onExitCourseClick,
                onUnenrollCourseClick = onUnenrollCourseClick
            )
        }
    }
}

/**
 * Lays out the menu card and its close or back icon in one row. Orientation is passed in rather
 * than read here, so it always matches the value HamBurgerMenu used for colours and animation.
 */
@Composable
fun CardMenuContent(
    onDismissAction: (() -> Unit)? = null,
    onForumNavigationClick: () -> Unit,
    onHamburgerMenuEvent: (HamBurgerMenuContract.Event) -> Unit,
    onTeamsNavigationClick: () -> Unit,
    onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit,
    isOverlayVisible: Boolean,
    showMenuItems: Boolean,
    isDeviceInLandscape: Boolean,
    isMenuExpanded: Boolean,
    isWalkThroughEnabled: Boolean,
    courseStatus: CourseStatus,
    userProfilePicUrl: String,
    onFeedbackClick: () -> Unit,
    onAboutCourseClick: () -> Unit,
    onExitCourseClick: () -> Unit,
    onUnenrollCourseClick: () -> Unit
) {

    // Upper width bound for each section. In portrait the outer column allows this plus 32.dp,
    // which is exactly the 16.dp padding on both sides, so content still gets at most 216.dp.
    val maxMenuWidth = 216.dp

    // The offset moves the drawn row 11.dp right and down without changing its measured size, so
    // its neighbours are laid out as if it were not shifted.
    Row(
        modifier = Modifier
            .background(if (isDeviceInLandscape) blue05 else Color.Transparent)
            .offset(x = 11.dp, y = 11.dp),
        horizontalArrangement =  if (isDeviceInLandscape){
            Arrangement.SpaceBetween
        }else{
            Arrangement.spacedBy(16.dp, Alignment.Start)
        },
        verticalAlignment = Alignment.Top

    ) {

        // Landscape draws the card flat on blue05 with no elevation; portrait uses a transparent
        // background and 3.dp elevation so the card stands out over the gray650 surface.
        Card(
            modifier = Modifier
                .background(
                    if (isDeviceInLandscape) blue05 else Color.Transparent,
                ),
            shape = RoundedCornerShape(16.dp),
            elevation = if (isDeviceInLandscape) 0.dp else 3.dp,
        ) {

            // Landscape shows both sections at once, side by side, with no show-more toggle, so
            // isMenuExpanded has no effect on this branch.
            if (isDeviceInLandscape) {
                Row(
                    modifier = Modifier
                        .background(color = blue05)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                    verticalAlignment = Alignment.Top

                ) {

                    HamburgerMenuCollapsedSection(
                        modifier = Modifier.widthIn(max = maxMenuWidth),
                        userProfilePicUrl = userProfilePicUrl,
                        showMenuItems = showMenuItems,
                        onDismissAction = onDismissAction,
                        onExitCourseClick = onExitCourseClick,
                        onForumNavigationClick = onForumNavigationClick,
                        onTeamsNavigationClick = onTeamsNavigationClick,
                        onShowForumsDisclaimer = onHamburgerMenuEvent
                    )

                    // isDeviceInLandscape is passed as a literal here because this branch runs
                    // only in landscape.
                    HamburgerMenuExpandedSection(
                        modifier = Modifier.widthIn(max = maxMenuWidth),
                        onDismissAction = onDismissAction,
                        courseStatus = courseStatus,
                        onFeedbackClick = onFeedbackClick,
                        onAboutCourseClick = onAboutCourseClick,
                        onUnenrollCourseClick = onUnenrollCourseClick,
                        isWalkThroughEnabled = isWalkThroughEnabled,
                        onWalkThroughEvent = onWalkThroughEvent,
                        isDeviceInLandscape = true
                    )

                }
            } else {
                // Portrait stacks the collapsed section, the show-more toggle and the expandable
                // section vertically. Applying widthIn before padding makes the 248.dp limit
                // include the padding, leaving at most 216.dp for the content.
                Column(
                    modifier = Modifier
                        .widthIn(max = maxMenuWidth + 32.dp)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start

                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        HamburgerMenuCollapsedSection(
                            modifier = Modifier.widthIn(max = maxMenuWidth),
                            userProfilePicUrl = userProfilePicUrl,
                            showMenuItems = showMenuItems,
                            onDismissAction = onDismissAction,
                            onExitCourseClick = onExitCourseClick,
                            onForumNavigationClick = onForumNavigationClick,
                            onTeamsNavigationClick = onTeamsNavigationClick,
                            onShowForumsDisclaimer = onHamburgerMenuEvent
                        )

                        // Always built in portrait form. It sends UpdateMenuState on tap, and the
                        // caller is expected to flip isMenuExpanded in response.
                        HamburgerMenuShowMore(
                            isDeviceLandscape = false,
                            isExpanded = isMenuExpanded,
                            onShowMoreClickEvent = onHamburgerMenuEvent

                        )
                    }
                    // The expanded section is removed entirely when isMenuExpanded is false and
                    // grows or shrinks vertically on change, pushing the card height with it.
                    AnimatedVisibility(
                        visible = isMenuExpanded,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        HamburgerMenuExpandedSection(
                            modifier = Modifier.widthIn(max = maxMenuWidth),
                            onDismissAction = onDismissAction,
                            courseStatus = courseStatus,
                            onFeedbackClick = onFeedbackClick,
                            onAboutCourseClick = onAboutCourseClick,
                            onUnenrollCourseClick = onUnenrollCourseClick,
                            isWalkThroughEnabled = isWalkThroughEnabled,
                            isDeviceInLandscape = false,
                            onWalkThroughEvent = onWalkThroughEvent
                        )
                    }
                }
            }
        }

        // One icon serves both layouts: a close drawable in landscape and a back icon in portrait.
        // Either one runs the same dismissAction on tap.
        Image(
            painter = painterResource(
                if (isDeviceInLandscape) {
                    R.drawable.ic_menu_close
                } else {
                    AcademyIcon.menuBackIcon
                }
            ),
            contentDescription = null,
            modifier = (if (isDeviceInLandscape) {
                Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.Top)
            } else {
                Modifier
            }).then(
                Modifier
                    .clickable { dismissAction(onDismissAction, onHamburgerMenuEvent) }
            )
        )
    }
}

/**
 * Shared dismissal: it runs the optional close callback first, then always sends
 * SetMenuState(false). That means the collapsed state is reported even when onDismissAction is
 * null, as in the previews.
 */
fun dismissAction(
    onDismissAction: (() -> Unit)?,
    onHamburgerMenuEvent: (HamBurgerMenuContract.Event) -> Unit,
) {
    onDismissAction?.invoke()
    onHamburgerMenuEvent(
        HamBurgerMenuContract.Event.SetMenuState(
            false,
        )
    )
}

/**
 * Top part of the menu that is always visible: a framed profile picture next to a learning-content
 * label, then the forums and exit rows when showMenuItems is true. onTeamsNavigationClick is
 * accepted but no row here calls it. The event handler is named onShowForumsDisclaimer, but it is
 * the same handler CardMenuContent receives as onHamburgerMenuEvent.
 */
@Composable
fun HamburgerMenuCollapsedSection(
    modifier: Modifier = Modifier,
    userProfilePicUrl: String,
    showMenuItems: Boolean,
    onDismissAction: (() -> Unit)? = null,
    onExitCourseClick: () -> Unit,
    onForumNavigationClick: () -> Unit,
    onTeamsNavigationClick: () -> Unit,
    onShowForumsDisclaimer: (HamBurgerMenuContract.Event) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Box draws its children in order, so the frame image is drawn over the 25.dp picture.
            // ContentScale.None keeps the frame at its drawable size, centred in the 40.dp box.
            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.Center
            ) {
                UserPicture(
                    userProfilePicUrl, false, 25.dp
                )
                Image(
                    painter = painterResource(R.drawable.ic_module_list_image_frame),
                    contentDescription = null,
                    contentScale = ContentScale.None
                )
            }

            // A non-clickable label on a blue500 rounded chip with 8.dp padding on every side.
            Text(
                text = stringResource(R.string.hamburger_menu_learning_content),
                modifier = Modifier
                    .background(color = blue500, shape = RoundedCornerShape(4.dp))
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                style = TextStyle(
                    color = blue150,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                    lineHeight = 21.sp
                )
            )
        }

        // When false, only the picture and label row remain, so the collapsed section offers no
        // navigation.
        if (showMenuItems) {
            // The click runs three steps in order: it closes the menu if a close callback was
            // given, asks for the forums disclaimer banner, and then calls the forum navigation
            // callback.
            Row(
                modifier = Modifier.clickable {
                    onDismissAction?.invoke()
                    onShowForumsDisclaimer(
                        HamBurgerMenuContract.Event.ShowForumsDisclaimerBanner,
                    )
                    onForumNavigationClick()
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 1.8 and 7.4 split the row's leftover width in about a 20 to 80 ratio
                // (1.8 / 9.2 ≈ 0.2). The same pairing is reused in every item row of this file so
                // icons and labels line up.
                Image(
                    painter = painterResource(AcademyIcon.forumIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1.8f)
                        .height(40.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(R.string.hamburger_menu_forums),
                    modifier = Modifier.weight(7.4f),
                    style = TextStyle(
                        color = black70,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp,
                        lineHeight = 21.sp                        )
                )
            }

            // Exit closes the menu before calling onExitCourseClick, like the other dismissing
            // rows.
            Row(
                modifier = Modifier.clickable {
                    onDismissAction?.invoke()
                    onExitCourseClick()
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(AcademyIcon.menuItemExit),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1.8f)
                        .height(40.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(R.string.hamburger_menu_exit),
                    modifier = Modifier.weight(7.4f),
                    style = TextStyle(
                        color = black70,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp,
                        lineHeight = 21.sp
                    )
                )
            }
        }
    }
}


/**
 * Secondary items: about, an optional walk-through starter and an optional unenroll row. In
 * landscape it is always shown; in portrait it appears only while expanded. onFeedbackClick and
 * isDeviceInLandscape are accepted, but nothing in this body reads them.
 */
@Composable
fun HamburgerMenuExpandedSection(
    modifier: Modifier,
    onDismissAction: (() -> Unit)? = null,
    courseStatus: CourseStatus,
    onFeedbackClick: () -> Unit,
    onAboutCourseClick: () -> Unit,
    onUnenrollCourseClick: () -> Unit,
    isWalkThroughEnabled: Boolean,
    isDeviceInLandscape: Boolean,
    onWalkThroughEvent: (MainActivityContract.MainActivityEvents) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // About closes the menu, then calls onAboutCourseClick.
        Row(
            modifier = Modifier.clickable {
                onDismissAction?.invoke()
                onAboutCourseClick.invoke()
            },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(AcademyIcon.menuItemAbout),
                contentDescription = null,
                modifier = Modifier
                    .weight(1.8f)
                    .height(40.dp)
                    .width(40.dp),
                contentScale = ContentScale.Crop
            )
            // maxLines = 1 keeps this label to a single line within its 7.4 weight share; only
            // this label in the file is limited this way.
            Text(
                text = stringResource(R.string.hamburger_menu_about_this_programme),
                modifier = Modifier.weight(7.4f),
                maxLines = 1,
                style = TextStyle(
                    color = black70,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                    lineHeight = 21.sp

                )
            )
        }

        // Shown only when isWalkThroughEnabled is true.
        if (isWalkThroughEnabled) {
            // Unlike the other rows, this click does not call onDismissAction. It only sends
            // StartTour(VirtualLearning) to the main activity handler, so closing the menu is left
            // to that handler.
            Row(
                modifier = Modifier.clickable {
                    onWalkThroughEvent(
                        MainActivityContract.MainActivityEvents.StartTour(
                            WalkThroughTypes.VirtualLearning,
                        ),
                    )
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(AcademyIcon.menuItemToolTip),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1.8f)
                        .height(40.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(R.string.hamburger_menu_walkthrough),
                    modifier = Modifier.weight(7.4f),
                    style = TextStyle(
                        color = black70,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp,
                        lineHeight = 21.sp

                    )
                )
            }
        }

        // Unenroll appears only for START_LEARNING; any other CourseStatus value hides the row
        // completely.
        if (courseStatus == CourseStatus.START_LEARNING) {
            Row(
                modifier = Modifier.clickable {
                    onDismissAction?.invoke()
                    onUnenrollCourseClick()
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(AcademyIcon.menuItemUnEnroll),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1.8f)
                        .height(40.dp)
                        .width(40.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = stringResource(R.string.hamburger_menu_unenroll),
                    modifier = Modifier.weight(7.4f),
                    style = TextStyle(
                        color = black70,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.1.sp,
                        lineHeight = 21.sp

                    )
                )
            }
        }
    }
}

/**
 * Toggle between the collapsed and expanded states. Both forms send UpdateMenuState on tap and
 * take isExpanded only to pick the icon and label, so the real state change happens wherever that
 * event is handled.
 */
@Composable
fun HamburgerMenuShowMore(
    isDeviceLandscape: Boolean,
    isExpanded: Boolean,
    onShowMoreClickEvent: (HamBurgerMenuContract.Event) -> Unit
) {
    // Landscape form: an icon-only column that fills the available height with the icon centred
    // vertically, using separate landscape show and hide drawables.
    if (isDeviceLandscape) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .clickable {
                    onShowMoreClickEvent(
                        HamBurgerMenuContract.Event.UpdateMenuState,
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                painter = painterResource(
                    if (isExpanded) {
                        R.drawable.ic_hamburger_menu_land_hide
                    } else {
                        R.drawable.ic_hamburger_menu_land_show
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .width(16.dp)
                    .height(16.dp)
            )
        }
    } else {
        // Portrait form: an icon followed by a text label, inset 8.dp from the start. Expanded
        // shows the show icon with the hide text; collapsed shows the show-more icon and text.
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .clickable {
                    onShowMoreClickEvent(
                        HamBurgerMenuContract.Event.UpdateMenuState,
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(
                    if (isExpanded) {
                        R.drawable.ic_hamburger_menu_show
                    } else {
                        R.drawable.ic_hamburger_menu_show_more
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(1.dp)
                    .width(16.dp)
                    .height(16.dp)
            )
            Text(
                text = stringResource(
                    if (isExpanded) {
                        R.string.hamburger_menu_hide
                    } else {
                        R.string.hamburger_menu_show_more
                    }
                ),
                modifier = Modifier.weight(7.4f),
                style = TextStyle(
                    color = gray410,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.1.sp,
                    lineHeight = 21.sp

                )
            )
        }
    }
}

/**
 * Renders the menu open and collapsed with the overlay flag on, so the surface is transparent.
 * With TopBottomBarClick as the walk-through component, SetMenuState(false) goes to the empty
 * handler. Orientation comes from the current configuration, not from this function's name.
 */
@Composable
fun HamBurgerMenuPortraitCollapsedPreview() {
    HamBurgerMenu(
        dialogOpened = true,
        null,
        CourseStatus.START_LEARNING,
        isOverlayVisible = true,
        enableScroll = false,
        isWalkThroughEnabled = true,
        isMenuExpanded = false,
        walkThroughComponent = WalkThroughComponents.VLETourComponents.TopBottomBarClick,
        onWalkThroughEvent = {},
        userProfilePicUrl = "",
        onFeedbackClick = {},
        onExitCourseClick = {},
        onAboutCourseClick = {},
        onUnenrollCourseClick = {},
        onForumNavigationClick = {},
        onTeamsNavigationClick = {},
        onHamburgerMenuEvent = {}
    )
}

/**
 * Same as the collapsed preview except isMenuExpanded is true, so in portrait the about,
 * walk-through and unenroll rows are shown. enableScroll is false, so the forums and exit rows
 * stay hidden.
 */
@Composable
fun HamBurgerMenuPortraitExpandedPreview() {
    HamBurgerMenu(
        dialogOpened = true,
        onDismissAction = null,
        CourseStatus.START_LEARNING,
        isOverlayVisible = true,
        enableScroll = false,
        isWalkThroughEnabled = true,
        isMenuExpanded = true,
        walkThroughComponent = WalkThroughComponents.VLETourComponents.TopBottomBarClick,
        onWalkThroughEvent = {},
        userProfilePicUrl = "",
        onFeedbackClick = {},
        onExitCourseClick = {},
        onAboutCourseClick = {},
        onUnenrollCourseClick = {},
        onForumNavigationClick = {},
        onTeamsNavigationClick = {},
        onHamburgerMenuEvent = {}
    )
}

/**
 * Passes the same arguments as the portrait collapsed preview; a landscape layout appears only
 * when the preview configuration is landscape.
 */
@Composable
fun HamBurgerMenuLandscapeCollapsedPreview() {
    HamBurgerMenu(
        dialogOpened = true,
        onDismissAction = null,
        CourseStatus.START_LEARNING,
        isOverlayVisible = true,
        enableScroll = false,
        isWalkThroughEnabled = true,
        isMenuExpanded = false,
        walkThroughComponent = WalkThroughComponents.VLETourComponents.TopBottomBarClick,
        onWalkThroughEvent = {},
        userProfilePicUrl = "",
        onFeedbackClick = {},
        onExitCourseClick = {},
        onAboutCourseClick = {},
        onUnenrollCourseClick = {},
        onForumNavigationClick = {},
        onTeamsNavigationClick = {},
        onHamburgerMenuEvent = {}
    )
}

/**
 * Passes the same arguments as the portrait expanded preview. In landscape, isMenuExpanded is
 * ignored and both sections are shown.
 */
@Composable
fun HamBurgerMenuLandscapeExpandedPreview() {
    HamBurgerMenu(
        dialogOpened = true,
        onDismissAction = null,
        CourseStatus.START_LEARNING,
        isOverlayVisible = true,
        enableScroll = false,
        isWalkThroughEnabled = true,
        isMenuExpanded = true,
        walkThroughComponent = WalkThroughComponents.VLETourComponents.TopBottomBarClick,
        onWalkThroughEvent = {},
        userProfilePicUrl = "",
        onFeedbackClick = {},
        onExitCourseClick = {},
        onAboutCourseClick = {},
        onUnenrollCourseClick = {},
        onForumNavigationClick = {},
        onTeamsNavigationClick = {},
        onHamburgerMenuEvent = {}
    )
}
