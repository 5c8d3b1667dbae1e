/*
 * Shows the credential earned for a course: the award banner, the award criteria, recommended
 * courses and a menu for downloading, sharing, reviewing and opening the course.
 * CourseCredentialsScreen wires the view model to the UI. It turns each callback into a
 * CourseCredentialsContract Event, and it collects the view model's uiEvent flow to handle
 * navigation. MicroCredentialScreenContent reads only the State passed to it. It picks a loading
 * layout, the credential content or nothing, overlays the animated more menu, and feeds the
 * download and fetch flags to the snackbar helpers. CredentialBanner, AwardCriteria, ImageItem and
 * MultiLineTextWithLeftIcon draw the pieces of that content, and the preview fills the banner with
 * sample data.
 */
package org.evlazo.academy.presentation.course.credentials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dev.jeziellago.compose.markdowntext.MarkdownText
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.CourseModel.CredentialModel.IssuerLogoModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray250
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.pastelBlue
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.presentation.course.about.util.shareCourse
import org.evlazo.academy.presentation.course.credentials.CourseCredentialsContract.Event
import org.evlazo.academy.presentation.course.utils.getSnackBarActionText
import org.evlazo.academy.presentation.course.utils.getSnackBarActionTextColor
import org.evlazo.academy.presentation.course.utils.getSnackBarBackGroundColor
import org.evlazo.academy.presentation.course.utils.getSnackBarDuration
import org.evlazo.academy.presentation.course.utils.getSnackBarIcon
import org.evlazo.academy.presentation.course.utils.getSnackBarMessage
import org.evlazo.academy.presentation.course.utils.getSnackBarVisibility
import org.evlazo.academy.presentation.course.utils.ShowStatusSnackBar
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.learning.achievements.composable.AchievementTopBar
import org.evlazo.academy.presentation.learning.achievements.composable.CertificateLoadingScreen
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType
import org.evlazo.academy.util.AcademyTextStyles
import java.util.Locale

/**
 * Destination screen that connects callbacks to the view model and the navigator. Each callback
 * sends one Event or performs one navigation step, so the content composable stays free of view
 * model and navigator references.
 */
@Destination
@Composable
fun CourseCredentialsScreen(
    navigator: DestinationsNavigator,
    viewModel: CourseCredentialsViewModel = hiltViewModel(),
    mainActivityViewModel: MainActivityViewModel
) {

    // Captured here because the share callback runs outside composition, where LocalContext cannot
    // be read.
    val context = LocalContext.current


    // The scaffold state and coroutine scope are remembered so they survive recomposition; the
    // scope is handed to the navigation collector below.
    val state = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // The share and about callbacks first send ExpandMoreMenu(false), so the overlay menu closes
    // before the share sheet opens or navigation happens.
    MicroCredentialScreenContent(
        credentialDetailState = viewModel.state,
        scaffoldState = state,
        fetchCredentialData = { viewModel.onEvent(Event.ReloadCertificateDetails) },
        onDownloadClick = { viewModel.onEvent(Event.DownloadCredential) },
        onShareClick = { shareUrl ->
            viewModel.onEvent(Event.ExpandMoreMenu(false))
            if (shareUrl.isNotEmpty()) {
                // An empty share URL closes the menu and does nothing else.
                shareCourse(context, shareUrl)
            }
        },
        onAboutClick = { courseId, org ->
            viewModel.onEvent(Event.ExpandMoreMenu(false))
            navigator.navigate(CourseDetailsScreenDestination(courseId, org))
        },
        onReviewClick = { viewModel.onEvent(Event.ReviewCertificateCourse) },
        onMoreClick = { expand -> viewModel.onEvent(Event.ExpandMoreMenu(expand)) },
        onCriteriaClick = { criteria -> viewModel.onEvent(Event.ExpandCriteria(criteria)) },
        onSeeMoreClick = { viewModel.onEvent(Event.SeeMoreRecommendedCourse) },
        onDismiss = { viewModel.onEvent(Event.ResetDownloadStatus) },
        popBackStack = {
            val previousRoute =
                mainActivityViewModel.hasOverlayState.value.previousRouteString
            if (previousRoute.isNotEmpty()) {
                // popBackStack returns false when the recorded route is not on the back stack, so
                // navigateUp is the fallback. An empty previousRouteString skips the lookup and
                // goes straight to navigateUp.
                if (!navigator.popBackStack(previousRoute, false)) navigator.navigateUp()
            } else navigator.navigateUp()
        },

        )

    // The constant key means the effect starts once and keeps collecting for as long as the screen
    // stays in composition. Every navigation event the view model emits goes to the collector
    // built here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            CourseCredentialsNavigationCollector(
                scope = coroutineScope,
                viewModel = viewModel,
                mainActivityViewModel = mainActivityViewModel,
                navigator = navigator
            )
        )
    }

}

