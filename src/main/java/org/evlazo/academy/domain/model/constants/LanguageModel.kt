/*
 * Holds a language code paired with its lang value.
 */
package org.evlazo.academy.domain.model.constants

data class LanguageModel(
    val code: String,
    val lang: String
)
