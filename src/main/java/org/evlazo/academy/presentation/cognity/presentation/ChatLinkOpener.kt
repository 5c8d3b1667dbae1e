/*
 * Function object that parses the given string into a Uri and hands it, with the background color
 * and launcher, to IntentUtil to open a Custom Tab.
 */
package org.evlazo.academy.presentation.cognity.presentation

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import org.evlazo.academy.util.IntentUtil

/** Opens a link in a Chrome Custom Tab. */
internal class ChatLinkOpener(
    private val backgroundColor: Int,
    private val launcher: ActivityResultLauncher<Intent>?,
) : (String) -> Unit {
    override fun invoke(uri: String) {
        // The launcher is nullable and is passed through as is; this class adds no null check.
        IntentUtil.launchCustomChromeTab(
            uri = Uri.parse(uri),
            backgroundColor = backgroundColor,
            launcher = launcher
        )
    }
}
