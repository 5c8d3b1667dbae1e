/*
 * Holds a timed assessment's duration, optional end time and state, plus a mutable time-left value
 * that defaults to zero.
 */
package org.evlazo.academy.domain.model

import java.util.Date

data class TimedAssessmentDetailModel(
    val duration:Long,
    val endsAt:Date?,
    val state: TimedAssessmentState,
    var timeLeft:Long=0
)
