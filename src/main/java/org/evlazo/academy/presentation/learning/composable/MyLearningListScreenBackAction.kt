/*
 * Wraps navigationBack as a function with no arguments, so the result navigator and view model it
 * holds can be handed over as a plain back callback.
 */
package org.evlazo.academy.presentation.learning.composable

import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.evlazo.academy.presentation.learning.MyLearningNavigationResult
import org.evlazo.academy.presentation.learning.MyLearningViewModel

internal class MyLearningListScreenBackAction(
    private val resultNavigator: ResultBackNavigator<MyLearningNavigationResult>,
    private val viewModel: MyLearningViewModel
) : () -> Unit  {

    override fun invoke() {
        navigationBack(
            resultNavigator = resultNavigator,
            viewModel = viewModel,
        )
    }
}