/**
 * Stateless content: everything it shows comes from the State argument, and every user action
 * leaves through a callback. This keeps it usable without a view model.
 */
@Composable
fun MicroCredentialScreenContent(
    credentialDetailState: CourseCredentialsContract.State,
    scaffoldState: ScaffoldState,
    fetchCredentialData: () -> Unit,
    onDownloadClick: () -> Unit,
    onShareClick: (String) -> Unit,
    onAboutClick: (String, String) -> Unit,
    onReviewClick: () -> Unit,
    onMoreClick: (Boolean) -> Unit,
    onCriteriaClick: (CriteriaModel) -> Unit,
    onSeeMoreClick: () -> Unit,
    onDismiss: () -> Unit,
    popBackStack: () -> Unit,
) {
    // Runs once when the content first composes. If isDownloadClicked is already true at that
    // moment, it sends the reset through onDismiss, so the snackbar does not start from an old
    // download result.
    LaunchedEffect(true) {
        if (credentialDetailState.isDownloadClicked) onDismiss()
    }
    // Can be null before data arrives; the body below draws the credential only when it is
    // non-null.
    val microCredential = credentialDetailState.microCredentials
    // The top bar appears only once credentialKey is set. Newlines in that string resource are
    // replaced with spaces, so a two-line label becomes one title line.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            credentialDetailState.credentialKey?.let {
                AchievementTopBar(
                    title = stringResource(it).replace("\n", " "),
                    topBarMoreAction(onMoreClick),
                    topBarBackAction(popBackStack)
                )
            }
        },
        snackbarHost = { snackBarHost ->
            val visibility = getSnackBarVisibility(
                credentialDetailState.downloadStatus,
                credentialDetailState.isDownloadClicked,
                credentialDetailState.isMicroCredentialFetchError
            )

            val drawableRes = getSnackBarIcon(
                credentialDetailState.downloadStatus,
                credentialDetailState.isDownloadClicked,
                credentialDetailState.isMicroCredentialFetchError
            )
            val message = getSnackBarMessage(
                credentialDetailState.downloadStatus,
                credentialDetailState.isDownloadClicked,
                credentialDetailState.isMicroCredentialFetchError
            )
            val actionLabel = getSnackBarActionText(credentialDetailState.downloadStatus)
            val actionTextColor = getSnackBarActionTextColor(
                credentialDetailState.downloadStatus,
                credentialDetailState.isMicroCredentialFetchError
            )

            val duration = getSnackBarDuration(credentialDetailState.downloadStatus)

            ShowStatusSnackBar(
                showSnackBar = visibility,
                actionLabel = actionLabel,
                actionLabelColor = actionTextColor,
                backgroundColor = getSnackBarBackGroundColor(
                    credentialDetailState.downloadStatus,
                    credentialDetailState.isMicroCredentialFetchError
                ),
                message = message,
                snackBarDuration = duration,
                drawableIcon = drawableRes,
                snackBarHostState = snackBarHost,
                userAction = snackBarActionAction(
                    credentialDetailState, onDismiss, fetchCredentialData
                ),
                onDismiss = snackBarDismissAction(credentialDetailState, onDismiss)
            )
        }
    ) { padding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 16.dp,
                    top = padding.calculateTopPadding(),
                    end = 16.dp,
                    bottom = padding.calculateBottomPadding()
                ),
            contentAlignment = Alignment.TopEnd
        ) {
            // A fetch error reuses the loading layout. The same error flag also goes to the
            // snackbar helpers above, so the snackbar is what tells the two cases apart.
            if (credentialDetailState.isMicroCredentialLoading || credentialDetailState.isMicroCredentialFetchError) {
                // If the state is neither loading nor in error and microCredential is still null,
                // neither branch runs, and only the menu overlay can appear.
                CertificateLoadingScreen(padding)
            } else if (microCredential != null) {
                // The visible count, the see-more flag and the criteria list come from State
                // rather than from the credential model. This lets the view model change them
                // through events without reloading the credential.
                CredentialContent(
                    microCredential,
                    credentialDetailState.visibleItemCount,
                    credentialDetailState.recommendedCourses,
                    credentialDetailState.shouldShowSeeMore,
                    credentialDetailState.criteriaList,
                    onAboutClick,
                    onCriteriaClick,
                    onSeeMoreClick,
                )
            }

            // Declared after the content inside a TopEnd-aligned Box, so the menu slides in above
            // the content and sits at the top end corner.
            AnimatedVisibility(
                visible = credentialDetailState.showMoreMenu,
                enter = slideInVertically(),
                exit = slideOutVertically()
            ) {
                // Gets the full state and the possibly null credential, together with the menu
                // actions, so it can build its entries.
                moreMenuContent(
                    credentialDetailState,
                    onMoreClick,
                    onDownloadClick,
                    onReviewClick,
                    microCredential,
                    onAboutClick,
                    onShareClick
                )
            }
        }
    }

}


