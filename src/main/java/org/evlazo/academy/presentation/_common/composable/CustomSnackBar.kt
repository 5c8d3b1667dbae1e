/*
 * Draws an error banner as a white rounded card. The card holds a red accent strip, an error icon,
 * a title and subtitle taken from string resources, and a close icon. A tap anywhere on the card
 * calls onDismiss. The composable keeps no visibility state, so the caller decides when to stop
 * showing it.
 */
package org.evlazo.academy.presentation._common.composable

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.evlazo.academy.R
import org.evlazo.academy.presentation._common.ui.gray450
import org.evlazo.academy.presentation._common.ui.red

@Composable
fun CustomSnackBar(
    modifier: Modifier,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onDismiss: () -> Unit
) {
    // The caller's modifier comes first. Padding sits before shadow and clip, so the shadow falls
    // inside a 9dp margin. Shadow sits before clip, so clipping does not cut it off.
    // RoundedCornerShape(10) means 10 percent corners. IntrinsicSize.Max gives the row a fixed
    // height from its tallest child, so the fillMaxHeight strip and close box stretch to match the
    // text. The clickable comes after clip, so its ripple stays within the rounded shape.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(9.dp)
            .shadow(8.dp, RoundedCornerShape(10))
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(10))
            .background(color = Color.White)
            .clickable(onClick = onDismiss),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Red accent strip on the leading edge
        Box(
            modifier = Modifier
                .width(8.dp)
                .fillMaxHeight()
                .weight(0.25f)
                .background(color = red)
        ) {}
        // The weights are 0.25, 1.5, 7 and 1.5, which sum to 10.25. The icon therefore gets about
        // 15 percent of the width. A null description makes screen readers skip it.
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = null,
            modifier = Modifier
                .weight(1.5f)
                .padding(vertical = 8.dp),
            tint = red
        )

        // With weight 7 of 10.25, the text column takes about 68 percent of the row width.
        Column(
            modifier = Modifier
                .weight(7f)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(title),
                color = red,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.body2
            )

            // The subtitle has a 15sp line height, which keeps wrapped lines tight.
            Text(
                text = stringResource(id = subtitle),
                color = gray450,
                lineHeight = 15.sp,
                style = MaterialTheme.typography.body2
            )
        }

        // The close icon has no click handler of its own. A tap on it reaches the row's clickable,
        // and fillMaxHeight centres it against the full card height.
        Box(
            modifier = Modifier
                .weight(1.5f)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = gray450
            )
        }

    }
}

@Preview
@Composable
private fun CustomSnackBarPreview() {
    // The preview passes an empty onDismiss, so tapping the card does nothing.
    CustomSnackBar(
        Modifier,
        R.string.error_server_maintenance_title,
        R.string.error_server_maintenance_subtitle,
        onDismiss = {}
    )
}
