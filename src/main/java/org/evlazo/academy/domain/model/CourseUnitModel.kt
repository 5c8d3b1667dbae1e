/*
 * One course unit's id, location and type; completed is mutable, so changing it alters equals and
 * hashCode.
 */
package org.evlazo.academy.domain.model

import org.evlazo.academy.domain.model.courseStructure.CourseUnitType

data class CourseUnitModel(
    val id: String,
    val title: String,
    val path: String,
    val url:String,
    val type: CourseUnitType,
    var completed:Boolean,
    )
