/*
 * Names every element a walkthrough can point at, as a sealed hierarchy with one branch per tour
 * and one for welcome cards, so a when over it can be exhaustive.
 */
package org.evlazo.academy.presentation.walk_through.data

import org.evlazo.academy.core.designsystem.customAnnotations.OrderAnnotation

sealed class WalkThroughComponents {
    sealed class HomeTourComponents : WalkThroughComponents() {
        /**
         * Order values count within each tour, and both tours number their three steps 1 to 3.
         */
        @OrderAnnotation.Order(1)
        object BottomNavigationBar : HomeTourComponents()

        @OrderAnnotation.Order(2)
        object RecommendedItem : HomeTourComponents()

        @OrderAnnotation.Order(3)
        object SearchIcon : HomeTourComponents()

    }

    sealed class VLETourComponents : WalkThroughComponents() {

        @OrderAnnotation.Order(1)
        object TopBottomBarClick : VLETourComponents()

        @OrderAnnotation.Order(2)
        object TopBottomBarSwipe : VLETourComponents()

        @OrderAnnotation.Order(3)
        object BottomListMenu : VLETourComponents()
    }

    /**
     * Welcome cards carry no Order annotation, unlike the tour steps.
     */
    sealed class WelcomeCardComponent : WalkThroughComponents() {

        object HomeWelcomeCardComponent : WelcomeCardComponent()

        object VLEWelcomeCardComponent : WelcomeCardComponent()

    }
}
