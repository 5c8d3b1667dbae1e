/*
 * Pairs a language code with the string resource ID of its display name.
 */
package org.evlazo.academy.domain.model

import androidx.annotation.StringRes

data class LanguageModel(
        val code:String,
        @StringRes val name:Int
)
