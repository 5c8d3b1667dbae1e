/*
 * A string-taking function object whose invocation does nothing.
 */
package org.evlazo.academy.presentation.onboarding

internal object DatePickerCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