/**
 * Draws the award card. It shows the award type and the awardee, then the quoted course title. The
 * issuer section has two layouts: a fixed label and icon for two exact org strings, and the
 * markdown description with a logo grid for any other org.
 */
@Composable
fun CredentialBanner(
    type: AchievementAwardType,
    title: String,
    awardee: String,
    org: String,
    description: String?,
    logos: List<IssuerLogoModel>?
) {
    // Shadow colors use the same blue for spot and ambient light, so the card has a blue glow
    // rather than a grey shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 20.dp,
                spotColor = blue350,
                ambientColor = blue350,
            ),
        shape = RoundedCornerShape(8.dp)
    ) {
        // The gradient is applied before the padding, so it fills the padded area. The 16dp
        // spacing separates the header, recipient, divider and issuer blocks.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(
                    Brush.linearGradient(listOf(Color.White, pastelBlue))
                )
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
        ) {
            // Award header: the type icon, if there is one, with the type name under it.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read once and used both as the icon's content description and as the heading
                // text.
                val awardString = stringResource(type.displayNameRes)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Award types without a drawable show only the text heading; the empty Row
                    // then takes no height.
                    type.drawableRes?.let {
                        Image(
                            painter = painterResource(it),
                            modifier = Modifier
                                .size(64.dp),
                            contentDescription = awardString
                        )

                    }
                }
                // The heading is centered by the column's CenterHorizontally alignment and spans
                // the full width.
                Text(
                    text = awardString,
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleHeadLineH6(
                        blue700,
                        FontWeight.W700
                    )
                )
            }

            // Recipient block: a fixed label, the awardee name and the completion sentence.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.awards_presented_to).uppercase(Locale.ROOT),
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyMedium(
                        textAlign = TextAlign.Center,
                        color = gray700
                    )
                )

                // Awardee name in the larger headline style, so it is the most prominent line in
                // the card.
                Text(
                    text = awardee,
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleHeadlineH4(
                        textAlign = TextAlign.Center,
                        color = gray700
                    )
                )

                // Only the appended title gets the bold 16sp span. The completion text keeps the
                // regular body style.
                Text(
                    text = buildAnnotatedString {
                        // Example: for title Basics, this reads as the completion string, a space
                        // and then "Basics" with its quotes, the quoted part in bold.
                        append(stringResource(R.string.awards_completion))
                        withStyle(
                            SpanStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W700,
                                color = gray700
                            )
                        ) {
                            // The leading space separates the title from the completion text, and
                            // the escaped quotes put visible quote marks around the title.
                            append(" \"$title\"")
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = AcademyTextStyles.textStyleBodyRegular(
                        textAlign = TextAlign.Center,
                        color = gray700
                    )
                )
            }

            // The background is gray250 and the height is 1dp, which together decide what the line
            // looks like.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(gray250)
            )

            // Exact, case-sensitive match against two fixed strings. Any other value, including a
            // blank one, uses the description and logo layout.
            if (org == "WHOA" || org == "WHO Academy") {
                // The text column and the fixed icon sit side by side, 24dp apart, and the pair is
                // centered horizontally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // IntrinsicSize.Max makes the column as wide as its widest text. The
                    // full-width label then right-aligns against the same edge as the issuer name.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(
                            1.dp,
                            Alignment.Top
                        ),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.width(IntrinsicSize.Max)
                    ) {
                        // The label fills the intrinsic width set by the column, so
                        // TextAlign.Right lines it up with the text below.
                        Text(
                            text = stringResource(R.string.awards_issued_by),
                            modifier = Modifier
                                .fillMaxWidth(),
                            style = AcademyTextStyles.textStyleLabelMedium(
                                color = gray410,
                                textAlign = TextAlign.Right,
                            )
                        )
                        // The issuer name comes from a fixed string resource, not from the org
                        // argument.
                        Text(
                            text = stringResource(R.string.landing_page_footer_who_academy),
                            style = AcademyTextStyles.textStyleBodyMedium(
                                textAlign = TextAlign.Right,
                                color = gray700,
                            )

                        )
                    }

                    // ContentScale.None draws the icon at its own size without scaling.
                    Image(
                        painter = painterResource(AcademyIcon.wHOAcademyIconMedium),
                        contentScale = ContentScale.None,
                        contentDescription = null,
                    )

                }

            } else {
                // The generic issuer layout shows whichever of the description and logos are
                // present. Only the label is always drawn.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Start-aligned label, unlike the right-aligned label in the fixed-org branch.
                    Text(
                        text = stringResource(R.string.awards_issued_by),
                        modifier = Modifier.fillMaxWidth(),
                        style = AcademyTextStyles.textStyleLabelMedium(
                            color = gray410,
                            textAlign = TextAlign.Start,
                        )
                    )
                    // The description is markdown text that MarkdownText renders. A null
                    // description is skipped, so no empty text gap appears.
                    if (description != null) {
                        // Full width and start-aligned, so the rendered markdown lines up with the
                        // label above.
                        MarkdownText(
                            description,
                            modifier = Modifier.fillMaxWidth(),
                            style = AcademyTextStyles.textStyleBodyMedium(
                                textAlign = TextAlign.Start,
                                color = gray700,
                            )

                        )
                    }

                    // A null list and an empty list are both skipped. The grid is drawn only when
                    // at least one logo exists.
                    if (logos != null && logos.isNotEmpty()) {
                        // The grid scrolls vertically inside the outer LazyColumn, so it needs a
                        // bounded height; heightIn caps it between 40dp and 200dp. Adaptive(80dp)
                        // fits as many columns of at least 80dp as the width allows. For example,
                        // 280dp with 8dp spacing gives (280+8)/(80+8), which is 3 columns.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(80.dp),
                            modifier = Modifier.heightIn(40.dp, 200.dp),
                            contentPadding = PaddingValues(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                            horizontalArrangement = Arrangement.spacedBy(
                                8.dp,
                                Alignment.CenterHorizontally
                            ),
                            content = {
                                IssuerLogoGridContent(logos)(this)
                            }
                        )
                    }
                }
            }

        }
    }
}

