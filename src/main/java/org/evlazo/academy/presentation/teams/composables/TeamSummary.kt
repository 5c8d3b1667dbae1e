/*
 * Holds a team's name, a count and a display color, immutable.
 */
package org.evlazo.academy.presentation.teams.composables

import androidx.compose.ui.graphics.Color

class TeamSummary(val name: String, val count: Int, val color: Color)
