/*
 * Draws the collapsible top bars for the home and learning screens, each switching between an
 * expanded and a compact layout as `isNotScrolling` changes. On home, `CollapsibleTopBar` draws
 * the blue background and the stroke artwork, then hands off to `HomeTopBarContent`. That stacks
 * `TopBarHeader` (welcome text or a compact search bar, plus the avatar) above `TopBarContent` (a
 * full search bar and the topic row), and the lower part is shown only while not scrolling. On the
 * learning screen, `CollapsibleLearningTopBar` swaps its whole content through `AnimatedContent`,
 * and the expanded state adds a white row of `StatsItem` cells. Both bars reuse `HomeSearchBar`,
 * `TopBarProfilePicture` and the same vector stroke, drawn behind the content.
 */
package org.evlazo.academy.core.designsystem.topbars

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.shimmer
import com.google.accompanist.placeholder.material.placeholder
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.helper.WHOAcademyPreviewProvider
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.theme.AcademyColor
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.core.designsystem.util.LocalTwentyFivePercentScreenWidth
import org.evlazo.academy.core.designsystem.util.LocalTwentyPercentScreenWidth
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation._common.ui.blue01
import org.evlazo.academy.presentation._common.ui.blue350
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray430
import org.evlazo.academy.presentation._common.ui.lavenderMist
import org.evlazo.academy.presentation.walk_through.extensions.measurePositionAndSize
import org.evlazo.academy.util.AcademyTextStyles

