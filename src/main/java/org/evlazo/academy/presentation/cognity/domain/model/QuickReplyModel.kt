/*
 * A quick reply item whose two clickable flags are var, so they can change after construction.
 */
package org.evlazo.academy.presentation.cognity.domain.model

data class QuickReplyModel constructor(
    val contentType: String,
    val payload: String,
    val title: String,
    var isClickableItem: Boolean = false,
    var isReactionClickableItem: Boolean = false,
    val contentId: String = ""
)
