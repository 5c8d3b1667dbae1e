/*
 * Parts of the course credentials screen. Small factories return callbacks for the top bar and the
 * snackbar, and composables draw the more menu, the award criteria, the recommended courses row
 * and the view-all link. The snackbar factories branch on isMicroCredentialFetchError of the state
 * object passed to them, so their lambdas keep testing that object, not any later state. The
 * composables hold no state of their own; every tap goes back to the caller through the lambdas
 * passed in.
 */
package org.evlazo.academy.presentation.course.credentials

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation.course.composable.MoreLearningProgrammeCard
import org.evlazo.academy.util.AcademyTextStyles

// The more icon of the top bar opens the menu
internal fun topBarMoreAction(onMoreClick: (Boolean) -> Unit): () -> Unit = { onMoreClick(true) }

/**
 * Returns popBackStack itself rather than wrapping it, so the back icon calls it directly.
 */
internal fun topBarBackAction(popBackStack: () -> Unit): () -> Unit = popBackStack

// A failed credential fetch is retried; any other snackbar action only clears the download status
internal fun snackBarActionAction(
    state: CourseCredentialsContract.State,
    onDismiss: () -> Unit,
    fetchCredentialData: () -> Unit
): () -> Unit = {
    if (state.isMicroCredentialFetchError) fetchCredentialData() else onDismiss()
}

/**
 * On a fetch error, dismissing does nothing. Otherwise it calls onDismiss, just as the action does
 * in that case.
 */
internal fun snackBarDismissAction(state: CourseCredentialsContract.State, onDismiss: () -> Unit): () -> Unit = {
    if (!state.isMicroCredentialFetchError) onDismiss()
}

/**
 * Menu of the credential: download the certificate, share it, about the course and review it.
 * Every entry closes the menu through its callback.
 */
@Composable
internal fun moreMenuContent(
    state: CourseCredentialsContract.State,
    onMoreClick: (Boolean) -> Unit,
    onDownloadClick: () -> Unit,
    onReviewClick: () -> Unit,
    microCredential: CredentialDetailModel?,
    onAboutClick: (String, String) -> Unit,
    onShareClick: (String) -> Unit
) {
    // The menu is a column fixed at 220 dp wide, inside a card with 8 dp rounded corners.
    Card(shape = RoundedCornerShape(8.dp), elevation = 8.dp) {
        Column(modifier = Modifier.width(220.dp)) {
            MenuRow(R.string.general_download_pdf) { onDownloadClick() }
            // If the credential or its share URL is missing, an empty string is shared.
            MenuRow(R.string.achievements_share) { onShareClick(microCredential?.shareUrl.orEmpty()) }
            // The about entry appears only when the credential is present, and it passes on the
            // course key and org.
            microCredential?.course?.let { course ->
                MenuRow(R.string.course_actions_about) { onAboutClick(course.key, course.org) }
            }
            MenuRow(R.string.course_review_modules) { onReviewClick() }
            // Passes the opposite of showMoreMenu, so while the menu is open this sends false.
            MenuRow(R.string.general_dismiss) { onMoreClick(!state.showMoreMenu) }
        }
    }
}

/**
 * title is a string resource id. The ripple modifier comes before padding, so the whole padded row
 * is tappable.
 */
@Composable
private fun MenuRow(title: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth()
            .customRippleEffect(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Start, black70)
    )
}

@Composable
internal fun criteriaItem(
    credentialDetails: CredentialDetailModel,
    criteriaList: List<CriteriaModel>,
    onCriteriaClick: (CriteriaModel) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)) {
        Text(
            text = credentialDetails.course.displayName,
            style = AcademyTextStyles.textStyleSubTitleRegular(color = black70, textAlign = TextAlign.Start)
        )
        // Each criterion gets its own CriteriaClickHandler wrapping onCriteriaClick.
        criteriaList.forEach { criteria ->
            AwardCriteria(criteria, CriteriaClickHandler(onCriteriaClick))
        }
    }
}

@Composable
internal fun recommendedItem(
    recommendedList: List<CourseModel>,
    recommendedVisibleCount: Int,
    onCourseSelected: (String, String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)) {
        Text(
            text = stringResource(R.string.course_details_mlp),
            style = AcademyTextStyles.textStyleSubTitleRegular(color = black70, textAlign = TextAlign.Start)
        )
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Shows only the first recommendedVisibleCount courses. With 10 courses and a count of
            // 3 there are three cards, a count above the list size shows them all, and a negative
            // count makes take throw.
            items(recommendedList.take(recommendedVisibleCount)) { course ->
                MoreLearningProgrammeCard(course) { onCourseSelected(course.id, course.org) }
            }
        }
    }
}

@Composable
internal fun seeMoreItem(onSeeMoreClick: () -> Unit) {
    // The view-all text is centred in a full-width row, and only the text itself takes the tap,
    // not the row.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        Text(
            text = stringResource(R.string.general_view_all),
            modifier = Modifier.customRippleEffect(onClick = onSeeMoreClick),
            style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, blue500)
        )
    }
}
