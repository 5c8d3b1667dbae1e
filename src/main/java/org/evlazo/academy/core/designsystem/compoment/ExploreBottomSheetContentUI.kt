/*
 * Renders the content of a course bottom sheet, choosing one of five layouts from the
 * BottomSheetType value the caller passes in. The explore layout builds a menu of
 * BottomSheetListItem rows. Each row appears or not depending on boolean flags for network,
 * download, enrollment, archive, award and learning space. The other layouts are confirmation
 * views for deleting a download, for unenrolling, and for confirming or editing the name shown on
 * an award. No layout changes bottomSheetType itself: taps only call the supplied callbacks, so
 * moving between views is up to the caller. Apart from the two name fields in the edit view, which
 * keep their own saveable state, all content is derived from the parameters on each recomposition.
 */
package org.evlazo.academy.core.designsystem.compoment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.compoment.constants.BottomSheetType
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.data.repository.FakeRepository
import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.presentation._common.composable.WhoRoundedButton
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue05
import org.evlazo.academy.presentation._common.ui.blue150
import org.evlazo.academy.presentation._common.ui.blue700
import org.evlazo.academy.presentation._common.ui.gray410
import org.evlazo.academy.presentation._common.ui.gray650
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._common.ui.red100
import org.evlazo.academy.presentation.setting.componets.WhoTextField
import org.evlazo.academy.util.AcademyTextStyles

/**
 * ExploreBottomSheetContentUI
 * This will create the ui content for ExploreCourse bottom sheet.
 * @param isNetworkConnection internet is available or not
 * @param bottomSheetType type of bottom Sheet View
 * @param onClickExploreCourseDetailsPageItem event trigger for course details item click
 * @param selectedCourseName represent selected course name
 * @param selectedCourseOrgName represent selected course organization name
 * @param isMyLearningCourse represent selected course is available in MyLearning or not.
 * @param isArchiveCourse represent selected course item is from learning or complete tab
 * @param isDownloadEnabled represent downloadable of course enabled or not.
 * @param isCourseDownloaded represent is downloaded or not
 * @param isLearningSpaceEnabled represent learning space enabled or not
 * @param isShowUnEnrollView represent un enroll item view option is available or not
 * @param onClickExploreOrgLearningSpaceItem event trigger for organization Learning Space item click
 * @param onClickShareCourse event trigger for course share item click
 * @param isShowEnrollView  represent enroll item view option is available or not
 * @param onClickDeletedDownloadBottomSheet event trigger for delete downloaded course item click
 * @param onClickUnEnrollItem event trigger for un enroll item click
 * @param onClickDeleteDownloadItem  event trigger for course delete download  item click
 * @param onClickDownloadItem  event trigger for course download item click
 * @param onClickReviewCourse event trigger for review course item click
 * @param onClickUnEnrollButton event trigger for un enroll button
 * @param onClickUnEnrollDismissButton event trigger for un enroll dismiss button
 * @param onClickEnrollItem event trigger for enroll item click
 */
