/*
 * Declares screen-size composition locals that composables read through current; a
 * CompositionLocalProvider above the reader supplies the values, and a read with no provider
 * returns the default given here. Because each local is static, providing a new value recomposes
 * the whole provided subtree rather than only the readers.
 */
package org.evlazo.academy.core.designsystem.util

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp

/**
 * With no provider, reads of this and the medium flag below both return false.
 */
val LocalIsSmallScreen = staticCompositionLocalOf { false }

val LocalIsMediumScreen = staticCompositionLocalOf { false }

/**
 * Every width and height local from here on defaults to Dp.Unspecified, so a reader can check
 * isSpecified to tell a missing provider from a provided size.
 */
val LocalTwentyPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalTwentyFivePercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalThirtyPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalThirtyFivePercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalFortyPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalFiftyPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalSixtyPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalSixtyTwoPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalSeventyFivePercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalSeventyEightPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalEightyFivePercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalNinetyTwoPercentScreenWidth = staticCompositionLocalOf { Dp.Unspecified }

val LocalTenPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalTwelvePercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalThirteenPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalFifteenPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalSixteenPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalTwentyPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

/**
 * The explicit Dp type argument gives the same local type that the other lines infer from
 * Dp.Unspecified.
 */
val LocalTwentyFivePercentScreenHeight = staticCompositionLocalOf<Dp> { Dp.Unspecified }

val LocalTwentySevenPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalThirtyPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalFortyPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }

val LocalSixtyPercentScreenHeight = staticCompositionLocalOf { Dp.Unspecified }
