/*
 * Two timer states, cancelled or running; no transitions between them are defined here.
 */
package org.evlazo.academy.presentation.course.vle

enum class TimerState {
    CANCEL, RUNNING
}
