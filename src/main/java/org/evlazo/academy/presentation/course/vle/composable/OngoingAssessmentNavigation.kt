/*
 * Names a pending navigation step: none, previous or next.
 */
package org.evlazo.academy.presentation.course.vle.composable

enum class OngoingAssessmentNavigation { NONE, PREVIOUS,  NEXT }
