/*
 * Lists the four status values a CourseDateBlockModel event can hold.
 */
package org.evlazo.academy.presentation.progress.domain_progress.models

enum class EventStatus {
    TODAY,
    DUE_NEXT,
    NOT_RELEASED,
    DEFAULT
}
