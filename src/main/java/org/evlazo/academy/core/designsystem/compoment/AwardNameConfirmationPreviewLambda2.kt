/*
 * A single shared callback that takes no arguments and does nothing.
 */
package org.evlazo.academy.core.designsystem.compoment

private object AwardNameConfirmationPreviewLambda2 : Function0<Unit> {
    override fun invoke() {
    }
}
