package org.evlazo.academy.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import org.evlazo.academy.R
import org.evlazo.academy.testing.AppHarness
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAccountTest {
    @get:Rule
    val app = AppHarness()

    private fun text(id: Int) = app.context.getString(id)

    private fun shows(id: Int) = app.compose.onAllNodesWithText(text(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `A1 launch shows the start screen`() {
        app.launch()
        assertTrue(shows(R.string.welcome_start_learning_button))
    }

    @Test
    fun `A3 the start screen opens the terms page`() {
        app.launch()
        val footer = app.compose.onNodeWithText(text(R.string.terms_and_conditions), substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        footer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val end = layouts[0].getBoundingBox(layouts[0].layoutInput.text.length - 3).center
        footer.performTouchInput { click(end) }
        app.settle()
        assertTrue(shows(R.string.terms_and_conditions))
    }
}