@Composable
fun ExploreBottomSheetContentUI(
    isNetworkConnection: Boolean,
    bottomSheetType: BottomSheetType,
    onClickExploreCourseDetailsPageItem: () -> Unit,
    selectedCourseName: String,
    selectedCourseOrgName: String,
    isMyLearningCourse: Boolean = false,
    isAwardCourseCard: Boolean = false,
    isArchiveCourse: Boolean = false,
    isDownloadEnabled: Boolean = false,
    isCourseDownloaded: Boolean = false,
    isLearningSpaceEnabled: Boolean? = false,
    userProfileModel: UserProfileModel? = null,
    onClickExploreOrgLearningSpaceItem: () -> Unit,
    onClickShareCourse: () -> Unit,
    onClickShareAwardCourse: () -> Unit = {},
    isShowUnEnrollView: Boolean,
    onClickUnEnrollItem: () -> Unit,
    isShowEnrollView: Boolean,
    onClickEnrollItem: () -> Unit,
    onClickDeletedDownloadBottomSheet: () -> Unit = {},
    onClickDeleteDownloadItem: () -> Unit = {},
    onClickDownloadItem: () -> Unit = {},
    onClickReviewCourse: () -> Unit = {},
    onClickConfirmButton: (String, String) -> Unit = { _, _ -> },
    onClickEditAwardConfirmation: () -> Unit = {},
    onClickUnEnrollButton: () -> Unit,
    onClickUnEnrollDismissButton: () -> Unit,
) {
    // Any BottomSheetType value not listed here falls through to the empty else branch, so the
    // sheet renders no content for it.
    when (bottomSheetType) {
        // Explore menu rows keep a fixed order: title, download or delete-download, unenroll,
        // enroll, review, learn more, organization, share. Each row is added only when its
        // condition holds. Example: downloads enabled, course in My Learning, not yet downloaded,
        // offline, not archived and not an award card gives the title, Download and Share only.
        BottomSheetType.EXPLORE_BOTTOM_SHEET_VIEW -> {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The course name is capped at two lines, and with no overflow argument a longer
                // name is clipped, which is the Text default.
                Text(
                    text = selectedCourseName,
                    maxLines = 2,
                    style = AcademyTextStyles.textStyleLabelLarge(
                        gray410,
                        TextAlign.Start,
                        lineBreak = LineBreak(
                            strategy = LineBreak.Strategy.Simple,
                            strictness = LineBreak.Strictness.Default,
                            wordBreak = LineBreak.WordBreak.Default
                        )
                    )
                )

                // Download rows need both flags but do not depend on isNetworkConnection, so they
                // still show offline. isCourseDownloaded then picks exactly one of the two rows.
                if (isDownloadEnabled && isMyLearningCourse) {
                    if (isCourseDownloaded) {
                        // This row calls onClickDeletedDownloadBottomSheet, not
                        // onClickDeleteDownloadItem. The latter is wired only to the Delete button
                        // of the DELETED_OFFLINE_COURSE_BOTTOM_SHEET_VIEW branch.
                        BottomSheetListItem(
                            icon = AcademyIcon.myLearningCourseDeleteIcon,
                            title = stringResource(id = R.string.course_delete_download),
                            onItemClick = { onClickDeletedDownloadBottomSheet() },
                            color = gray700
                        )
                    } else {
                        BottomSheetListItem(
                            icon = AcademyIcon.cloudLearningDownload,
                            title = stringResource(id = R.string.course_download),
                            onItemClick = { onClickDownloadItem() },
                            color = gray700
                        )
                    }
                }
                // Everything in this block needs a connection. Offline, the menu shrinks to the
                // title, any download row and the share row.
                if (isNetworkConnection) {
                    // Unenroll and enroll are independent flags. If the caller sets both, both
                    // rows appear, with unenroll first.
                    if (isShowUnEnrollView) {
                        BottomSheetListItem(
                            icon = AcademyIcon.learnerUnenrolledIcon,
                            title = stringResource(id = R.string.course_unenroll_title),
                            onItemClick = { onClickUnEnrollItem() },
                            color = gray700
                        )
                    }
                    if (isShowEnrollView) {
                        BottomSheetListItem(
                            icon = AcademyIcon.enrollMultipleIcon,
                            title = stringResource(id = R.string.course_enroll_now),
                            onItemClick = { onClickEnrollItem() },
                            color = gray700
                        )
                    }

                    // The review row shows for award cards or archived courses; either flag alone
                    // is enough.
                    if (isAwardCourseCard || isArchiveCourse) {
                        BottomSheetListItem(
                            icon = AcademyIcon.reviewCourse,
                            title = stringResource(id = R.string.course_review_modules),
                            onItemClick = { onClickReviewCourse() },
                            color = gray700
                        )
                    }

                    // Learn more is the one row with no condition other than the connection, so it
                    // is always present when online.
                    BottomSheetListItem(
                        icon = AcademyIcon.credentialsInfo,
                        title = stringResource(id = R.string.course_learn_more),
                        onItemClick = { onClickExploreCourseDetailsPageItem() },
                        color = gray700
                    )

                    // A null isLearningSpaceEnabled is treated like false, so no organization row
                    // appears. The organization name is passed as the format argument of
                    // course_about_org.
                    isLearningSpaceEnabled?.let {
                        if (it) {
                            BottomSheetListItem(
                                icon = AcademyIcon.courseAboutOrg,
                                title = stringResource(
                                    id = R.string.course_about_org,
                                    selectedCourseOrgName
                                ),
                                onItemClick = { onClickExploreOrgLearningSpaceItem() },
                                color = gray700
                            )
                        }
                    }
                }

                // Archived courses never get a share row. This check sits outside the network
                // block, so for other courses the share row is shown offline too.
                if (!isArchiveCourse) {

                    // Award cards use the share_award label and callback, and every other card
                    // uses course_share. The same flag is tested again inside the click lambda, so
                    // the label and the callback always agree.
                    val shareLabelId = if (isAwardCourseCard) {
                        R.string.share_award
                    } else {
                        R.string.course_share
                    }

                    // Icon and title are passed positionally. onItemClick receives the row title
                    // as its argument, which this lambda ignores.
                    BottomSheetListItem(
                        AcademyIcon.courseShare,
                        stringResource(id = shareLabelId),
                        onItemClick = {
                            if (isAwardCourseCard) {
                                onClickShareAwardCourse()
                            } else {
                                onClickShareCourse()
                            }
                        },
                        color = gray700
                    )
                }
            }
        }

        // Delete-download confirmation. Its Cancel button reuses onClickUnEnrollDismissButton, so
        // one caller dismiss handler serves both this view and the unenroll view.
        BottomSheetType.DELETED_OFFLINE_COURSE_BOTTOM_SHEET_VIEW -> {
            DownloadOfflineCourseBottomSheetView(
                onClickDeleteDownloadItem = { onClickDeleteDownloadItem() },
                onClickUnEnrollDismissButton = { onClickUnEnrollDismissButton() }
            )
        }

        // In the unenroll confirmation, the destructive button calls onClickUnEnrollButton and the
        // text button calls the shared dismiss callback.
        BottomSheetType.UN_ENROLL_BOTTOM_SHEET_VIEW -> {
            UnenrollBottomSheetView(
                onClickUnEnrollButton = { onClickUnEnrollButton() },
                onClickUnEnrollDismissButton = { onClickUnEnrollDismissButton() }
            )
        }

        // With no userProfileModel the let block is skipped and this branch renders nothing; the
        // edit branch below behaves the same way.
        BottomSheetType.AWARD_NAME_CONFIRMATION -> {
            userProfileModel?.let {
                // fullName is only displayed. The confirm callback is built from firstName and
                // familyName, giving it the same (first, family) shape that the edit view sends
                // with the typed values.
                AwardNameConfirmation(
                    it.fullName,
                    { onClickConfirmButton(it.firstName, it.familyName) },
                    {
                        // The pencil icon only forwards to onClickEditAwardConfirmation. Showing
                        // the edit view depends on the caller changing bottomSheetType.
                        onClickEditAwardConfirmation()
                    }
                )
            }
        }

        // onClickConfirmButton is handed through unchanged; here it receives the edited names
        // instead of the profile's.
        BottomSheetType.AWARD_EDIT_NAME_CONFIRMATION -> {
            userProfileModel?.let {
                // The profile names only seed the initial values of the text fields.
                AwardEditNameConfirmation(
                    onClickConfirmButton,
                    it.firstName,
                    it.familyName,
                )
            }
        }

        else -> {}
    }
}

