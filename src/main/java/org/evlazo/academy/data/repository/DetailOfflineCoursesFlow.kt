/*
 * Presents stored course detail entity lists as domain model lists, converting each emission only
 * when it is collected.
 */
package org.evlazo.academy.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.evlazo.academy.data.local.entity.course.CourseDetailEntity
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel

class DetailOfflineCoursesFlow(
    private val source: Flow<List<CourseDetailEntity>>,
) : Flow<List<CourseDetailModel>> {

    /**
     * Each collect call collects the source anew through a converting
     * DetailOfflineCoursesCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<CourseDetailModel>>) =
        source.collect(DetailOfflineCoursesCollector(collector))
}
