/*
 * Shows a bottom sheet over a dimmed full-screen backdrop, with a fixed "Filter by Language" title
 * followed by caller-supplied content. The outer box draws the backdrop and reports taps through
 * onCloseClick. The inner white box sits at the bottom and takes its own taps, so only taps
 * outside the sheet close it.
 */
package org.evlazo.academy.presentation.discovery.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme
import org.evlazo.academy.presentation._common.ui.black30

@Composable
fun AcademyRoundedBottomSheetView(onCloseClick: () -> Unit, internalCompose: @Composable () -> Unit){
    // Fills the whole screen with the translucent black30 scrim, so a tap anywhere outside the
    // sheet reaches onCloseClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(black30)
            .clickable(onClick = onCloseClick)
    ) {
        // The background is applied before the padding, so the white rounded area also covers the
        // 16dp side insets. The empty clickable takes taps on the sheet so they never reach the
        // outer close handler.
        Box(
            modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        //LAMBDA CONSUMED
                    }
                )
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center, // Align children horizontally
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Filter by Language",
                        modifier = Modifier.padding(top = 16.dp),
                        fontWeight = FontWeight.W500
                    )
                }
                // Caller content is drawn below the title, and the sheet's height grows to fit it.
                internalCompose()
            }

        }


    }

}

@Preview(showBackground = false)
@Composable
private fun RoundBottomSheetViewPreview(){
    WHOAcademyTheme {
        // A no-op close handler lets the preview render without any dismiss behaviour.
        AcademyRoundedBottomSheetView(
            onCloseClick = {},
        ) {
            // Previews the sheet with no language rows.
        }
    }
}
