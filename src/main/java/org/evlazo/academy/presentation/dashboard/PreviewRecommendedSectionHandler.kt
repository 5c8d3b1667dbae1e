/*
 * Matches the three-argument course-selected callback shape but does nothing.
 */
package org.evlazo.academy.presentation.dashboard

internal object PreviewRecommendedSectionHandler : (String, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Boolean) = Unit
}
