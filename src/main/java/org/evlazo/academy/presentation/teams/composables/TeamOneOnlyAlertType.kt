/*
 * Chooses which fill, border and text color set an alert uses.
 */
package org.evlazo.academy.presentation.teams.composables

enum class TeamOneOnlyAlertType {
    POSITIVE,
    INFO,
    WARNING
}
