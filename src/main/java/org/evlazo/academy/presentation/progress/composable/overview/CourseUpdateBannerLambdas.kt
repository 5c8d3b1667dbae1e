/*
 * Defines a composable lambda that renders CourseUpdateBanner with fixed sample input and a close
 * handler that does nothing.
 */
package org.evlazo.academy.presentation.progress.composable.overview

import androidx.compose.runtime.Composable

internal val courseUpdateBannerLambda1 = @Composable {
    // The message repeats one phrase seven times, so the banner gets long text.
    CourseUpdateBanner(
        message = "This represents a course update This represents a course update This represents a course update This represents a course update This represents a course update This represents a course update This represents a course update",
        onClose = {  },
    )
}
