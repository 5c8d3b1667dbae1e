/*
 * Builds the Compose screens for writing a new course discussion post. CourseDiscussionAddPost
 * keeps the category, title, question and anonymous flag as remembered MutableState objects. It
 * hands the same objects to TopBarContent and CourseDiscussionAddPostContent, while a bottom sheet
 * of categories writes the picked category back into that state. CourseDiscussionAddPostForm is a
 * separate form with its own plain strings and a dropdown menu, and it reports each change through
 * onPostChange. isTitleValid and isQuestionValid reject blank text and cap its length.
 */
package org.evlazo.academy.presentation.discussion.add

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.presentation._common.composable.SheetContentRemote
import org.evlazo.academy.presentation._common.composable.WhoModalBottomSheetList
import org.evlazo.academy.presentation._common.getSwitchBottomSheetState
import org.evlazo.academy.presentation._common.ui.robotoTypography

/**
 * categories must hold at least one entry: when no name matches currentCategory,
 * categories.first() throws NoSuchElementException on an empty list.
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
    // Preselects the category named by currentCategory, falling back to the first one, on the
    // first composition only, so a category picked in the sheet stays.
    val categoryState = remember {
        mutableStateOf(categories.find { model -> model.name == currentCategory } ?: categories.first())
    }
    // Title and question start as empty TextFieldValue and the anonymous flag as false. They are
    // passed on as MutableState so the child composables read and write them directly, without
    // callbacks back up to this function.
    val titleState = remember { mutableStateOf(TextFieldValue()) }
    val questionState = remember { mutableStateOf(TextFieldValue()) }
    val isAnonymousState = remember { mutableStateOf(false) }
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The destructured pair gives the sheet state for WhoModalBottomSheetList and a toggle, which
    // each category action calls after writing its choice.
    val (stateBottomSheet, switchState) = getSwitchBottomSheetState()

    // Rebuilt on every recomposition, one sheet row per category. A row's action finds the
    // category by id, so with categories A (id 1) and B (id 2), tapping "B" sets categoryState to
    // B and then toggles the sheet. The lookup always succeeds because each item comes from the
    // same list.
    val categoriesSheetContents = categories.map { item ->
        SheetContentRemote(
            item.name,
            onAction = {
                categoryState.value = categories.first { category ->
                    category.id == item.id
                }

                switchState()
            }
        )
    }

    // System back goes to the same onNavigationClick as the top bar's navigation, so both leave
    // the screen the same way.
    BackHandler(onBack = { onNavigationClick() })
    // The sheet wraps the whole Scaffold, so the category list is drawn over both the top bar and
    // the form.
    WhoModalBottomSheetList(sheetState = stateBottomSheet, sheetContentItems = categoriesSheetContents) {
        Scaffold(
            topBar = {
                TopBarContent(
                    onNavigationClick = onNavigationClick,
                    isSubmitPostOngoing = isSubmitPostOngoing,
                    focusManager = focusManager,
                    onActionClick = onActionClick,
                    topic = categoryState,
                    title = titleState,
                    question = questionState,
                    isAnonymous = isAnonymousState,
                )()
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
 * True only for non-blank text of at most 255 characters: "   " gives false, as does any
 * 256-character title.
 */
fun isTitleValid(title: TextFieldValue): Boolean {
    return (title.text.isNotBlank() && title.text.length <= 255)
}

/**
 * Same rule as isTitleValid but with a cap of 300 characters, so a 301-character question gives
 * false.
 */
fun isQuestionValid(question: TextFieldValue): Boolean {
    return (question.text.isNotBlank() && question.text.length <= 300)
}

/**
 * The form below the top bar: category (opens the sheet), title, question and the anonymous switch.
 */
