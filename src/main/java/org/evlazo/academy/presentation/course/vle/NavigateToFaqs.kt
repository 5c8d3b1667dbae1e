/*
 * Pushes the FAQs web view destination onto the captured navigator each time it is invoked, with
 * no extra navigation options.
 */
package org.evlazo.academy.presentation.course.vle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.evlazo.academy.presentation.destinations.FAQsWebViewScreenDestination

/** Navigates to FAQs WebView screen. */
internal class NavigateToFaqs(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(FAQsWebViewScreenDestination)
    }
}
