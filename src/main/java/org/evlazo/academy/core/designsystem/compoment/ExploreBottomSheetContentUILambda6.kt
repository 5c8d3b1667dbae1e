/*
 * A shared no-op callback that accepts two strings and ignores both.
 */
package org.evlazo.academy.core.designsystem.compoment

private object ExploreBottomSheetContentUILambda6 : Function2<String, String, Unit> {
    override fun invoke(firstName: String, lastName: String) {
    }
}