@Composable
private fun CourseDiscussionAddPostContent(
    scrollState: LazyListState,
    isSubmitPostOngoing: Boolean,
    onSwitchStateBottomSheet: () -> Unit,
    category: MutableState<DiscussionTopicCategoryModel>,
    title: MutableState<TextFieldValue>,
    scope: CoroutineScope,
    question: MutableState<TextFieldValue>,
    isAnonymous: MutableState<Boolean>,
) {
    // Created once and handed to both TitleItem and QuestionItem, so the two items work with the
    // same FocusRequester instance.
    val questionFocusRequester = remember { FocusRequester() }
    LazyColumn(
        modifier = Modifier.padding(16.dp),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item { Text(stringResource(R.string.discussions_new_post_category_label)) }
        // TopicFieldContent returns a function that is invoked here with the LazyItemScope of this
        // item.
        item { TopicFieldContent(isSubmitPostOngoing, onSwitchStateBottomSheet, category)(this) }
        // TitleItem and QuestionItem both get the list's scrollState and the coroutine scope from
        // the parent screen.
        item { TitleItem(isSubmitPostOngoing, questionFocusRequester, title, scope, scrollState) }
        item { QuestionItem(isSubmitPostOngoing, questionFocusRequester, scope, scrollState, question) }
        item { PostSection(isAnonymous) }
    }
}

/**
 * Self-contained variant that keeps its own text state instead of the parent's MutableState
 * objects. topicId only seeds the selection on first composition; later changes to the argument
 * are ignored because of remember.
 */
@Composable
internal fun CourseDiscussionAddPostForm(
    topics: List<DiscussionTopicCategoryModel>,
    topicId: String,
    submitEnabled: Boolean,
    onSaveClick: () -> Unit,
    onPostChange: (String, String, String, Boolean) -> Unit,
) {
    var selectedTopicId by remember { mutableStateOf(topicId) }
    var title by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    // Controls whether the topic DropdownMenu is open; the overlay sets it and selection or
    // dismissal clear it.
    var expanded by remember { mutableStateOf(false) }

    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            Text(stringResource(R.string.discussions_new_post_category_label))
        }
        item {
            Box(modifier = Modifier.fillMaxWidth()) {
                // Shows the name of the selected topic, or an empty string when no topic has that
                // id, as in the preview with an empty list and "".
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = topics.firstOrNull { it.id == selectedTopicId }?.name.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    singleLine = true,
                    trailingIcon = {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                )
                // Covers the read-only field so a tap opens the topic menu
                Spacer(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable { expanded = true }
                )
                // Dismissing the menu by tapping outside only closes it and reports nothing.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // selectedTopicId is set before onPostChange, so the call carries the new id.
                    // The last argument is true only when title and body are both non-blank: title
                    // "Hi" with body "" gives false.
                    topics.forEach { topic ->
                        DropdownMenuItem(
                            onClick = {
                                selectedTopicId = topic.id
                                expanded = false
                                onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                            }
                        ) {
                            Text(topic.name)
                        }
                    }
                }
            }
        }

        item {
            Text(
                text = stringResource(R.string.discussions_new_post_title_label),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // Each keystroke stores the text and then reports the full post. Unlike isTitleValid, no
        // length limit is applied here.
        item {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = title,
                onValueChange = {
                    title = it
                    onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                },
                singleLine = true,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.discussions_new_post_title_placeholder),
                        style = robotoTypography.body1,
                    )
                }
            )
        }
        // Multi-line body field; it reports the same way as the title, with the body updated
        // before the call.
        item {
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = body,
                onValueChange = {
                    body = it
                    onPostChange(selectedTopicId, title, body, title.isNotBlank() && body.isNotBlank())
                },
                singleLine = false,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.discussions_new_post_body_placeholder),
                        style = robotoTypography.body1,
                    )
                }
            )
        }
    }
}

/**
 * Renders the standalone form with no topics and an empty id, so the category field is blank and
 * the menu has no items.
 */
@Preview
@Composable
private fun CourseDiscussionAddPostPreview() {
    MaterialTheme {
        CourseDiscussionAddPostForm(emptyList(), "", true, {}, { t, st, s, _ -> })
    }
}
