/*
 * Hands a URL string to other apps through Android intents: openURL views it with ACTION_VIEW, and
 * shareCourse sends it as plain text; empty strings are ignored.
 */
package org.evlazo.academy.presentation.course.about.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import org.evlazo.academy.R

fun openURL(
    context: Context,
    openURL: String
) {
    if (openURL.isNotEmpty()) {
        val uri = Uri.parse(openURL)
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = uri
        }
        context.startActivity(intent)
    }
}

fun shareCourse(
    context: Context,
    shareUrl: String
) {
    if (shareUrl.isNotEmpty()) {
        val shareTitle = context.getString(R.string.course_bottom_sheet_share)
        val intent = Intent().apply {
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            action = Intent.ACTION_SEND
            type = "text/plain"
        }
        // Wrapping the intent in a chooser makes the user pick the receiving app, under the share
        // title string.
        context.startActivity(Intent.createChooser(intent, shareTitle))
    }
}
