/*
 * Adapts a flow of cached course detail entities into a flow of course models. Each collection
 * subscribes to the source and wraps the downstream collector, so every emitted list is converted.
 */
package org.evlazo.academy.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.domain.model.courseStructure.CourseModel

class OfflineCoursesFlow(private val source: Flow<List<CourseDetailEntity>>): Flow<List<CourseModel>> {
    override suspend fun collect(collector: FlowCollector<List<CourseModel>>) {
        source.collect(OfflineCoursesMapCollector(collector))
    }
}
