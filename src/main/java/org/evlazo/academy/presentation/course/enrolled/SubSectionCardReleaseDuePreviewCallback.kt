/*
 * Function object usable wherever () -> Unit is expected; invoke does nothing.
 */
package org.evlazo.academy.presentation.course.enrolled

internal object SubSectionCardReleaseDuePreviewCallback : () -> Unit {
    override fun invoke() = Unit
}
