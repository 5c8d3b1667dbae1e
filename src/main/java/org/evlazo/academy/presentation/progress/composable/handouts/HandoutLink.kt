/*
 * Holds a titled group of handout links, shown in order.
 */
package org.evlazo.academy.presentation.progress.composable.handouts

data class HandoutLink(
    val title: String,
    val links: List<HandoutLinkDetail>
)
