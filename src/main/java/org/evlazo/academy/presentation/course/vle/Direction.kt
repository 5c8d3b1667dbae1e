/*
 * Two fixed directions, previous and next; the enum has no fields or behaviour of its own.
 */
package org.evlazo.academy.presentation.course.vle

enum class Direction {
    PREVIOUS, NEXT
}
