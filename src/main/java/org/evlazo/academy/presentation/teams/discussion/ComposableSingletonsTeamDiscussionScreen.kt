/*
 * Keeps five composable lambdas as fields of one singleton object, each created once by
 * composableLambdaInstance under its own fixed key and cast to the function type its callers
 * expect. Two take a LazyItemScope receiver, so they can only run as item content inside a lazy
 * list; the other three have no receiver. The last two build DiscussionActionButton and
 * DiscussionAnswer from fixed values with empty callbacks, so interacting with them changes no
 * state.
 */
package org.evlazo.academy.presentation.teams.discussion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Date

import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionResponseModel
import org.evlazo.academy.presentation._common.ui.LoadingRow
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionActionButton
import org.evlazo.academy.presentation.discussion.post.composable.DiscussionAnswer

object `ComposableSingletons$TeamDiscussionScreenKt` {
    internal var `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = 1854607229,
        tracked = false,
        block = @Composable {
            // The label comes from a string resource, so it follows the device locale.
            Icon(
                imageVector = Icons.Default.PostAdd,
                contentDescription = stringResource(R.string.discussions_post_add),
            )
        },
    ) as @Composable () -> Unit

    /**
     * Because of the LazyItemScope receiver, this must be invoked as an item body in a lazy list;
     * it shows LoadingRow.
     */
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1432461499,
        tracked = false,
        block = @Composable { LoadingRow() },
    ) as @Composable LazyItemScope.() -> Unit

    /**
     * Adds 32 dp of vertical space at the item position where it is placed.
     */
    internal var `lambda-3`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        key = 1318661810,
        tracked = false,
        block = @Composable { Spacer(Modifier.height(32.dp)) },
    ) as @Composable LazyItemScope.() -> Unit

    internal var `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        key = 1919422703,
        tracked = false,
        block = @Composable {
            // The count shown is the literal text "33", and onAction does nothing.
            DiscussionActionButton(
                imageVector = Icons.Filled.ThumbUp,
                text = "33",
                onAction = {},
            )
        },
    ) as @Composable () -> Unit

    internal var `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        key = 728222388,
        tracked = false,
        block = @Composable {
            // The model is given positionally: two empty strings, fixed text, the numbers 1 and
            // 10, false, and two Date() values that take the current time each time this block
            // runs.
            DiscussionAnswer(
                response = DiscussionResponseModel(
                    "",
                    "Mario Luigi",
                    "Learner",
                    "",
                    "We're excited to have you join us for this course, and we want to encourage you to use the discussion forum as a place to introduce...",
                    1,
                    10,
                    false,
                    Date(),
                    Date(),
                ),
                toSubComments = {},
                onLike = {},
                onOptionClick = {},
            )
        },
    ) as @Composable () -> Unit
}
