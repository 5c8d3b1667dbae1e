/*
 * Holds a lang value, a code, and whether the entry is primary.
 */
package org.evlazo.academy.domain.model.constants

data class LanguageItem(
    val lang: String,
    val code: String,
    val isPrimary: Boolean
)
