/*
 * Defines three horizontal positions for an arrow: left, center and right.
 */
package org.evlazo.academy.presentation.progress.composable.grades

enum class ArrowPosition { LEFT, CENTER, RIGHT }
