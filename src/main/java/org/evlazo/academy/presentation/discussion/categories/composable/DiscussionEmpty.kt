/*
 * Shows a centred placeholder, an illustration above a fixed message, for a discussion category
 * with no posts, and includes a preview of it.
 */
package org.evlazo.academy.presentation.discussion.categories.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R

@Composable
fun DiscussionEmpty() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The Column wraps its content, so the outer Box centres the whole image-and-text group on
        // screen.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_discussion),
                contentDescription = null
            )
            // The 64dp horizontal padding narrows the message, so the centred text wraps into a
            // compact block under the image.
            Text(
                text = "There are no posts in this discussion category yet.",
                modifier = Modifier.padding(vertical = 8.dp, horizontal = 64.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview
private fun DiscussionEmptyPreview() {
    DiscussionEmpty()
}
