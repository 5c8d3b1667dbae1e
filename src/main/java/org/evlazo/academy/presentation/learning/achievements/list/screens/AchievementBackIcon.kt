/*
 * Draws a 24dp back-arrow icon in the given rounded shape, and clicking it navigates up through
 * the passed navigator. Its content description comes from a string resource, so screen readers
 * announce it.
 */
package org.evlazo.academy.presentation.learning.achievements.list.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect

@Composable
internal fun AchievementBackIcon(
    shape: RoundedCornerShape,
    navigator: DestinationsNavigator,
) {
    // The lambda is remembered per navigator, so the click handler keeps the same identity across
    // recompositions and is rebuilt only when a different navigator is passed.
    val navigateUp: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    val modifier = Modifier
        .size(24.dp)
        .shadow(elevation = 0.dp, shape = shape)
        .customRippleEffect(
            onClick = navigateUp,
        )
        .clip(shape)
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = stringResource(id = R.string.general_back),
        modifier = modifier,
    )
}
