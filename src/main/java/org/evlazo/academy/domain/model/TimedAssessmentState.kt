/*
 * Lists the timed assessment states, each with a lowercase label; getByLabel maps a label back to
 * its state.
 */
package org.evlazo.academy.domain.model

enum class TimedAssessmentState(val label:String){
    LOADING("loading"),
    NOT_STARTED("not_started"),
    STARTED("started"),
    SUBMITTED("submitted"),
    CANCELLED("cancelled"),

    ;
    companion object{
        fun getByLabel(label:String): TimedAssessmentState {
           // Matching is exact and case-sensitive, and an unknown label falls back to NOT_STARTED
           // instead of failing.
           return entries.firstOrNull { it.label == label } ?: NOT_STARTED
        }

    }
}
