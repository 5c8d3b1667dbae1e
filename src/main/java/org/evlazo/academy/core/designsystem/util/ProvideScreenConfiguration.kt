/*
 * Reads the current screen size in dp and derives two width flags plus fixed fractions of the
 * width and height. It exposes them all as composition locals to content. Because it reads
 * LocalConfiguration and LocalDensity, these values are recomputed when the configuration changes,
 * for example on rotation. Descendants can then read the sizes without recalculating them.
 */
package org.evlazo.academy.core.designsystem.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ProvideScreenConfiguration(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current

    val screenWidthDp = configuration.screenWidthDp
    val screenHeightDp = configuration.screenHeightDp
    // Both the width and the 320/640 dp thresholds go through the same density, so the result
    // matches a dp comparison apart from Int truncation. At 360 dp and density 3.0 the width is
    // 1080 px, against 960 and 1920 px, so the screen is not small but is medium.
    val screenWidthPx = with(density) { screenWidthDp.dp.toPx() }.toInt()

    val maxWidthLargeScreen = with(density) { 640.dp.toPx() }.toInt()
    val widthThresholdSmallScreen = with(density) { 320.dp.toPx() }.toInt()

    val isSmallScreen = screenWidthPx < widthThresholdSmallScreen
    // Any width under 640 dp counts as medium, including widths that are also small, so the two
    // flags are not exclusive. Check isSmallScreen first when both matter.
    val isMediumScreen = screenWidthPx < maxWidthLargeScreen

    // Each fraction multiplies the Int dp width by a Double and keeps the fractional part. For
    // example, 0.2 × 411 gives 82.2 dp.
    val twentyPercentScreenWidthDp = (screenWidthDp * 0.2).dp
    val twentyFivePercentScreenWidthDp = (screenWidthDp * 0.25).dp
    val thirtyPercentScreenWidthDp = (screenWidthDp * 0.3).dp
    val thirtyFivePercentScreenWidthDp = (screenWidthDp * 0.35).dp
    val fortyPercentScreenWidthDp = (screenWidthDp * 0.4).dp
    val fiftyPercentScreenWidthDp = (screenWidthDp * 0.5).dp
    val sixtyPercentScreenWidthDp = (screenWidthDp * 0.6).dp
    val sixtyTwoPercentScreenWidthDp = (screenWidthDp * 0.62).dp
    val seventyFivePercentScreenWidthDp = (screenWidthDp * 0.75).dp
    val seventyEightPercentScreenWidthDp = (screenWidthDp * 0.78).dp
    val eightyFivePercentScreenWidthDp = (screenWidthDp * 0.85).dp
    val ninetyTwoPercentScreenWidthDp = (screenWidthDp * 0.92).dp

    // Height fractions follow the same rule, using screenHeightDp from the configuration.
    val tenPercentScreenHeightDp = (screenHeightDp * 0.1).dp
    val twelvePercentScreenHeightDp = (screenHeightDp * 0.12).dp
    val thirteenPercentScreenHeightDp = (screenHeightDp * 0.13).dp
    val fifteenPercentScreenHeightDp = (screenHeightDp * 0.15).dp
    val sixteenPercentScreenHeightDp = (screenHeightDp * 0.16).dp
    val twentyPercentScreenHeightDp = (screenHeightDp * 0.2).dp
    val twentyFivePercentScreenHeightDp = (screenHeightDp * 0.25).dp
    val twentySevenPercentScreenHeightDp = (screenHeightDp * 0.27).dp
    val thirtyPercentScreenHeightDp = (screenHeightDp * 0.3).dp
    val fortyPercentScreenHeightDp = (screenHeightDp * 0.4).dp
    val sixtyPercentScreenHeightDp = (screenHeightDp * 0.6).dp

    // The provided values reach only the composables inside content. Code outside this provider
    // sees whatever defaults or outer providers those locals already have.
    CompositionLocalProvider(
        LocalIsSmallScreen provides isSmallScreen,
        LocalIsMediumScreen provides isMediumScreen,

        LocalTwentyPercentScreenWidth provides twentyPercentScreenWidthDp,
        LocalTwentyFivePercentScreenWidth provides twentyFivePercentScreenWidthDp,
        LocalThirtyPercentScreenWidth provides thirtyPercentScreenWidthDp,
        LocalThirtyFivePercentScreenWidth provides thirtyFivePercentScreenWidthDp,
        LocalFortyPercentScreenWidth provides fortyPercentScreenWidthDp,
        LocalFiftyPercentScreenWidth provides fiftyPercentScreenWidthDp,
        LocalSixtyPercentScreenWidth provides sixtyPercentScreenWidthDp,
        LocalSixtyTwoPercentScreenWidth provides sixtyTwoPercentScreenWidthDp,
        LocalSeventyFivePercentScreenWidth provides seventyFivePercentScreenWidthDp,
        LocalSeventyEightPercentScreenWidth provides seventyEightPercentScreenWidthDp,
        LocalEightyFivePercentScreenWidth provides eightyFivePercentScreenWidthDp,
        LocalNinetyTwoPercentScreenWidth provides ninetyTwoPercentScreenWidthDp,

        LocalTenPercentScreenHeight provides tenPercentScreenHeightDp,
        LocalTwelvePercentScreenHeight provides twelvePercentScreenHeightDp,
        LocalThirteenPercentScreenHeight provides thirteenPercentScreenHeightDp,
        LocalFifteenPercentScreenHeight provides fifteenPercentScreenHeightDp,
        LocalSixteenPercentScreenHeight provides sixteenPercentScreenHeightDp,
        LocalTwentyPercentScreenHeight provides twentyPercentScreenHeightDp,
        LocalTwentyFivePercentScreenHeight provides twentyFivePercentScreenHeightDp,
        LocalTwentySevenPercentScreenHeight provides twentySevenPercentScreenHeightDp,
        LocalThirtyPercentScreenHeight provides thirtyPercentScreenHeightDp,
        LocalFortyPercentScreenHeight provides fortyPercentScreenHeightDp,
        LocalSixtyPercentScreenHeight provides sixtyPercentScreenHeightDp
    ) {
        // content runs after every local above is provided, so anything it reads already reflects
        // the current screen size.
        content()
    }
}
