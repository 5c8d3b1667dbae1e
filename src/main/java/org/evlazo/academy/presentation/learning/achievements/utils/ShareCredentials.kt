/*
 * Opens the system share sheet to send a credential URL as plain text, titled with a localized
 * share string.
 */
package org.evlazo.academy.presentation.learning.achievements.utils

import android.content.Context
import android.content.Intent
import org.evlazo.academy.R

object ShareCredentials {
    fun shareCredential(context: Context, url: String?) {
        val title = context.getString(R.string.course_bottom_sheet_share)
        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The chooser wrapper makes the user pick a target app each time instead of reusing a
        // default.
        context.startActivity(Intent.createChooser(intent, title))

    }
}
