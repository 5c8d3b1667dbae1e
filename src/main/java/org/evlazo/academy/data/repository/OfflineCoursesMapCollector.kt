/*
 * Collector that turns each emitted list of course detail entities into course models and forwards
 * the result downstream.
 */
package org.evlazo.academy.data.repository

import kotlinx.coroutines.flow.FlowCollector

import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.domain.model.courseStructure.CourseModel

class OfflineCoursesMapCollector<T>(private val collector: FlowCollector<List<CourseModel>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast without a check, so any non-list input throws here.
        collector.emit((value as List<CourseDetailEntity>).map(CourseDetailEntity::toCourseModel))
    }
}
