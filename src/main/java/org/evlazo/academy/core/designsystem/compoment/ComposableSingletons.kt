/*
 * Keeps composable lambdas as single shared instances, each held in a field of an object, so one
 * lambda can be passed around instead of a new one being built where it is used. Both bottom-sheet
 * lambdas run in a RowScope and show the same dismiss label in the button text style tinted
 * blue700. The top-bar lambda draws the search icon with no content description.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.util.AcademyTextStyles

internal object `ComposableSingletons$ExploreBottomSheetContentUIKt` {
  val lambda_1: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(stringResource(R.string.general_dismiss), style = AcademyTextStyles.textStyleButton(color = blue700))
  }
  val lambda_2: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(stringResource(R.string.general_dismiss), style = AcademyTextStyles.textStyleButton(color = blue700))
  }
}

internal object `ComposableSingletons$AcademyTopBarKt` {
  val lambda_1: @Composable() (() -> Unit) = @Composable {
    Icon(painterResource(AcademyIcon.search), null)
  }
}

internal object `ComposableSingletons$ExploreBottomSheetContentKt` {
    /**
     * The body is empty, so invoking this emits no UI.
     */
    val lambda_1: @Composable (() -> Unit) = {
    }
}
