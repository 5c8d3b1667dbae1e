/*
 * Holds shared composable lambdas for the grade screen. Two of them are item content for a lazy
 * list and run with a LazyItemScope receiver. The third draws the whole screen with a default
 * state.
 */
package org.evlazo.academy.presentation.progress.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.evlazo.academy.R
import org.evlazo.academy.presentation.progress.ProgressContract
import org.evlazo.academy.presentation.progress.composable.ProgressTitleSection
import org.evlazo.academy.presentation.progress.composable.grades.LeaderboardMessageCard

@Suppress("classname", "ktlint:standard:function-naming")
object `ComposableSingletons$ProgressGradeScreenKt` {
    internal var `lambda-1`: @Composable
    (LazyItemScope.() -> Unit) =
        { LeaderboardMessageCard() }

    /**
     * The title and tooltip strings are looked up during composition, so they follow the current
     * configuration.
     */
    internal var `lambda-2`: @Composable
    (LazyItemScope.() -> Unit) =
        {
            ProgressTitleSection(
                Modifier,
                stringResource(R.string.grading_summary),
                stringResource(R.string.grading_summary_tooltip)
            )
        }

    /**
     * Events from this instance go to an empty handler, so nothing reacts to them.
     */
    internal var `lambda-3`: @Composable
    () -> Unit =
        { ProgressGradeScreen(Modifier, false, ProgressContract.State()) { } }
}
