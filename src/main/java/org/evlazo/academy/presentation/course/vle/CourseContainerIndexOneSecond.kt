/*
 * Returns 1 for every Int it receives, ignoring the argument.
 */
package org.evlazo.academy.presentation.course.vle

internal object CourseContainerIndexOneSecond : (Int) -> Int {
    override fun invoke(p1: Int) = 1
}