@Composable
fun CollapsibleTopBar(
  modifier: Modifier = Modifier,
  isOverlayVisible: Boolean = false,
  isNotScrolling: Boolean = true,
  userProfile: UserProfileModel?,
  onSearchClick: () -> Unit,
  onProfileClick: () -> Unit,
  overlayEvent: (Rect) -> Unit
) {
  // Remembered so `drawBehind` can redraw the same painter on every draw pass without rebuilding
  // it.
  val paint =
    rememberVectorPainter(ImageVector.vectorResource(id = AcademyIcon.homeTopBarStroke))

  // One animated value drives both the side inset and the top corner radii: 16dp at rest and 0dp
  // while scrolling, over 100 ms, so the collapsed bar spans the full width with square top
  // corners.
  val animatedPadding by animateDpAsState(
    targetValue = if (isNotScrolling) 16.dp else 0.dp,
    animationSpec = tween(
      durationMillis = 100, easing = FastOutSlowInEasing
    ),
    label = "Collapsible Toolbar Padding Animation"
  )

  // Only the top corners follow the animation; the bottom corners stay at 16dp. At rest this gives
  // 16/16/16/16, and while scrolling it gives 0/0/16/16.
  val shape = RoundedCornerShape(animatedPadding, animatedPadding, 16.dp, 16.dp)

  // Padding comes before background and clip, so the blue fill and the clip both shrink with the
  // animated inset instead of covering the whole width.
  Box(
    modifier = modifier
      .padding(start = animatedPadding, end = animatedPadding)
      .background(blue700, shape)
      .clip(shape)
      .shadow(20.dp, ambientColor = blue350, spotColor = blue350)
      .drawBehind {
        // The painter is scaled uniformly so its width matches the box; its height follows the
        // aspect ratio, and the clip crops anything below the box.
        with(paint) {
          // For example, an intrinsic size of 360x200 drawn into a box 720 wide gives a factor of
          // 2, so the artwork is drawn at 720x400 from the top-left corner.
          val widthScaleFactor = size.width / intrinsicSize.width
          draw(intrinsicSize * widthScaleFactor)
        }
      },
    contentAlignment = Alignment.TopStart
  ) {
    // The flags and callbacks pass through unchanged; this composable only adds the background,
    // shape and stroke around the content.
    HomeTopBarContent(
      isOverlayVisible = isOverlayVisible,
      isNotScrolling = isNotScrolling,
      userProfile = userProfile,
      onSearchClick = onSearchClick,
      onProfileClick = onProfileClick,
      overlayEvent = overlayEvent
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun CollapsibleHomeTopBarPreview() = WHOAcademyPreviewProvider {
  // With a null profile the avatar shows the skeleton, and the default `isNotScrolling = true`
  // renders the expanded state.
  CollapsibleTopBar(
    userProfile = null,
    onSearchClick = {},
    onProfileClick = {},
    overlayEvent = {}
  )
}


@Composable
private fun HomeTopBarContent(
  isOverlayVisible: Boolean = false,
  isNotScrolling: Boolean = true,
  userProfile: UserProfileModel?,
  onSearchClick: () -> Unit,
  onProfileClick: () -> Unit,
  overlayEvent: (Rect) -> Unit,
) {
  // The transparent background lets the blue fill and the stroke drawn by the parent show through
  // the 16dp inner padding.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .background(Color.Transparent)
      .padding(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The header stays visible in both states; only its own children cross-fade.
    TopBarHeader(
      isNotScrolling = isNotScrolling,
      userProfile = userProfile,
      onSearchClick = onSearchClick,
      onProfileClick = onProfileClick
    )

    // With the column's 8dp gaps on each side, this spacer puts 17dp between the header and the
    // expanded content while that content is visible.
    Spacer(modifier = Modifier.height(1.dp))

    // The search bar and topics appear only at rest. Each transition combines a 100 ms fade with
    // the default vertical slide.
    AnimatedVisibility(
      visible = isNotScrolling,
      enter = fadeIn(tween(100)) + slideInVertically(),
      exit = fadeOut(tween(100)) + slideOutVertically()
    ) {
      // The lambda forwards each rectangle reported by the search bar to the caller unchanged.
      TopBarContent(
        isOverlayVisible = isOverlayVisible,
        onSearchClick = onSearchClick,
        overlayEvent = { overlayEvent(it) }
      )
    }
  }
}

// TOP BAR COMPONENTS FOR HOME
@Composable
private fun TopBarHeader(
  isNotScrolling: Boolean,
  userProfile: UserProfileModel?,
  onSearchClick: () -> Unit,
  onProfileClick: () -> Unit
) {
  // The welcome text is fully opaque at rest and fades to transparent while scrolling, over 250
  // ms.
  val welcomeTextAlphaAnimation by animateFloatAsState(
    targetValue = if (isNotScrolling) 1f else 0f,
    animationSpec = tween(
      durationMillis = 250, easing = LinearOutSlowInEasing
    ),
    label = "Collapsible Top bar Component Fading Animation"
  )

  // This alpha runs the opposite way: 0 at rest and 1 while scrolling. The bar below is composed
  // only while scrolling, so only its fade-in is seen; when scrolling stops it leaves at once.
  val searchBarAlphaAnimation by animateFloatAsState(
    targetValue = if (isNotScrolling) 0f else 1f,
    animationSpec = tween(
      durationMillis = 200, easing = LinearOutSlowInEasing
    ),
    label = "Collapsible Top bar Component Fading Animation"
  )

  // The weighted box takes all width left over after the fixed 48dp avatar and the 16dp gap.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // Both children are aligned top-start in one box, so the compact search bar takes the welcome
    // text's place rather than pushing it aside.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart
    ) {
      // Welcome Text
      Column(
        modifier = Modifier.align(Alignment.TopStart).alpha(welcomeTextAlphaAnimation),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
      ) {
        // Welcome text
        val firstName = userProfile?.firstName ?: ""
        // The prefix is regular weight, and the name and comma are bold. With a null profile the
        // name is empty, leaving the prefix and a bold comma.
        val welcomeText = buildAnnotatedString {
          append(stringResource(R.string.dashboard_welcome_text))
          withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(firstName)
            append(stringResource(R.string.dashboard_welcome_comma))
          }
        }
        // Long names wrap onto a second line and are then ellipsized, so the header height stays
        // bounded.
        Text(
          text = welcomeText,
          style = AcademyTextStyles.textStyleBodyRegular(
            textAlign = TextAlign.Start,
            color = Color.White
          ),
          maxLines = 2,
          overflow = TextOverflow.Ellipsis
        )
        // Quote text
        Text(
          text = stringResource(R.string.dashboard_welcome_quote),
          style = AcademyTextStyles.textStyleBodyRegular(
            textAlign = TextAlign.Start,
            color = Color.White,
            fontWeight = FontWeight.Bold
          )
        )
      }

      // Search Bar (Top bar)
      if (!isNotScrolling)
        // The compact search bar reuses the same click handler as the full search bar in the
        // expanded content.
        HomeSearchBar(
          modifier = Modifier.align(Alignment.TopStart).alpha(searchBarAlphaAnimation),
          value = stringResource(R.string.general_search),
          searchAction = { onSearchClick() }
        )
    }

    // Profile Picture
    TopBarProfilePicture(
      userProfile = userProfile,
      onProfileClick = onProfileClick
    )
  }
}

