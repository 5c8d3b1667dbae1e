/*
 * A single shared callback that takes no arguments and does nothing.
 */
package org.evlazo.academy.core.designsystem.compoment

private object AwardNameConfirmationPreview1Lambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
