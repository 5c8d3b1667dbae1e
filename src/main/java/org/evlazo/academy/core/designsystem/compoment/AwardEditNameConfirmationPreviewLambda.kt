/*
 * A shared no-op callback that accepts two strings and ignores both.
 */
package org.evlazo.academy.core.designsystem.compoment

private object AwardEditNameConfirmationPreviewLambda : Function2<String, String, Unit> {
    override fun invoke(firstname: String, lastname: String) {
    }
}
