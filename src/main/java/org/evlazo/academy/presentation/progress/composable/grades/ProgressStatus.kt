package org.evlazo.academy.presentation.progress.composable.grades

import androidx.compose.ui.graphics.Color

import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.presentation._common.ui.green150
import org.evlazo.academy.presentation._common.ui.green50
import org.evlazo.academy.presentation._common.ui.greenDark
import org.evlazo.academy.presentation._common.ui.orange
import org.evlazo.academy.presentation._common.ui.orangeBG
import org.evlazo.academy.presentation._common.ui.red10
import org.evlazo.academy.presentation._common.ui.orange10
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.blue01

/**
 * Represents the progress and status of an assignment or course item.
 * This enum defines different states with associated UI elements like colors, background colors,
 * gradients, and icons for visual representation.
 */
enum class ProgressStatus(
    val mainColor: Color,
    val trackBackground: Color,
    val gradient: List<Color>,
    val icon: Int,
) {
    /**
     * Represents an assignment or activity that is currently in progress.
     * Typically styled with green tones to indicate an active state.
     */
    IN_PROGRESS(
        green150,
        green50,
        listOf(greenDark, green150),
        AcademyIcon.star
    ),

    /**
     * Represents an assignment or activity that has been successfully completed.
     * Uses similar styling to IN_PROGRESS with green tones.
     */
    COMPLETED(
        green150,
        green50,
        listOf(greenDark, green150),
        AcademyIcon.star
    ),

    /**
     * Represents an assignment or activity that is overdue or late.
     * Styled with orange/red tones and a warning icon to draw attention.
     */
    LATE(
        orange,
        orangeBG,
        listOf(red10, orange10),
        AcademyIcon.warningFilled
    ),

    /**
     * Represents an assignment or activity that hasn't been started yet.
     * Styled with blue tones to indicate an inactive state.
     */
    NOT_STARTED(
        blue700,
        blue01,
        listOf(blue01, blue01),
        AcademyIcon.star
    )
}
