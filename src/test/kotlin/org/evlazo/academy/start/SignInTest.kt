/*
 * Drives the sign-in flow through the harness from the start button. One test completes the
 * browser step and expects onboarding. The other answers the authorization activity with an
 * access-denied error and expects the start button to be usable again.
 */
package org.evlazo.academy.start

import android.app.Activity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import net.openid.appauth.AuthorizationException.AuthorizationRequestErrors
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.evlazo.academy.testing.waitForMain
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = AppHarness()

    @Test
    fun `a new user signs in and lands on onboarding`() {
        app.launch()
        app.compose.onNodeWithText(app.context.getString(R.string.welcome_start_learning_button)).performClick()
        app.completeBrowser()
        // A longer settle than usual, because onboarding only appears once the round trip after
        // the browser step has finished.
        app.settle(5_000)
        app.compose.onNodeWithText(app.context.getString(R.string.onboarding_steps_general)).assertIsDisplayed()
    }

    @Test
    fun `a sign-in the server refuses gives the start button back`() {
        app.launch()
        val start = app.compose.onNodeWithText(app.context.getString(R.string.welcome_start_learning_button))
        start.performClick()
        val shadow = shadowOf(app.activity)
        // The sign-in click starts the authorization activity asynchronously, so this polls until
        // it exists; peeking does not consume it, so the next line still gets it.
        waitForMain { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult.intent
        // The result code is OK but the intent carries ACCESS_DENIED, so the app must read the
        // error from the intent data rather than trust the result code.
        shadow.receiveResult(request, Activity.RESULT_OK, AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        app.settle()
        // The interaction found before the click looks its node up again by text, so this checks
        // the button as it is after recomposition.
        start.assertIsEnabled()
    }
}
