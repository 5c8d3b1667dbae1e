/*
 * Groups three link strings: an article, a Reddit link and a Wikipedia link.
 */
package org.evlazo.academy.domain.model

data class LinksModel(
    val article: String,
    val reddit: String,
    val wikipedia: String
)
