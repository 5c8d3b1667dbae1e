/*
 * Wraps a collector of course detail models so that each emitted list of stored entities is
 * converted to models before it is passed on.
 */
package org.evlazo.academy.data.repository

import kotlinx.coroutines.flow.FlowCollector
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel

class DetailOfflineCoursesCollector<T>(
    private val collector: FlowCollector<List<CourseDetailModel>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a list of CourseDetailEntity, since the cast is unchecked.
        collector.emit((value as List<CourseDetailEntity>).map { it.toCourseDetailModel() })
    }
}
