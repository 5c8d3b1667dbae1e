/*
 * Models where a long press happened: first the tab, then which course list within it.
 */
package org.evlazo.academy.core.designsystem.compoment.constants

/**
 * Both levels are sealed, so a when over it can be exhaustive without else.
 */
sealed class LongPressType {
    sealed class MyLearningTab : LongPressType() {
        data object InProgressCourses : MyLearningTab()
        data object CompletedCourses : MyLearningTab()
        data object StartingSoonCourses : MyLearningTab()
        data object ArchiveCourses : MyLearningTab()
    }

    sealed class HomeTab : LongPressType() {
        data object MyLearningCourses : HomeTab()
        data object RecommendedCourses : HomeTab()
        data object DiscoverCourses : HomeTab()
    }
}
