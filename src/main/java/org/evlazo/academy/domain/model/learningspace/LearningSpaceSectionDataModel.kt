/*
 * One named section with an optional title, an enabled flag and an optional int icon.
 */
package org.evlazo.academy.domain.model.learningspace

class LearningSpaceSectionDataModel(
    val name: String,
    val title: String?,
    val isEnabled: Boolean,
    val icon: Int?
) {
}
