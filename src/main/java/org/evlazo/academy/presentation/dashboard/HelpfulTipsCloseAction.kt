/*
 * Wraps a close callback; invoking this runs the wrapped lambda.
 */
package org.evlazo.academy.presentation.dashboard

@JvmInline
internal value class HelpfulTipsCloseAction(val onHelpfulTipsClose: () -> Unit) : () -> Unit {
    override fun invoke() = onHelpfulTipsClose()
}
