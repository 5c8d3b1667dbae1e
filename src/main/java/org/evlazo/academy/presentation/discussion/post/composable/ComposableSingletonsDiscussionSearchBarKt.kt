/*
 * Holds one reusable composable lambda that draws the search drawable as an icon.
 */
package org.evlazo.academy.presentation.discussion.post.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray600

internal val lambda1: @Composable () -> Unit = @Composable {
	// A null content description makes the icon decorative for accessibility services, and the
	// tint recolors the drawable to gray600.
	Image(
		painter = painterResource(id = R.drawable.ic_search),
		contentDescription = null,
		colorFilter = ColorFilter.tint(gray600)
	)
}
