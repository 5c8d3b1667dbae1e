/*
 * Lists the languages offered as a secondary language, pairing a string resource for the displayed
 * name with a short language code; getLanguageByCode turns a stored code back into an entry.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R

enum class SecondaryLanguage(val titleId:Int, val code:String) {
    ARABIC(R.string.data_language_ar,  "ar"),
    CHINESE(R.string.data_language_zh, "zh"),
    ENGLISH(R.string.data_language_en, "en"),
    FRENCH(R.string.data_language_fr, "fr"),
    RUSSIAN(R.string.data_language_ru, "ru"),
    SPANISH(R.string.data_language_es, "es"),
    AMHARIC(R.string.data_language_am, "am"),
    BOSNIAN(R.string.data_language_bs, "bs"),
    CZECH(R.string.data_language_cs, "cs"),
    ESTONIAN(R.string.data_language_et, "et"),
    /**
     * The code here is "tl", so a lookup with "fil" matches nothing and falls back to ENGLISH.
     */
    FILIPINO(R.string.data_language_tl, "tl"),
    HAUSA(R.string.data_language_ha, "ha"),
    HINDI(R.string.data_language_hi, "hi"),
    CROATIAN(R.string.data_language_hr, "hr"),
    ARMENIAN(R.string.data_language_hy, "hy"),
    INDONESIAN(R.string.data_language_id, "id"),
    ITALIAN(R.string.data_language_it, "it"),
    LITHUANIAN(R.string.data_language_lt, "lt"),
    POLISH(R.string.data_language_pl, "pl"),
    PORTUGUESE(R.string.data_language_pt, "pt"),
    ROMANIAN(R.string.data_language_ro, "ro"),
    SLOVENIAN(R.string.data_language_sl, "sl"),
    TURKISH(R.string.data_language_tr, "tr"),
    UKRAINIAN(R.string.data_language_uk, "uk"),
    VIETNAMESE(R.string.data_language_vi, "vi");

    companion object{
        fun getLanguageByCode(code:String):SecondaryLanguage{
            // Codes are compared exactly and case-sensitively, so "FR" or "fr-CA" matches nothing
            // and returns ENGLISH rather than null.
            return values().firstOrNull { it.code == code } ?: ENGLISH
        }
    }
}
