/*
 * Lists the progress screen tabs in order, each holding the string resource id of its title.
 */
package org.evlazo.academy.presentation.progress.composable

import org.evlazo.academy.R

enum class ProgressTab(val title: Int) {
    OVERVIEW(R.string.tab_overview),
    GRADES(R.string.tab_grades),
    DATES(R.string.tab_dates),
    HANDOUTS(R.string.tab_handouts),
}
