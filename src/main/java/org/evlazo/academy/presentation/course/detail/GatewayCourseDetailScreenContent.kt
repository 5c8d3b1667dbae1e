/*
 * Builds the detail screen for a gateway course: a modal bottom sheet that wraps a Scaffold with a
 * top bar, a bottom bar and padded body content. The screen composable owns the sheet state,
 * coroutine scope, list state and scaffold state and passes them down, so the back handler, the
 * sheet's close action and the body all act on the same sheet. The top bar reads the list's scroll
 * position to decide whether to show the course title and a shadow, and it offers back and share
 * actions. The bottom bar opens the course URL in a Custom Tab and shows a message built from the
 * partner's name. Nothing is drawn until the course detail model is non-null, and two previews
 * feed fake data to the bars.
 */
package org.evlazo.academy.presentation.course.detail

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.composable.IconArrowBack
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.composable.CourseDetailBottomSheet
import org.evlazo.academy.presentation.partner.PartnerTermsAndConditionsModalSheet
import org.evlazo.academy.util.AcademyTextStyles

/**
 * Stateless entry point: all data and navigation come in as parameters, while the UI state (sheet,
 * scroll, scaffold) is created and remembered here so that every child shares one instance.
 */
@Composable
fun GatewayCourseDetailScreenContent(
    gatewayCourseDetailModel: GatewayCourseDetailModel?,
    learningSpaceCourseSummaryModel: LearningSpaceCourseSummaryModel?,
    isRecommendedLoading: Boolean,
    recommendedCourses: List<CourseModel>,
    onRecommendedCourseClick: (String, String, Boolean) -> Unit,
    onLearningSpaceNavigation: (String) -> Unit,
    popBack: () -> Unit
) {
    // The scope is bound to this composition, so sheet animations launched through it are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // With skipHalfExpanded the sheet moves only between Hidden and Expanded.
    // GatewayCourseDetailSheetStateChange receives every proposed target value, and its result
    // decides whether the change is accepted.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { GatewayCourseDetailSheetStateChange(it) },
        skipHalfExpanded = true
    )

    // While the sheet is showing, system back closes the sheet and stays on the screen. Without
    // this check, back would leave the screen with the sheet still open.
    BackHandler {
        if (sheetState.isVisible) {
            hideBottomSheetState(coroutineScope, sheetState)
        } else {
            popBack()
        }
    }

    // The list state is remembered here, not in the body, so that titleVisibility can read it. The
    // same instance is passed down as listState.
    val listState = rememberLazyListState()

    // Remembered at screen level so the Scaffold keeps its state across recompositions of the
    // sheet content.
    val scaffoldState = rememberScaffoldState()

    // Determine the visibility of the title based on LazyColumn's scroll state
    val titleVisibility by remember {
        // derivedStateOf recomposes readers only when the boolean flips, not on every scrolled
        // pixel. True means the header is still in view, and the top bar then gets an empty title.
        // Example: index 0 with offset 9 gives true (no title), offset 10 gives false, and index 1
        // with any offset gives false, so the title shows.
        derivedStateOf {
            // The first visible item is the header and it has scrolled
            // less than the threshold
            listState.firstVisibleItemIndex == 0 &&
                    listState.firstVisibleItemScrollOffset < 10
        }
    }

    // A null detail model composes nothing at all, with no sheet, bars or placeholder. Inside, the
    // model is captured as courseDetail, and its title, courseUrl and partnerData.title feed the
    // bars.
    gatewayCourseDetailModel?.let { courseDetail ->
        CourseDetailBottomSheet(
            sheetContentItem = {
                // View for enrollment only use the passed terms and conditions model
                learningSpaceCourseSummaryModel?.termsAndConditions?.let {
                    // If the summary or its termsAndConditions is null, the sheet content lambda
                    // draws nothing, so an expanded sheet would be empty.
                    PartnerTermsAndConditionsModalSheet(it, HideBottomSheetSecond(coroutineScope, sheetState))
                }
            },
            sheetState = sheetState
        ) {
            // Course Detail screen content
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = {
                    GatewayCourseTopBar(if (titleVisibility) "" else courseDetail.title, courseDetail.courseUrl, popBack)
                },
                bottomBar = {
                    GatewayCourseBottomBar(courseDetail.courseUrl, courseDetail.partnerData.title)
                }
            ) {
                // This content gets the same scope and sheetState as the sheet above, so it can
                // open the terms sheet that BackHandler and the sheet's close action later hide.
                GatewayCourseDetailPaddedContent(
                    listState = listState,
                    learningSpaceCourseSummaryModel = learningSpaceCourseSummaryModel,
                    courseDetail = courseDetail,
                    onLearningSpaceNavigation = onLearningSpaceNavigation,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState,
                    isRecommendedLoading = isRecommendedLoading,
                    recommendedCourses = recommendedCourses,
                    onRecommendedCourseClick = onRecommendedCourseClick,
                )(it)
            }
        }
    }
}

/**
 * Academy Top Bar composable
 * @param courseTitle, [String] - Title of the course
 * @param courseURL, [String] - URL of the course
 * @param popBack, [() -> Unit] - Pop back lambda to navigate up
 */
