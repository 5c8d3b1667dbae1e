/*
 * Maps credential award type strings to display text resources.
 */
package org.evlazo.academy.domain.model.courseStructure

import org.evlazo.academy.R

enum class CredentialAwardType(val type: String, val textId: Int) {
    PASS_ASSESSMENT("PASS_ASSESSMENT", R.string.credentials_assessment),
    COMPLETE_ASSESSMENT("COMPLETE_SECTION", R.string.credentials_activity);


    companion object {
        fun getByType(type: String?): CredentialAwardType {
            // Unmatched or null types fall back to PASS_ASSESSMENT; COMPLETE_ASSESSMENT matches
            // the string COMPLETE_SECTION, not its own name.
            return values().find { it.type == type } ?: PASS_ASSESSMENT
        }
    }
}
