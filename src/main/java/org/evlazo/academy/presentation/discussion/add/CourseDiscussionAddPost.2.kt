package org.evlazo.academy.presentation.discussion.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.presentation._common.getSwitchBottomSheetState
import org.evlazo.academy.presentation._common.composable.SheetContentRemote
import org.evlazo.academy.presentation._common.composable.WhoModalBottomSheetList
import org.evlazo.academy.presentation._common.ui.WHOAcademyTheme

/**
 * categories must not be empty, because the preselection falls back to categories.first(), which
 * throws on an empty list.
 */
@Composable
fun CourseDiscussionAddPost(
    categories: List<DiscussionTopicCategoryModel>,
    currentCategory: String,
    isSubmitPostOngoing: Boolean,
    onNavigationClick: () -> Unit,
    onActionClick: (categoryId: String, title: String, question: String, isAnonymous: Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Placeholder only; the preselection below overwrites it before anything reads it.
    val categoryState = remember { mutableStateOf(DiscussionTopicCategoryModel("", "")) }
    // These states are passed down as MutableState so the content composable writes the fields
    // directly and the top bar reads the same values.
    val titleState = remember { mutableStateOf(TextFieldValue()) }
    val questionState = remember { mutableStateOf(TextFieldValue()) }
    val isAnonymousState = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val (stateBottomSheet, switchState) = getSwitchBottomSheetState()

    // Preselect the category named by currentCategory, falling back to the first one
    categoryState.value = categories.find { model ->
        model.name == currentCategory
    } ?: categories.first()

    // Each item comes from categories itself, so the lookup by id always finds a match.
    val categoriesSheetContents = categories.map { item ->
        SheetContentRemote(
            item.name,
            onSheetItemClick = {
                categoryState.value = categories.first { category ->
                    category.id == item.id
                }

                switchState()
            }
        )
    }

    // System back takes the same path as the top bar's navigation button.
    BackHandler(onBack = { onNavigationClick() })
    WhoModalBottomSheetList(sheetState = stateBottomSheet, contents = categoriesSheetContents) {
        Scaffold(
            topBar = {
                CourseDiscussionAddPostTopBar(
                    onNavigationClick = onNavigationClick,
                    isSubmitPostOngoing = isSubmitPostOngoing,
                    title = titleState.value,
                    question = questionState.value,
                    onActionClick = {
                        focusManager.clearFocus()
                        onActionClick(
                            categoryState.value.id,
                            titleState.value.text,
                            questionState.value.text,
                            isAnonymousState.value,
                        )
                    },
                )
            },
            content = {
                CourseDiscussionAddPostContent(
                    scrollState = scrollState,
                    isSubmitPostOngoing = isSubmitPostOngoing,
                    onSwitchStateBottomSheet = switchState,
                    category = categoryState,
                    title = titleState,
                    scope = scope,
                    question = questionState,
                    isAnonymous = isAnonymousState,
                )
            }
        )
    }
}

/**
 * A title of only spaces fails, and so does one of 256 characters; 255 is the upper bound.
 */
fun isTitleValid(title: TextFieldValue): Boolean {
    return (title.text.isNotBlank() && title.text.length <= 255)
}

/**
 * Same rule as the title, but the question may be up to 300 characters.
 */
fun isQuestionValid(question: TextFieldValue): Boolean {
    return (question.text.isNotBlank() && question.text.length <= 300)
}

@Preview(showBackground = true)
@Composable
private fun CourseDiscussionAddPostPreview() {
    WHOAcademyTheme {
        CourseDiscussionAddPostPreviewContent()
    }
}
