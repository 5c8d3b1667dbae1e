/*
 * Holds a tag's id, optional name and checked state, with a defaulted selection string.
 */
package org.evlazo.academy.domain.model.learningspace

data class LearningSpaceTagsModel(
    val id: Int,
    val name: String?,
    val isChecked: Boolean,
    val selectedTagsString: String = ""
)