/**
 * Read-only name check: a title, a description, the name with an edit button beside it, and a
 * full-width confirm button. Both actions are argument-less callbacks, so the caller's lambdas
 * carry whatever name data they need.
 */
@Composable
private fun AwardNameConfirmation(
    fullName: String,
    onClickConfirmButton: () -> Unit,
    onClickEditAwardConfirmation: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.award_name_confirmation),
            style = AcademyTextStyles.textStyleSubTitleRegular(
                gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(id = R.string.award_name_confirmation_description),
            style = AcademyTextStyles.textStyleBodyMedium(
                textAlign = TextAlign.Center,
                color = gray700,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // SpaceBetween, together with the name's non-filling weight, keeps the edit button at the
        // end of the row while the name takes the remaining width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, false) measures the name against the width left after the fixed 40dp edit
            // button. A long name therefore wraps instead of pushing the button out of the row,
            // and the 8dp end padding keeps a gap between them.
            Text(
                text = fullName,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
                    .padding(end = 8.dp),
                style = AcademyTextStyles.textStyleHeadLineH5(color = black70)
            )
            // The circle is a fixed 40dp. Its 8dp padding comes after the background, so the blue
            // circle covers the full 40dp and the icon sits in the inner area.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        blue150,
                        CircleShape
                    )
                    .padding(8.dp)
                    .customRippleEffect(
                        onClick = onClickEditAwardConfirmation,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so accessibility services get no label for this edit
                // button.
                Icon(
                    painter = painterResource(id = AcademyIcon.editIcon),
                    contentDescription = null,
                    tint = blue700
                )
            }
        }

        // Confirm takes no arguments here, because the names were already bound by the caller's
        // lambda.
        WhoRoundedButton(
            modifier = Modifier
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = blue700
            ),
            text = stringResource(id = R.string.doConfirm),
            textStyle = AcademyTextStyles.textStyleButton(color = Color.White),
            onClick = { onClickConfirmButton() }
        )
    }
}

