/*
 * Shows a full-screen welcome card that offers to start a guided tour, either for the home screen
 * or for the course reader. WalkThroughIntroScreen reads the walk-through type and course
 * identifiers from the main activity view model's overlay state, picks the matching resource ids,
 * builds the start and skip handlers, and passes everything to WelcomeFullScreenContent. That
 * function picks a scrolling Row for landscape or a Column for portrait. It hands off to
 * WelcomeImageContent, which draws the image and then WelcomeContent, which draws the text and the
 * two pill buttons drawn by ButtonContent. Starting the tour navigates and also sends a StartTour
 * event, while skipping only navigates.
 */
package org.evlazo.academy.presentation.walk_through.composables

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.walk_through.data.WalkThroughTypes
import org.evlazo.academy.util.AcademyTextStyles

@Destination
@Composable
fun WalkThroughIntroScreen(
    mainActivityViewModel: MainActivityViewModel,
    destinationsNavigator: DestinationsNavigator
) {
    val orientation = LocalConfiguration.current.orientation
    // The type and course fields are read once per composition, and both click lambdas below close
    // over these captured values.
    val state = mainActivityViewModel.hasOverlayState.value
    val walkThroughType = state.walkThroughType
    val courseId = state.courseId
    val sequenceId = state.sequenceId
    val courseStatus = state.courseStatus
    val unitId = state.unitId

    // Only Home selects the home resources; any other type falls through to the course-reader
    // resources, and the same rule is repeated for the description and image.
    val title = if (WalkThroughTypes.Home == walkThroughType) {
        R.string.walk_through_home_welcome_card_title
    } else {
        R.string.walk_through_vle_welcome_card_title
    }

    val description = if (WalkThroughTypes.Home == walkThroughType) {
        R.string.walk_through_home_welcome_card_content
    } else {
        R.string.walk_through_vle_welcome_card_content
    }

    val image = if (WalkThroughTypes.Home == walkThroughType) {
        R.drawable.ic_home_welcome_card_image
    } else {
        R.drawable.ic_vle_welcome_card_image
    }

    val skipText = R.string.skip
    // The start button uses the same label resource whatever the walk-through type.
    val buttonText = R.string.walk_through_home_start_tour_button

    // Only an exact landscape value counts; portrait or an undefined orientation both get the
    // portrait layout.
    val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
    // A type that is neither Home nor VirtualLearning matches no branch, so the button does
    // nothing for it.
    val onStartTourClicked: () -> Unit = {
        if (WalkThroughTypes.Home == walkThroughType) {
            // The StartTour event is sent from inside the navigation options builder lambda, so it
            // runs as part of this navigate call rather than after the user leaves this screen.
            destinationsNavigator.navigate(HomeScreenDestination) {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.StartTour(walkThroughType)
                )
            }
        } else if (WalkThroughTypes.VirtualLearning == walkThroughType) {
            // The course reader is opened with the course, sequence, status and unit captured from
            // the overlay state, the same arguments the skip path uses.
            destinationsNavigator.navigate(
                CourseReaderScreenDestination(
                    courseId,
                    sequenceId,
                    courseStatus,
                    unitId
                )
            ) {
                mainActivityViewModel.onEvent(
                    MainActivityContract.MainActivityEvents.StartTour(walkThroughType)
                )
            }
        }
    }

    // Skipping goes to the same destination as starting but sends no StartTour event, so no tour
    // begins.
    val onCloseClicked: () -> Unit = {
        if (WalkThroughTypes.Home == walkThroughType) {
            // launchSingleTop makes navigation reuse a home destination already on top of the back
            // stack instead of stacking a second copy.
            destinationsNavigator.navigate(HomeScreenDestination) {
                launchSingleTop = true
            }
        } else if (WalkThroughTypes.VirtualLearning == walkThroughType) {
            destinationsNavigator.navigate(
                CourseReaderScreenDestination(
                    courseId,
                    sequenceId,
                    courseStatus,
                    unitId
                )
            )
        }
    }

    WelcomeFullScreenContent(
        title = title,
        description = description,
        image = image,
        buttonText = buttonText,
        onStartTourClicked = onStartTourClicked,
        skipText = skipText,
        onCloseClicked = onCloseClicked,
        isLandscape = isLandscape
    )
}

/**
 * Chooses the layout from isLandscape and forwards every argument unchanged to
 * WelcomeImageContent; the nullable ids are checked further down.
 */