@Composable
private fun TopBarProfilePicture(
  modifier: Modifier = Modifier,
  userProfile: UserProfileModel?,
  onProfileClick: () -> Unit
) {
  // The clip comes before `clickable`, so the click ripple is cut to the circle rather than drawn
  // as a square.
  Box(
    modifier = modifier
      .size(48.dp)
      .clip(CircleShape)
      .clickable { onProfileClick() },
    contentAlignment = Alignment.TopStart
  ) {


    // A null profile is treated as still loading, so the skeleton is shown instead of any image.
    if (userProfile == null) {
      // Display skeleton avatar while loading
      SkeletonAvatar()
    } else {
      // Display actual profile picture once available
      val context = LocalContext.current
      // The placeholder, error and fallback all use the account icon, so a failed load or missing
      // data ends on that icon. A successful load cross-fades in.
      val request = ImageRequest.Builder(context)
        .data(userProfile.profilePic)
        .crossfade(true)
        .placeholder(AcademyIcon.accountCircleFilled)
        .error(AcademyIcon.accountCircleFilled)
        .fallback(AcademyIcon.accountCircleFilled)
        .build()

      // While the request is in flight, the `loading` slot shows the skeleton. `Crop` fills the
      // circular 48dp box whatever the picture's aspect ratio.
      SubcomposeAsyncImage(
        model = request,
        loading = { SkeletonAvatar() },
        contentDescription = null,
        contentScale = ContentScale.Crop
      )
    }
  }
}

/**
 * Always shows a shimmering placeholder of the same 48dp circle as the profile picture, so
 * swapping to the real image does not change the layout.
 */
@Composable
fun SkeletonAvatar() {
  // Placeholder skeleton with shimmer effect
  Box(
    modifier = Modifier
      .placeholder(
        visible = true,
        color = blue01,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(highlightColor = lavenderMist)
      )
      .size(48.dp)
      .clip(CircleShape)
      .background(Color.Gray.copy(alpha = 0.3f))
  )
}

@Composable
private fun TopBarContent(
  modifier: Modifier = Modifier,
  isOverlayVisible: Boolean,
  onSearchClick: () -> Unit,
  overlayEvent: (Rect) -> Unit
) {
  // The full-width column stacks the large search bar above the topic row with 8dp between them.
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    horizontalAlignment = Alignment.Start,
  ) {
    // Search Bar for overlay
    HomeSearchBar(
      // reports the search bar bounds through overlayEvent
      modifier = Modifier.measurePositionAndSize(
        isOverlayVisible = isOverlayVisible,
        shape = RectangleShape,
        onPositioned = { rect -> overlayEvent(rect) }
      ),
      value = stringResource(R.string.general_search),
      searchAction = { onSearchClick() }
    )

    // `SpaceBetween` puts the first and last topic at the edges and spreads the gaps evenly
    // between the others.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // One item is added per `Topics` entry, in declaration order, using each entry's icon and
      // label resources.
      Topics.entries.forEach { topic ->
        TopicItem(
          iconId = topic.iconId,
          stringId = topic.stringId
        )
      }
    }
  }
}

@Composable
private fun TopicItem(iconId: Int, stringId: Int) {
  // Each topic is capped at the width from `LocalTwentyPercentScreenWidth`, so the labels cannot
  // force the row wider than its share.
  val totalAvailableWidth: Dp = LocalTwentyPercentScreenWidth.current
  Column(
    modifier = Modifier
      .widthIn(max = totalAvailableWidth)
      .padding(top = 4.dp, bottom = 4.dp),
    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // `ContentScale.None` draws the icon at its intrinsic size, centred, with no scaling.
    Image(
      painter = painterResource(iconId),
      contentDescription = "Topic Image",
      modifier = Modifier.padding(0.7.dp),
      contentScale = ContentScale.None
    )
    // The label is centred under the icon and wraps within the capped width.
    Text(
      text = stringResource(stringId),
      style = AcademyTextStyles.textStyleBodySmall(
        textAlign = TextAlign.Center,
        color = Color.White
      )
    )
  }
}