/**
 * Editable name form: two fields seeded from firstName and lastName, then a confirm button that
 * sends whatever is currently typed.
 */
@Composable
private fun AwardEditNameConfirmation(
    onClickConfirmButton: (String, String) -> Unit,
    firstName: String = "",
    lastName: String = "",
) {
    // rememberSaveable keeps the typed text across recomposition and configuration changes. The
    // parameters are read only on first composition. If the caller later passes different names
    // while this view stays composed, the fields keep their current text.
    var updateFirstName by rememberSaveable { mutableStateOf(firstName) }
    var updateLastName by rememberSaveable { mutableStateOf(lastName) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.award_name_confirmation),
            style = AcademyTextStyles.textStyleSubTitleRegular(
                gray700,
                textAlign = TextAlign.Center
            )
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(id = R.string.award_name_confirmation_description),
            style = AcademyTextStyles.textStyleBodyMedium(
                textAlign = TextAlign.Center,
                color = gray700,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // Adds 8dp on top of the Column's own 8dp spacing before the first field.
        Spacer(modifier = Modifier.height(8.dp))

        // ImeAction.Next here and Done on the last field only choose the keyboard's action key.
        // Any focus movement depends on WhoTextField.
        WhoTextField(
            value = updateFirstName,
            onTextValueChanged = {
                updateFirstName = it
            },
            labelId = R.string.award_first_name,
            keyboardOption = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        WhoTextField(
            value = updateLastName,
            onTextValueChanged = {
                updateLastName = it
            },
            labelId = R.string.award_last_name,
            keyboardOption = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        )

        // Values are sent exactly as typed, with no trimming or empty check, so a cleared field
        // sends an empty string. The asterisk is appended in code, outside the string resource, so
        // it appears in every locale.
        WhoRoundedButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = blue700
            ),
            text = stringResource(id = R.string.doConfirm) + "*",
            textStyle = AcademyTextStyles.textStyleButton(color = Color.White),
            onClick = {
                onClickConfirmButton(updateFirstName, updateLastName)
            }
        )

        // This note sits under the asterisked confirm button, in smaller gray text.
        Text(
            text = stringResource(id = R.string.award_name_confirmation_editing),
            style = AcademyTextStyles.textStyleBodySmall(
                textAlign = TextAlign.Center,
                color = gray410
            )
        )
    }
}

/**
 * Unenroll confirmation: a title, an explanation, a red destructive button and a text-only dismiss
 * button.
 */
@Composable
private fun UnenrollBottomSheetView(
    onClickUnEnrollButton: () -> Unit,
    onClickUnEnrollDismissButton: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.unenroll_alert_title),
            style = AcademyTextStyles.textStyleSubTitleLarge(color = black70)
        )
        // fillMaxWidth with softWrap lets the explanation wrap across the full sheet width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            softWrap = true,
            text = stringResource(id = R.string.unenroll_alert_content),
            style = AcademyTextStyles.textStyleBodyRegular(
                color = gray650,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // The destructive action uses the red100 background. Dismiss below stays a plain
        // TextButton, so the two are visually distinct.
        WhoRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = red100),
            text = stringResource(id = R.string.course_unenroll_title),
            textStyle = AcademyTextStyles.textStyleButton(color = blue05),
            onClick = { onClickUnEnrollButton() }
        )

        // The extra 16dp of bottom padding leaves space below the last button at the edge of the
        // sheet.
        TextButton(
            onClick = { onClickUnEnrollDismissButton() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.dismiss),
                style = AcademyTextStyles.textStyleSubTitleMedium(color = gray410)
            )
        }
    }
}