@Composable
fun WelcomeFullScreenContent(
    title: Int?,
    description: Int?,
    image: Int?,
    buttonText: Int?,
    onStartTourClicked: () -> Unit,
    skipText: Int?,
    onCloseClicked: () -> Unit,
    isLandscape: Boolean
) {
    // One scroll state serves both branches, so the card can still be reached on short screens,
    // such as the 320dp-high landscape preview at double font size.
    val state = rememberScrollState()
    // In landscape the image sits beside the text with a 24dp gap, centred horizontally; in
    // portrait it sits above the text with the same gap, centred vertically.
    if (isLandscape) {
        // Row with vertical scroll
        Row(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // WelcomeImageContent has no container of its own, so its image and text become direct
            // children of this Row and take its spacing.
            WelcomeImageContent(
                title = title,
                description = description,
                image = image,
                isLandscape = true,
                onStartTourClicked = onStartTourClicked,
                onCloseClicked = onCloseClicked,
                buttonText = buttonText,
                skipText = skipText
            )
        }
    } else {
        // Column with vertical scroll
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WelcomeImageContent(
                isLandscape = false,
                title = title,
                description = description,
                image = image,
                onStartTourClicked = onStartTourClicked,
                onCloseClicked = onCloseClicked,
                buttonText = buttonText,
                skipText = skipText
            )
        }
    }
}

/**
 * Emits up to two siblings into the caller's Row or Column: the image and then the text block. The
 * one modifier parameter is the base for both.
 */
@Composable
fun WelcomeImageContent(
    modifier: Modifier = Modifier,
    title: Int?,
    description: Int?,
    image: Int?,
    buttonText: Int?,
    onStartTourClicked: () -> Unit,
    skipText: Int?,
    onCloseClicked: () -> Unit,
    isLandscape: Boolean
) {
    // The image needs the title too, because the title string doubles as its content description;
    // a null title hides the image even when an image id is given.
    if (image != null && title != null) {
        Image(
            painter = painterResource(id = image),
            contentDescription = stringResource(id = title),
            modifier = if (isLandscape) {
                // In landscape the image takes 70% of the available height and 40% of the width
                // the Row offers it. For the 720dp-wide preview, 16dp padding on each side leaves
                // 688dp, so the image gets about 275dp.
                modifier
                    .fillMaxHeight(0.7f)
                    .fillMaxWidth(0.4f)
                    .clip(RoundedCornerShape(8.dp))
            } else {
                modifier.clip(RoundedCornerShape(8.dp))
            }
        )
    }
    // In landscape the text block asks for full height and 90% of the width still left in the Row
    // after the image; in portrait it takes the base modifier unchanged.
    WelcomeContent(
        modifier = if (isLandscape) modifier
            .fillMaxHeight()
            .fillMaxWidth(0.9f) else modifier,
        title = title,
        description = description,
        skipText = skipText,
        buttonText = buttonText,
        onCloseClicked = onCloseClicked,
        onStartTourClicked = onStartTourClicked,
        isLandscape = isLandscape
    )
}

@Composable
fun WelcomeContent(
    modifier: Modifier = Modifier,
    title: Int?,
    description: Int?,
    skipText: Int?,
    buttonText: Int?,
    onCloseClicked: () -> Unit,
    onStartTourClicked: () -> Unit,
    isLandscape: Boolean
) {
    // Each part is optional: a null title or description simply leaves that Text out, and the
    // remaining parts keep the 24dp spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (title != null) {
            Text(
                text = stringResource(id = title),
                color = black70,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 33.sp
            )
        }

        if (description != null) {
            Text(
                text = stringResource(id = description),
                color = black70,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        }

        // The buttons appear only as a pair; if either label id is null, neither button is shown.
        if (buttonText != null && skipText != null) {
            if (isLandscape) {
                // In landscape skip sits on the left and start on the right, and SpaceBetween
                // pushes them to the edges of the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // RoundedCornerShape(50) means 50 percent, so the 56dp-high button gets 28dp
                    // corner radii and a pill outline; this button has no fill, only
                    // primary-coloured text.
                    ButtonContent(
                        modifier = Modifier
                            .height(56.dp)
                            .clip(RoundedCornerShape(50)),
                        buttonText = skipText,
                        onClick = { onCloseClicked() },
                        textColor = MaterialTheme.colors.primary,
                    )

                    // The background comes after clip in the chain, so the primary fill is cut to
                    // the pill shape rather than drawn as a rectangle.
                    ButtonContent(
                        modifier = Modifier
                            .height(56.dp)
                            .clip(RoundedCornerShape(50))
                            .background(MaterialTheme.colors.primary),
                        buttonText = buttonText,
                        onClick = { onStartTourClicked() },
                        textColor = Color.White,
                    )
                }
            } else {
                // In portrait the order flips: start comes first and skip below it, 32dp apart,
                // inside a column 91% as wide as the text block.
                Column(
                    modifier = Modifier.fillMaxWidth(0.91f),
                    verticalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // fillMaxWidth here fills the 91% column, so both portrait buttons share one
                    // width.
                    ButtonContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .clip(RoundedCornerShape(50))
                            .background(MaterialTheme.colors.primary),
                        buttonText = buttonText,
                        onClick = { onStartTourClicked() },
                        textColor = Color.White,
                    )

                    ButtonContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp)
                            .clip(RoundedCornerShape(50)),
                        buttonText = skipText,
                        onClick = { onCloseClicked() },
                        textColor = MaterialTheme.colors.primary
                    )
                }
            }
        }
    }
}