@Composable
fun GatewayCourseTopBar(courseTitle: String, courseURL: String, popBack: () -> Unit) {
    val backgroundColor by animateColorAsState(targetValue = blue05, label = "Blue")
    val iconColor by animateColorAsState(targetValue = blue700, label = "Gray")
    val context = LocalContext.current
    // The shadow is 5dp only when a title is passed. The screen passes one only after scrolling
    // past the header, so at the top the bar sits flat.
    val modifier = Modifier
        .shadow(
            elevation = if (courseTitle.isNotEmpty()) 5.dp else 0.dp,
            ambientColor = blue350,
            spotColor = blue350,
        )
    Column(
        modifier = modifier,
    ) {
        // The row has a fixed 56dp height. The two 32dp icons keep their size while the title's
        // weight makes it take the width left over, clipped to one line with an ellipsis.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Arrow Back Icon Button to pop back
            IconArrowBack(
                tint = iconColor,
                modifier = Modifier
                    .size(32.dp)
                    .padding(
                        start = 8.dp
                    )
                    .customRippleEffect(onClick = { popBack() })
                    .wrapContentWidth(Alignment.Start)
            ) {
                // The back icon calls popBack through this trailing lambda as well as through the
                // ripple click on its modifier.
                popBack()
            }
            // Title of the course
            Text(
                text = courseTitle,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(.6f)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Start)
            )
            // Share icon to share link of course
            Icon(
                painter = painterResource(id = AcademyIcon.courseShare24),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(
                        start = 4.dp,
                        top = 4.dp,
                        end = 8.dp,
                        bottom = 4.dp
                    )
                    .customRippleEffect(onClick = { shareCourse(context, courseURL) })
                    .wrapContentWidth(Alignment.End),
                tint = iconColor
            )
        }
    }
}

/**
 * With a random non-empty fake title, the preview shows the scrolled state with its 5dp shadow.
 * The empty URL is only used if share is tapped.
 */
@Composable
@Preview
fun GatewayCourseTopBarPreview() {
    GatewayCourseTopBar(
        courseTitle = FakeRepository.getRandomTitle(),
        courseURL = "",
        popBack = {}
    )
}

/**
 * The caller passes the course URL and the partner title as orgName.
 */
@Composable
fun GatewayCourseBottomBar(courseURL: String, orgName: String) {
    val mContext = LocalContext.current
    // Only the top corners are rounded. The same shape is used for the background, the shadow and
    // the Card so that their edges match.
    val roundedCornerShape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )
    val stroke = BorderStroke(1.dp, blue500)
    // A 100dp radius is more than half the button's height, so the corners become fully round and
    // the button forms a pill.
    val roundedCornerPillShape = RoundedCornerShape(100.dp)
    val modifier = Modifier.fillMaxWidth().wrapContentHeight().background(
        shape = roundedCornerShape,
        color = Color.White
    )
    Card(
        modifier = modifier.shadow(
            elevation = 8.dp,
            shape = roundedCornerShape,
            ambientColor = blue350,
            spotColor = blue350,
        ),
        shape = roundedCornerShape,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 8.dp,
                    bottom = 10.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                    Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the button fill the row inside its 16dp side padding. A click
                // builds a default CustomTabsIntent and launches courseURL through Uri.parse,
                // which does not check the string. The modifier chain applies the background,
                // clipped shadow and border before the ripple, then clips to the pill so the
                // ripple stays inside the rounded shape.
                Card(
                    modifier = Modifier.weight(1f).background(
                        blue500, roundedCornerPillShape
                    ).shadow(
                        shape = roundedCornerPillShape,
                        elevation = 10.dp,
                        clip = true,
                    ).border(stroke, roundedCornerPillShape).customRippleEffect(onClick = {
                        val builder = CustomTabsIntent.Builder()
                        val customTabsIntent = builder.build()
                        customTabsIntent.launchUrl(mContext, Uri.parse(courseURL))
                    }).clip(roundedCornerPillShape),
                    shape = roundedCornerPillShape,
                    border = stroke,
                    backgroundColor = blue500,
                    elevation = 10.dp,
                ) {
                    // The label comes from a string resource and is drawn bold, white and centred
                    // on the blue500 fill.
                    Text(
                        text = stringResource(R.string.core_start_learning_verb),
                        modifier = Modifier.padding(12.dp),
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Row(
                modifier = Modifier.wrapContentHeight().padding(
                    start = 16.dp,
                    end = 16.dp
                ).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // getString formats the message with orgName as its argument. Because it is read
                // from the context, not through stringResource, it is re-read only when this
                // composable recomposes.
                Text(
                    text = mContext.getString(
                        R.string.course_learn_more_message,
                        orgName
                    ),
                    modifier = Modifier.padding(top = 10.dp, bottom = 8.dp),
                    color = gray410,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Preview with a random fake organisation name, to check how the centred message wraps below the
 * button.
 */
@Composable
@Preview
fun GatewayBottomBarPreview() {
    GatewayCourseBottomBar(
        courseURL = "",
        orgName = FakeRepository.getRandomOrg(),
    )
}
