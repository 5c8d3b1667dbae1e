package org.evlazo.academy.presentation.progress.composable.grades

// The position of the tooltip relative to the point
enum class TooltipAlignment { BottomCenter, TopCenter }