/**
 * Takes a non-null string id, which is why WelcomeContent checks both labels for null before
 * calling it. The 32dp horizontal padding sits inside the button around the label.
 */
@Composable
fun ButtonContent(
    modifier: Modifier,
    buttonText: Int,
    onClick: () -> Unit,
    textColor: Color,
) {
    // The caller's modifier goes straight to TextButton, so its height, clip and background shape
    // the whole button, not just the label.
    TextButton(
        onClick = { onClick() },
        modifier = modifier,
    ) {
        Text(
            text = stringResource(buttonText),
            modifier = Modifier.padding(horizontal = 32.dp),
            style = AcademyTextStyles.textStyleButton(color = textColor)
        )
    }
}

/**
 * Portrait previews at half and double font scale on a 320dp-wide screen, plus a standard-scale
 * tall screen, to check text wrapping and scrolling.
 */
@Preview(
    name = "Small font",
    group = "Portrait",
    widthDp = 320,
    heightDp = 720,
    fontScale = 0.5f,
    showBackground = true
)
@Preview(
    name = "Large font",
    group = "Portrait",
    widthDp = 320,
    heightDp = 720,
    fontScale = 2f,
    showBackground = true
)
@Preview(
    name = "Standard font Portrait",
    group = "Portrait",
    widthDp = 411,
    heightDp = 1194,
    showBackground = true
)
@Composable
fun WalkThroughWelcomePreview() {
    // Fixed to VirtualLearning, so only the else branches below are taken; set it to Home to
    // preview the home text and image.
    val walkThroughType: WalkThroughTypes = WalkThroughTypes.VirtualLearning
    // The callbacks are empty lambdas, so the buttons do nothing in the preview.
    WelcomeFullScreenContent(
        title = if (WalkThroughTypes.Home == walkThroughType) {
            R.string.walk_through_home_welcome_card_title
        } else {
            R.string.walk_through_vle_welcome_card_title
        },
        description = if (WalkThroughTypes.Home == walkThroughType) {
            R.string.walk_through_home_welcome_card_content
        } else {
            R.string.walk_through_vle_welcome_card_content
        },
        image = if (WalkThroughTypes.Home == walkThroughType) {
            R.drawable.ic_home_welcome_card_image
        } else {
            R.drawable.ic_vle_welcome_card_image
        },
        buttonText = R.string.walk_through_home_start_tour_button,
        onStartTourClicked = {},
        skipText = R.string.skip,
        onCloseClicked = {},
        isLandscape = false
    )
}

/**
 * Landscape counterparts of the portrait previews, with width and height swapped, to check the
 * side-by-side layout at each font scale.
 */
@Preview(
    name = "Small font",
    group = "Landscape",
    widthDp = 720,
    heightDp = 320,
    fontScale = 0.5f,
    showBackground = true
)
@Preview(
    name = "Large font",
    group = "Landscape",
    widthDp = 720,
    heightDp = 320,
    fontScale = 2f,
    showBackground = true
)
@Preview(
    name = "Standard font Landscape",
    group = "Landscape",
    widthDp = 1194,
    heightDp = 411,
    showBackground = true
)
@Composable
fun WalkThroughWelcomeLSPreview() {
    // Same fixed VirtualLearning choice as the portrait preview; only isLandscape differs.
    val walkThroughType: WalkThroughTypes = WalkThroughTypes.VirtualLearning
    WelcomeFullScreenContent(
        title = if (WalkThroughTypes.Home == walkThroughType) {
            R.string.walk_through_home_welcome_card_title
        } else {
            R.string.walk_through_vle_welcome_card_title
        },
        description = if (WalkThroughTypes.Home == walkThroughType) {
            R.string.walk_through_home_welcome_card_content
        } else {
            R.string.walk_through_vle_welcome_card_content
        },
        image = if (WalkThroughTypes.Home == walkThroughType) {
            R.drawable.ic_home_welcome_card_image
        } else {
            R.drawable.ic_vle_welcome_card_image
        },
        buttonText = R.string.walk_through_home_start_tour_button,
        onStartTourClicked = {},
        skipText = R.string.skip,
        onCloseClicked = {},
        isLandscape = true
    )
}
