/*
 * Lists the course cache categories, where each constant carries a string label such as
 * IN_PROGRESS with In_Progress.
 */
package org.evlazo.academy.data.repository

enum class CourseCacheType(val type: String) {
    IN_PROGRESS("In_Progress"),
    STARTING_SOON("Starting_Soon"),
    COMPLETED("Completed"),
    ARCHIVED("Archived"),
    DEFAULT("Default"),
    DISCOVERY("Discovery"),
    RANDOM("Random"),
    RECOMMENDED("Recommended");
}
