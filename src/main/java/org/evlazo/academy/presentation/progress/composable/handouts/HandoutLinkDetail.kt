/*
 * Holds one link's display title and the path it points to.
 */
package org.evlazo.academy.presentation.progress.composable.handouts

data class HandoutLinkDetail(
    val title: String,
    val path: String
)