/**
 * Shows one issuer logo at its own proportions, loading the image asynchronously with Coil.
 */
@Composable
fun ImageItem(imageData: IssuerLogoModel) {
    // Example: a 200 by 100 logo gives 2.0, so the box is twice as wide as it is tall.
    val aspectRatio = imageData.width.toFloat() / imageData.height.toFloat()
    // Needed to build the Coil ImageRequest.
    val context = LocalContext.current

    // fillMaxSize runs first and aspectRatio then shrinks one side to match the ratio. The box
    // keeps the logo's shape inside the grid cell.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(aspectRatio)
    ) {
        // FillBounds stretches the image to the box, and the box already has the logo's ratio, so
        // the logo is not distorted. The same placeholder drawable is shown while loading, on
        // error and when the logo data is null.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context)
                    .data(imageData.logo)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_course_video_placeholder)
                    .error(R.drawable.ic_course_video_placeholder)
                    .fallback(R.drawable.ic_course_video_placeholder)
                    .build()
            ),
            contentScale = ContentScale.FillBounds,
            contentDescription = null
        )
    }
}

/**
 * Scrolling list holding the credential details, the criteria, the recommended courses and an
 * optional see-more row. The extra spacing items set the gaps between sections.
 */
@Composable
fun CredentialContent(
    credentialDetails: CredentialDetailModel,
    recommendedVisibleCount: Int,
    recommendedList: List<CourseModel>,
    shouldShowSeeMore: Boolean,
    criteriaList: List<CriteriaModel>,
    onCourseSelected: (String, String) -> Unit,
    onCriteriaClick: (CriteriaModel) -> Unit,
    onSeeMoreClick: () -> Unit,
) {
    // spacedBy(16dp) adds a gap between every pair of items, including the zero-size Spacer items.
    // Each Spacer therefore adds 16dp of vertical space.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Adds a 16dp gap above the first content item.
        item { Spacer(Modifier) }

        // CredentialContentItem returns a function that is applied to this item's scope.
        item {
            // Applied to the LazyItemScope, so that content is drawn inside this single list item.
            CredentialContentItem(credentialDetails)(this)
        }

        // Takes both the credential and the separate criteria list, which holds the expanded flags
        // from State.
        item {
            criteriaItem(credentialDetails, criteriaList, onCriteriaClick)
        }

        // With the next two spacers, this makes four 16dp gaps between criteria and
        // recommendations, 64dp in total, instead of one.
        item { Spacer(Modifier) }

        item { Spacer(Modifier) }

        item { Spacer(Modifier) }

        // recommendedVisibleCount goes with the full list, and selecting a course sends its two
        // string arguments to onCourseSelected.
        item { recommendedItem(recommendedList, recommendedVisibleCount, onCourseSelected) }

        // Added only when the state says more recommendations can be shown, so the row is absent
        // rather than hidden.
        if (shouldShowSeeMore) {
            item { seeMoreItem(onSeeMoreClick) }
        }

        // Adds a final 16dp gap below the last item.
        item { Spacer(Modifier) }
    }
}

