/*
 * Reads the total count from a discovery results response, treating a missing count as 0.
 */
package org.evlazo.academy.data.repository

import org.evlazo.academy.data.network.response.CourseDiscoveryResponse
import org.evlazo.academy.data.network.response.constants.ListResultsResponse

internal val discoveryCoursesCount: suspend (ListResultsResponse<CourseDiscoveryResponse>) -> Int =
    { response -> response.count ?: 0 }
