/*
 * Gathers info and about lists that reuse the CourseOverviewResponse nested types, along with
 * nullable text fields and a nullable tag list.
 */
package org.evlazo.academy.domain.model.couseoverview

import org.evlazo.academy.data.network.response.CourseOverviewResponse

data class CourseOverviewModel(
    val info : List<CourseOverviewResponse.Info>,
    val about : List<CourseOverviewResponse.About>,
    val shortDescription : String?,
    val prerequisite : String?,
    val audience : String?,
    val assessmentAndAwards : String?,
    val otherInfo : String?,
    val tags : List<String>?
)
