/*
 * Keeps one mutable list of course sections; setSections replaces its contents in place, so lists
 * returned by getSections see the change.
 */
package org.evlazo.academy.presentation.teams

import org.evlazo.academy.domain.model.courseStructure.CourseDetailSectionModel

class SectionManager {
    private var sectionList = ArrayList<CourseDetailSectionModel>()
    fun getSections(): List<CourseDetailSectionModel> = sectionList

    fun setSections(data: List<CourseDetailSectionModel>) {
        sectionList.clear()
        sectionList.addAll(data)
    }
}