// TOP BAR COMPONENTS FOR MY LEARNING
@Composable
fun CollapsibleLearningTopBar(
  isNetworkConnected: Boolean,
  isNotScrolling: Boolean = true,
  isSummaryLoading: Boolean = true,
  timeSpent: String = "",
  contributions: String = "",
  assessments: String = "",
  userProfile: UserProfileModel?,
  onSearchClick: () -> Unit,
  onProfileClick: () -> Unit
) {

  // The stats row fades from 1 at rest to 0 while scrolling, over 200 ms.
  val topBarContentAlphaAnimation by animateFloatAsState(
    targetValue = if (isNotScrolling) 1f else 0f,
    animationSpec = tween(
      durationMillis = 200, easing = LinearOutSlowInEasing
    ),
    label = "Collapsible Learning Toolbar Component Fading Animation"
  )

  // 32dp at rest and 16dp while scrolling, over 500 ms. It sets the bottom corner radius and, when
  // expanded, how far down the stroke artwork is drawn.
  val animatedPadding by animateDpAsState(
    targetValue = if (isNotScrolling) 32.dp else 16.dp,
    animationSpec = tween(
      durationMillis = 500, easing = FastOutSlowInEasing
    ),
    label = "Collapsible Learning Toolbar Padding Animation"
  )

  // Only the bottom corners are rounded, following the animated radius.
  val backgroundShape =
    RoundedCornerShape(0.dp, 0.dp, animatedPadding, animatedPadding)
  // Fixed bottom rounding for the stats row, applied before its fully rounded shape.
  val statsClipShape = RoundedCornerShape(0.dp, 0.dp, 24.dp, 24.dp)
  // Fully rounded 24dp shape used for the white stats background.
  val statsShape = RoundedCornerShape(24.dp)

  // The same stroke artwork as the home bar, scaled by height here instead of width.
  val paint =
    rememberVectorPainter(ImageVector.vectorResource(id = AcademyIcon.homeTopBarStroke))


  // Each change of `isNotScrolling` swaps the whole bar: the new content slides down in while the
  // old slides up out, both over 400 ms. `expanded` is the state each copy was built for, so the
  // outgoing copy keeps its own layout during the swap.
  AnimatedContent(
    targetState = isNotScrolling,
    // transition animation for coming in and gone out content of top bar
    transitionSpec = {
      slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Down,
        animationSpec = tween(
          durationMillis = 400, easing = LinearOutSlowInEasing
        )
      ) togetherWith slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Up,
        animationSpec = tween(
          durationMillis = 400, easing = LinearOutSlowInEasing
        )
      )
    },
    label = "Top Section Animation"
  ) { expanded ->
    Box(
      modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(Color.Transparent)
        .clip(backgroundShape)
        .drawBehind {
          // The artwork is scaled to the box height, then drawn at 80% of that width. It keeps
          // full height when expanded and 35% when collapsed.
          with(paint) {
            // For example, an intrinsic size of 300x100 in a box 200 high gives a factor of 2 and
            // a scaled size of 600x200. Expanded draws 480x200 and collapsed draws 480x70.
            val heightScaleFactor = size.height / intrinsicSize.height
            val scaledSize =
              intrinsicSize * heightScaleFactor
            // The artwork is shifted down by the animated padding when expanded (32dp at rest) and
            // by a fixed 16dp when collapsed. The shift is read during drawing, so it follows the
            // animation.
            translate(
              left = 0f,
              top = if (expanded) animatedPadding.toPx() else 16.dp.toPx()
            ) {
              // Adjusted offset of the background image
              draw(
                scaledSize.copy(
                  height = if (expanded) scaledSize.height * 1f else scaledSize.height * 0.35f,
                  width = scaledSize.width * 0.8f
                )
              )
            }
          }
        },
      contentAlignment = Alignment.TopStart
    ) {
      // Bottom padding is 0 when expanded, where the stats row forms the lower edge, and 16dp when
      // collapsed, leaving space below the search bar.
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(
            start = 16.dp,
            end = 16.dp,
            top = 16.dp,
            bottom = if (expanded) 0.dp else 16.dp
          ),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
      ) {
        // Top bar top section
        Row(
          modifier = Modifier.fillMaxWidth().wrapContentHeight(),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
        ) {
          // Search Bar
          HomeSearchBar(
            modifier = Modifier.weight(0.7f),
            value = stringResource(R.string.general_search),
            searchAction = {
              if (isNetworkConnected) {
                // Search runs only when `isNetworkConnected` is true; without a connection the tap
                // does nothing.
                onSearchClick()
              }
            }
          )

          // Profile Picture
          TopBarProfilePicture(
            userProfile = userProfile,
            onProfileClick = onProfileClick
          )
        }
        // Collapsible Learning Top Bar Contents
        AnimatedVisibility(
          visible = expanded,
          enter = fadeIn(tween(100)) + slideInVertically(),
          exit = fadeOut(tween(100)) + slideOutVertically()
        ) {
          // The row is clipped, faded by the content alpha, then clipped again to the rounded
          // shape. Padding comes after the white background, so the fill also covers the padded
          // area.
          Row(
            modifier = Modifier
              .clip(statsClipShape)
              .alpha(topBarContentAlphaAnimation)
              .clip(shape = statsShape)
              .background(color = Color.White, shape = statsShape)
              .fillMaxWidth()
              .padding(start = 2.dp, top = 12.dp, end = 2.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
          ) {
            // The `when` has no `else`, so it must cover every `LearningStats` entry. Adding an
            // entry requires a new branch here or the code will not compile.
            LearningStats.entries.forEach { stat ->
              StatsItem(
                isSummaryLoading = isSummaryLoading,
                iconId = stat.iconId,
                stringId = stat.stringId,
                statsValue = when (stat) {
                  LearningStats.TIME_SPENT -> timeSpent
                  LearningStats.MY_CONTRIBUTIONS -> contributions
                  LearningStats.ASSESSMENT_SCORES -> assessments
                }
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Shows a stat value with its icon above a grey label, with the width capped at the value from
 * `LocalTwentyFivePercentScreenWidth`.
 */
@Composable
internal fun StatsItem(
  isSummaryLoading: Boolean,
  iconId: Int,
  stringId: Int,
  statsValue: String
) {
  // This 25% cap lets the cells sit side by side in the centred stats row.
  val totalAvailableWidth: Dp = LocalTwentyFivePercentScreenWidth.current
  Column(
    modifier = Modifier
      .widthIn(max = totalAvailableWidth)
      .padding(start = 4.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The loading flag is passed down so the value can show a shimmer instead of text.
    TextWithLeftIcon(
      isSummaryLoading = isSummaryLoading,
      iconId = iconId,
      textValue = statsValue
    )
    // The label stays visible while the value is loading; only the number is replaced by the
    // placeholder.
    Text(
      text = stringResource(stringId),
      style = AcademyTextStyles.textStyleBodySmall(
        textAlign = TextAlign.Center,
        color = gray430
      )
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun CollapsibleMyLearningTopBarPreview() =
  WHOAcademyPreviewProvider {
    // `isSummaryLoading` defaults to true and the values default to empty, so the preview shows
    // shimmering placeholders for every stat.
    CollapsibleLearningTopBar(
      isNetworkConnected = true,
      userProfile = null,
      onSearchClick = {},
      onProfileClick = {}
    )
  }

/**
 * Draws an icon next to a value, centred horizontally. It swaps the value for a shimmer when there
 * is no usable text.
 */
@Composable
fun TextWithLeftIcon(
  modifier: Modifier = Modifier,
  isSummaryLoading: Boolean,
  iconId: Int,
  textValue: String
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally)
  ) {
    // `ContentScale.None` keeps the icon at its intrinsic size, inside a 1dp padding.
    Image(
      painter = painterResource(iconId),
      contentDescription = "Stats Image",
      modifier = Modifier.padding(1.dp),
      contentScale = ContentScale.None
    )
    // An empty value and a loading summary are treated the same: "00" is drawn under a shimmer
    // placeholder, which gives the placeholder text-sized bounds. For example, an empty
    // `timeSpent` with loading false still shows the shimmer.
    Text(
      text = if (textValue.isEmpty() || isSummaryLoading) "00" else textValue,
      modifier = if (textValue.isEmpty() || isSummaryLoading) Modifier.placeholder(
        visible = true,
        color = blue01,
        shape = CircleShape,
        highlight = PlaceholderHighlight.shimmer(highlightColor = lavenderMist)
      )
      else Modifier,
      style = AcademyTextStyles.textStyleSubTitleLarge(
        textAlign = TextAlign.Start,
        color = blue700
      )
    )
  }
}

/**
 * Looks like a search field but accepts no input: the whole row is a clickable surface that calls
 * `searchAction`, and `value` is only the text shown.
 */
@Composable
private fun HomeSearchBar(
  modifier: Modifier = Modifier,
  value: String,
  searchAction: () -> Unit
) {
  // The ripple modifier is applied first, ahead of the height, width, background and padding. The
  // row is at least 40dp tall and grows if the text needs more room.
  Row(
    modifier = modifier.customRippleEffect(onClick = { searchAction() })
      .heightIn(min = 40.dp)
      .fillMaxWidth()
      .background(
        color = Color.White,
        shape = RoundedCornerShape(16.dp)
      )
      .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    // The search icon uses a neutral tint with no content description.
    Icon(
      painter = painterResource(AcademyIcon.search),
      contentDescription = null,
      tint = AcademyColor.neutral700
    )
    // The text takes the width left after the icon and is kept to one line.
    Text(
      text = value,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp)
        .weight(1f),
      style = AcademyTextStyles.textStyleBodyRegular(
        textAlign = TextAlign.Start,
        color = gray410
      ),
      maxLines = 1,
    )

  }
}
