/*
 * Builds a screen's top bar as one row: an optional back icon, a single-line title, an optional
 * search button and a tappable profile avatar. The title style is picked from a scroll position.
 * It is large while an attached list sits at its top and smaller once the list scrolls, and the
 * change is animated with AnimatedContent. Back taps go to the result navigator when one is given,
 * otherwise to the plain navigator. The search button reports its measured bounds to the main
 * activity view model for the walkthrough overlay, records an exit route and opens search. The
 * avatar opens settings.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.RippleCustomTheme
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation._common.ui.robotoTypography
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.vle.utils.NavRoutesIdentifier
import org.evlazo.academy.presentation.destinations.SearchScreenDestination
import org.evlazo.academy.presentation.destinations.SettingsScreenDestination
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.walk_through.data.WalkThroughComponents
import org.evlazo.academy.presentation.walk_through.extensions.measurePositionAndSize
import org.evlazo.academy.presentation.walk_through.utils.TransparentAreaShape

/**
 * When lazyListState is null the title stays in the collapsed h6 style. When mainActivityViewModel
 * is null, the search button still navigates but sends no exit route and no bounds.
 */
@Composable
fun AcademyTopBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    userProfile: UserProfileModel? = null,
    resultNavigator: ResultBackNavigator<MyLearningNavigationResult>? = null,
    navigator: DestinationsNavigator,
    isBackEnabled: Boolean = true,
    isSearchEnabled: Boolean = false,
    lazyListState: LazyListState? = null,
    mainActivityViewModel: MainActivityViewModel? = null,
    routesIdentifier: NavRoutesIdentifier? = null,
) {
    val collapsedTitleStyle = robotoTypography.h6
    val expandedTitleStyle = robotoTypography.h4
    // derivedStateOf reads the list's scroll fields, so readers recompose only when the result
    // flips between the two styles, not on every scrolled pixel. For example, index 0 with offset
    // 5 gives h4, index 0 with offset 12 gives h6, and index 1 with any offset gives h6. The
    // remember has no key, so the lambda keeps the lazyListState from the first composition.
    val titleStyle = remember {
        derivedStateOf {
            if (shouldAnimateHeader(lazyListState)) {
                expandedTitleStyle
            } else {
                collapsedTitleStyle
            }
        }
    }

    // Both branches give 40, so the avatar target is 40 at any scroll position and its
    // AnimatedContent has a single target.
    val avatarSize = remember {
        derivedStateOf {
            if (shouldAnimateHeader(lazyListState)) {
                40
            } else {
                40
            }
        }
    }
    // Children are spaced 8dp apart. The weighted title row in the middle takes the leftover
    // width, which pushes the trailing icons to the end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        //Back Icon
        if (isBackEnabled) {
            Icon(
                painter = painterResource(id = AcademyIcon.back),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        // When a result navigator is supplied, back goes through it so the
                        // caller's result channel handles the return. navigateBack is called here
                        // without a result value.
                        if (resultNavigator != null) {
                            resultNavigator.navigateBack()
                        } else {
                            // Without a result navigator, the back stack of the plain navigator is
                            // popped.
                            navigator.popBackStack()
                        }
                    },
            )
        }

        //Title
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The target is the TextStyle object itself, so a transition runs only when the
            // derived style changes between h4 and h6. The Text is cut to one line with an
            // ellipsis, so a long title cannot push the trailing icons out.
            androidx.compose.animation.AnimatedContent(
                targetState = titleStyle.value, label = "Home TopBar Title"
            ) { titleStyle ->
                Text(
                    text = title,
                    modifier = Modifier.wrapContentWidth(),
                    style = titleStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // This trailing group has no weight, so it keeps its natural width after the title row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.End
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The custom ripple theme is provided only around the search button, so the avatar and
            // back icon keep the surrounding ripple.
            if (isSearchEnabled) {
                //Search Icon
                CompositionLocalProvider(
                    LocalRippleTheme provides RippleCustomTheme
                ) {
                    // This is read during composition, so a change in overlay visibility
                    // recomposes this button. It is passed as isOverlayVisible to the measuring
                    // modifier.
                    val lockMainActivityState = mainActivityViewModel?.hasOverlayState?.value?.isVisible == true
                    // On tap, the exit route is sent only when both routesIdentifier and the view
                    // model are present. Navigation to search happens either way, after the event.
                    IconButton(
                        onClick = {
                            if (routesIdentifier != null) {
                                // The event is sent before navigate, so the view model has the
                                // route before the search screen opens.
                                mainActivityViewModel?.onEvent(
                                    MainActivityContract.MainActivityEvents.SetExitRoute(routesIdentifier)
                                )
                            }
                            navigator.navigate(SearchScreenDestination)
                        },
                        modifier = Modifier.measurePositionAndSize(
                            isOverlayVisible = lockMainActivityState,
                            shape = CircleShape
                        ) { componentMeasurementRect ->
                            mainActivityViewModel?.onEvent(
                                MainActivityContract.MainActivityEvents.SetMainActivityComponents(
                                    componentName = WalkThroughComponents.HomeTourComponents.SearchIcon,
                                    shape = TransparentAreaShape.CircleShape,
                                    rect = componentMeasurementRect,
                                    cornerRadius = 100.dp,
                                    padding = 4.dp
                                )
                            )
                        },
                        content = {
                            Icon(
                                modifier = Modifier,
                                painter = painterResource(id = AcademyIcon.search),
                                contentDescription = "",
                            )
                        }
                    )
                }
            }

            //Profile Icon
            androidx.compose.animation.AnimatedContent(
                targetState = avatarSize.value, label = "Home UserProfile Icon"
            ) { avatarSize ->
                AcademyUserAvatar(
                    userProfile = userProfile,
                    avatarSize = avatarSize,
                    onClick = { navigator.navigate(SettingsScreenDestination) }
                )
            }
        }
    }
}

// The header is expanded while the list sits at its very top.
private fun shouldAnimateHeader(lazyListState: LazyListState?): Boolean =
    lazyListState != null &&
        lazyListState.firstVisibleItemIndex == 0 &&
        lazyListState.firstVisibleItemScrollOffset < 10

/**
 * The default size of 25 applies only when the caller omits avatarSize. The top bar passes 40.
 */
@Composable
fun AcademyUserAvatar(
    userProfile: UserProfileModel?,
    avatarSize: Int = 25,
    onClick: () -> Unit
) {
    // Coil loads profilePic. The account icon shows while loading (placeholder), when loading
    // fails (error) and when userProfile or its picture is null (fallback). Crossfade blends the
    // loaded image in. clickable comes before size and clip, so the touch area is the full square
    // of avatarSize dp while the image is cropped and clipped to a circle.
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(userProfile?.profilePic)
                .crossfade(true)
                .placeholder(AcademyIcon.accountCircleFilled)
                .error(AcademyIcon.accountCircleFilled)
                .fallback(AcademyIcon.accountCircleFilled)
                .build()
        ),
        contentDescription = null,
        modifier = Modifier
            .clickable { onClick() }
            .size(avatarSize.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
}