/**
 * Same layout as the unenroll view, with delete and cancel labels. The cancel parameter keeps the
 * unenroll dismiss name because the explore function passes that same handler here.
 */
@Composable
private fun DownloadOfflineCourseBottomSheetView(
    onClickDeleteDownloadItem: () -> Unit,
    onClickUnEnrollDismissButton: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the unenroll title, this title fills the width and has 8dp of top padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = stringResource(id = R.string.course_bottom_sheet_delete_downloaded_content),
            style = AcademyTextStyles.textStyleSubTitleLarge(color = black70)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            softWrap = true,
            text = stringResource(id = R.string.course_bottom_sheet_delete_downloaded_content_description),
            style = AcademyTextStyles.textStyleBodyRegular(
                color = gray650,
                lineBreak = LineBreak(
                    strategy = LineBreak.Strategy.Simple,
                    strictness = LineBreak.Strictness.Default,
                    wordBreak = LineBreak.WordBreak.Default
                )
            )
        )

        // This view performs no deletion itself; it only calls onClickDeleteDownloadItem.
        WhoRoundedButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = red100),
            text = stringResource(id = R.string.general_delete),
            textStyle = AcademyTextStyles.textStyleButton(color = blue05),
            onClick = { onClickDeleteDownloadItem() }
        )

        // Cancel reports through the dismiss callback, and nothing in this view distinguishes it
        // from an unenroll dismissal.
        TextButton(
            onClick = { onClickUnEnrollDismissButton() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.general_cancel),
                style = AcademyTextStyles.textStyleSubTitleMedium(color = gray410)
            )
        }
    }
}

/**
 * BottomSheetListItem represent bottom sheet list item.
 * @param icon represent ui icon for list item
 * @param title represent ui title for list item
 * @param onItemClick represent onClick event for list item click
 * @param color represent color of icon and text
 * @param space represent space between icon and text
 * @param textStyle represent UI style of text
 */
@Composable
fun BottomSheetListItem(
    @DrawableRes icon: Int,
    title: String,
    onItemClick: (String) -> Unit,
    color: Color,
    space: Dp = 16.dp,
    textStyle: TextStyle = AcademyTextStyles.textStyleBodyLarge(
        color = color
    )
) {
    // Modifier order matters here. clip comes first, so anything customRippleEffect draws stays
    // inside the 8dp rounded corners. The fixed 52dp height is set before the 8dp padding, leaving
    // 36dp for content. The white background comes after the padding, so it fills only that inner
    // area. The row passes its title to onItemClick, though every caller in this file ignores it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .customRippleEffect(onClick = { onItemClick(title) })
            .height(52.dp)
            .padding(8.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.spacedBy(space, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // By default the icon tint and the text style share one color argument. A caller passing
        // its own textStyle sets the text color separately.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = color
        )
        // Titles stay on one line and end in an ellipsis, so long formatted strings such as the
        // organization row are shortened rather than wrapped.
        Text(
            text = title, style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The previews call the private views directly with no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
fun DownloadOfflineCourseBottomSheetViewPreview() {
    DownloadOfflineCourseBottomSheetView(
        onClickDeleteDownloadItem = {},
        onClickUnEnrollDismissButton = {}
    )
}

/**
 * This preview and the next differ only in the argument to FakeRepository.getRandomString (3 and
 * 30), showing the name row with two different inputs.
 */
@Preview(showBackground = true)
@Composable
fun AwardNameConfirmationPreview() {
    AwardNameConfirmation(
        FakeRepository.getRandomString(3),
        {},
        {}
    )
}

@Preview(showBackground = true)
@Composable
fun AwardNameConfirmationPreview1() {
    AwardNameConfirmation(
        FakeRepository.getRandomString(30),
        {},
        {}
    )
}

/**
 * Both names come from FakeRepository.getRandomString(20) and only seed the fields; the no-op
 * confirm discards them.
 */
@Preview(showBackground = true)
@Composable
fun AwardEditNameConfirmationPreview() {
    AwardEditNameConfirmation(
        { _, _ -> },
        FakeRepository.getRandomString(20),
        FakeRepository.getRandomString(20),
    )
}
