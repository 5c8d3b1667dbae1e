package org.evlazo.academy.start

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val app = AppHarness()

    @Test
    fun `a new user signs in and lands on onboarding`() {
        app.launch()
        app.compose.onNodeWithText(app.context.getString(R.string.welcome_start_learning_button)).performClick()
        app.completeBrowser()
        app.settle(5_000)
        app.compose.onNodeWithText(app.context.getString(R.string.onboarding_steps_general)).assertIsDisplayed()
    }
}
