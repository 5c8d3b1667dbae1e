/*
 * Holds ready-built composable lambdas as fields of one object, each made once through
 * composableLambdaInstance with tracking off and cast to a plain composable function type. Four of
 * them take a LazyItemScope receiver and emit only a Spacer, so they fit as lazy list item
 * content. The rest take no receiver and render MoreList, MyLearningTasksList or EnrolledCourses
 * with fixed or no arguments and no-op callbacks. The fields are set up when the object is
 * initialized, so every caller gets the same lambda instances. No other state is shared, and no
 * call order is required.
 */
package org.evlazo.academy.presentation.learning

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.evlazo.academy.core.designsystem.util.LocalSixtyPercentScreenHeight
import org.evlazo.academy.data.repository.FakeRepository

// Shared composable lambda instances used by the list items and previews of MyLearningScreen.
object `ComposableSingletons$MyLearningScreenKt` {
    /**
     * Emits a Spacer with only a start padding of 1.dp and no size modifier; lambda_3 and lambda_4
     * build exactly the same content.
     */
    internal val lambda_1: @Composable() (LazyItemScope.() -> Unit) = composableLambdaInstance(
        -72374864, false,
        @Composable { _: LazyItemScope ->
            Spacer(Modifier.padding(start = 1.dp))
        }) as @Composable() (LazyItemScope.() -> Unit)

    /**
     * The height is read from LocalSixtyPercentScreenHeight during composition, so this spacer
     * follows whatever value is provided at its place in the tree.
     */
    internal val lambda_2: @Composable() (LazyItemScope.() -> Unit) = composableLambdaInstance(
        143304056,
        false,
        @Composable { _: LazyItemScope ->
            Spacer(Modifier.height(LocalSixtyPercentScreenHeight.current))
        }) as @Composable() (LazyItemScope.() -> Unit)

    internal val lambda_3: @Composable() (LazyItemScope.() -> Unit) = composableLambdaInstance(
        1553984701,
        false,
        @Composable { _: LazyItemScope ->
            Spacer(Modifier.padding(start = 1.dp))
        }) as @Composable() (LazyItemScope.() -> Unit)

    internal val lambda_4: @Composable() (LazyItemScope.() -> Unit) = composableLambdaInstance(
        -417185356,
        false,
        @Composable { _: LazyItemScope ->
            Spacer(Modifier.padding(start = 1.dp))
        }) as @Composable() (LazyItemScope.() -> Unit)

    internal val lambda_5: @Composable() () -> Unit = composableLambdaInstance(2056711821, false, @Composable {
        // Passing a count of 0 renders MoreList with no items to show.
        MoreList(count = 0, onItemClick = { })
    }) as @Composable() () -> Unit

    internal val lambda_6: @Composable() () -> Unit = composableLambdaInstance(-2106605579, false, @Composable {
        // Same call with count 10, giving a populated MoreList next to the empty one above.
        MoreList(count = 10, onItemClick = {})
    }) as @Composable() () -> Unit

    internal val lambda_7: @Composable() () -> Unit = composableLambdaInstance(-1226168159, false, @Composable {
        // Uses MyLearningTasksList with its default arguments; lambda_8 renders the identical
        // content.
        MyLearningTasksList()
    }) as @Composable() () -> Unit

    internal val lambda_8: @Composable() () -> Unit = composableLambdaInstance(1716382632, false, @Composable {
        MyLearningTasksList()
    }) as @Composable() () -> Unit

    internal val lambda_9: @Composable() () -> Unit = composableLambdaInstance(1557789969, false, @Composable {
        // Not recommended, row shape, preview mode, with a courseCount of 3 against eight fake
        // courses from FakeRepository, so the count passed is smaller than the list supplied.
        EnrolledCourses(
            isRecommended = false,
            isRowShape = true,
            isPreviewMode = true,
            courseCount = 3,
            courses = FakeRepository.getFakeCourses(8),
            upNexts = listOf(),
            onCourseClick = { },
            onOpenSnackBar = { },
            onViewClick = {},
        )
    }) as @Composable() () -> Unit

    internal val lambda_10: @Composable() () -> Unit = composableLambdaInstance(-1825075709, false, @Composable {
        // Recommended variant in row shape, with a count of 5 against the same eight fake courses.
        EnrolledCourses(
            isRecommended = true,
            isRowShape = true,
            isPreviewMode = true,
            courseCount = 5,
            courses = FakeRepository.getFakeCourses(8),
            upNexts = listOf(),
            onCourseClick = {},
            onOpenSnackBar = {},
            onViewClick = {},
        )
    }) as @Composable() () -> Unit

    internal val lambda_11: @Composable() () -> Unit = composableLambdaInstance(1416147127, false, @Composable {
        // Non-row shape and not recommended, again with 5 against eight fake courses.
        EnrolledCourses(
            isRecommended = false,
            isRowShape = false,
            isPreviewMode = true,
            courseCount = 5,
            courses = FakeRepository.getFakeCourses(8),
            upNexts = listOf(),
            onCourseClick = { },
            onOpenSnackBar = { },
            onViewClick = { },
        )
    }) as @Composable() () -> Unit

    internal val lambda_12: @Composable() () -> Unit = composableLambdaInstance(-1651355922, false, @Composable {
        // Empty input: zero count, no courses and no up-next items, still in preview mode.
        EnrolledCourses(
            isRecommended = false,
            isRowShape = false,
            isPreviewMode = true,
            courseCount = 0,
            courses = listOf(),
            upNexts = listOf(),
            onCourseClick = { },
            onOpenSnackBar = { },
            onViewClick = { },
        )
    }) as @Composable() () -> Unit

    internal val lambda_13: @Composable() () -> Unit = composableLambdaInstance(-1124422549, false, @Composable {
        // Same empty input as lambda_12 but with isPreviewMode false, the only EnrolledCourses
        // variant here with preview mode off.
        EnrolledCourses(
            isRecommended = false,
            isRowShape = false,
            isPreviewMode = false,
            courseCount = 0,
            courses = listOf(),
            upNexts = listOf(),
            onCourseClick = { },
            onOpenSnackBar = { },
            onViewClick = { },
        )
    }) as @Composable() () -> Unit
}
