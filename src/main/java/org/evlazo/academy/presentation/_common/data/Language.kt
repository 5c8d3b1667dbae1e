/*
 * Lists six languages with title resources and two-letter codes; getLanguageByCode matches the
 * code exactly, so "EN", "en-US" or unknown codes give ENGLISH.
 */
package org.evlazo.academy.presentation._common.data

import androidx.annotation.StringRes
import org.evlazo.academy.R

enum class Language(@StringRes val titleId: Int, val code: String) {
	ARABIC(R.string.data_language_ar, "ar"),
	CHINESE(R.string.data_language_zh, "zh"),
	ENGLISH(R.string.data_language_en, "en"),
	FRENCH(R.string.data_language_fr, "fr"),
	RUSSIAN(R.string.data_language_ru, "ru"),
	SPANISH(R.string.data_language_es, "es");

	companion object {
		fun getLanguageByCode(code: String) = entries.firstOrNull { it.code == code } ?: ENGLISH
	}
}