/**
 * One collapsible criterion row. The whole header row is clickable and reports its model to
 * onClick, and the description shows only while the model is expanded.
 */
@Composable
fun AwardCriteria(
    criteriaModel: CriteriaModel,
    onClick: (CriteriaModel) -> Unit,
) {
    // Zero spacing keeps the expanded description directly under its header.
    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // The ripple and click cover the title and the arrow together, so tapping either one
        // toggles the criterion.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.customRippleEffect(onClick = { onClick(criteriaModel) })
        ) {
            // The title is a string resource id. As the only weighted child, the text takes all
            // width left after the 24dp arrow, whatever the 0.8 value is.
            Text(
                text = stringResource(criteriaModel.title),
                modifier = Modifier
                    .weight(0.8f),
                style = AcademyTextStyles.textStyleSubTitleMedium(
                    textAlign = TextAlign.Start,
                    color = black70,
                )
            )

            // The arrow shows the current state: up while expanded and down while collapsed.
            Image(
                painter = painterResource(
                    if (criteriaModel.isExpanded) AcademyIcon.arrowUp
                    else AcademyIcon.arrowDown
                ),
                contentDescription = null,
                contentScale = ContentScale.None,
                modifier = Modifier
                    .size(24.dp)
                    .padding(6.dp)
            )
        }
        // A collapsed criterion, or one without a description, shows only its header.
        if (criteriaModel.isExpanded && criteriaModel.description != null) {
            // The markdown description uses the same body style and color as the title row.
            MarkdownText(
                markdown = criteriaModel.description,
                style = AcademyTextStyles.textStyleBodyMedium(
                    textAlign = TextAlign.Start,
                    color = black70,
                ),
            )
        }
    }
}

/**
 * Row with an icon at its natural size and text that wraps beside it. The icon's resource id is
 * given by the caller.
 */
@Composable
fun MultiLineTextWithLeftIcon(iconId: Int, textValue: String) {
    // Both children are centered vertically, so a short icon stays in the middle of wrapped text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // ContentScale.None draws the icon at its own size, with 1dp of padding.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            contentScale = ContentScale.None,
            modifier = Modifier.padding(1.dp)
        )
        // weight(1f) gives the text all remaining width, so long text wraps onto more lines
        // instead of pushing the icon out.
        Text(
            text = textValue,
            style = AcademyTextStyles.textStyleLabelLarge(
                color = gray700,
                textAlign = TextAlign.Start
            ),
            modifier = Modifier.weight(1f)
        )
    }

}

/**
 * Preview of the banner built from FakeRepository sample data.
 */
@Preview(showBackground = true)
@Composable
fun CredentialBannerPreview() {
    // Fake credential model; its course supplies the content type and the issuer data used below.
    val microCredential = FakeRepository.getFakeCourseCredentialModel()
    with(microCredential.course) {
        // Looks up the award type by the course content type's slug, so the preview shows the same
        // icon and name logic as real data.
        val type = AchievementAwardType.getBySlug(contentType.slug)

        // The title, org and a 13-character awardee are random values, so the org may match either
        // issuer layout. The issuers text and logos come from the fake credential.
        CredentialBanner(
            type = type,
            title = FakeRepository.getRandomTitle(),
            awardee = FakeRepository.getRandomString(13),
            org = FakeRepository.getRandomOrg(),
            description = credential.issuers,
            logos = credential.issuerLogos,
        )
    }
}
