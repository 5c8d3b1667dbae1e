/*
 * Enumerates chapter states; getState picks one from four flags, checked in a fixed priority
 * order.
 */
package org.evlazo.academy.presentation.course.enrolled

enum class ChapterState {
    Text,
    ReleaseLock,
    Lock,
    Available,
    Quizz,
    Graded;

    companion object {
        /**
         * Earlier flags win, so isPreRequisiteLock=true and isNotReleased=true give Lock, and all
         * four false give Available.
         */
        fun getState(
            isPreRequisiteLock: Boolean,
            isNotReleased: Boolean,
            isGraded: Boolean,
            isTimedAssessment: Boolean
        ): ChapterState =
            if (isPreRequisiteLock) Lock
            else if (isNotReleased) ReleaseLock
            else if (isGraded) Graded
            else if (isTimedAssessment) Quizz
            else Available
    }
}
