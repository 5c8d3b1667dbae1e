/*
 * Splits the gateway course detail page into eight self-contained composables, each drawing one
 * block. The first six extend GatewayCourseDetailModel and read its fields, while the last two
 * take everything as parameters. None of them holds state, and callbacks only pass ids or names
 * outward. The order in which the blocks appear is left to the caller.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.R
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.core.designsystem.util.customRippleEffect
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.ui.black70
import org.evlazo.academy.presentation._common.ui.blue500
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation.course.about.CourseLearningSpaceCourseSummary
import org.evlazo.academy.presentation.course.about.RecommendedCourses
import org.evlazo.academy.presentation.course.about.loadLearningSpaceLogo
import org.evlazo.academy.presentation.course.overview.CourseOverviewDescriptionText
import org.evlazo.academy.util.AcademyTextStyles

// Course image
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection1() {
    // The 24dp rounded card clips the image corners, and the 16dp side padding sits outside the
    // card.
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(24.dp)) {
        // Coil loads imageUrl with a crossfade and shows the placeholder icon while loading. It
        // shows the same icon if loading fails, and with no fallback set a null url also ends on
        // that error icon. ContentScale.Crop fills the full width at 200dp height and trims
        // whatever overflows.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .placeholder(AcademyIcon.placeHolderHorizontalCourseCard)
                    .error(AcademyIcon.placeHolderHorizontalCourseCard)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentScale = ContentScale.Crop
        )
    }
}

// Course title
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection2() {
    // Titles longer than two lines are cut off, as the default overflow clips the rest.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = AcademyTextStyles.textStyleSubTitleRegular(color = black70),
        maxLines = 2
    )
}

// Partner logo and name
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection3() {
    // spacedBy with CenterHorizontally keeps the 48dp logo and the partner title together as a
    // centred group, 8dp apart.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = loadLearningSpaceLogo(partnerData.logo, AcademyIcon.placeHolderPartnerLogo),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(text = partnerData.title, style = AcademyTextStyles.textStyleBodyLarge(TextAlign.Start, gray700))
    }
}

// Language and pacing
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection4() {
    // Both parts are localised string resources joined by a spaced middle dot, so titles X and Y
    // give "X · Y". Both language and pacing must expose a titleId.
    Text(
        text = stringResource(language.titleId) + " · " + stringResource(pacing.titleId),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = AcademyTextStyles.textStyleBodyMedium(TextAlign.Center, gray700)
    )
}

// Description, or the about text when there is none
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection5() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The elvis operator falls back to about only when description is null. An empty
        // description is still shown as it is.
        CourseOverviewDescriptionText(description = description ?: about)
    }
}

// Learning space summary of the partner
@Composable
internal fun GatewayCourseDetailModel.gatewayCourseDetailSection6(
    passedCourseProgressData: LearningSpaceCourseSummaryModel?,
    onLearningSpaceNavigation: (String) -> Unit
) {
    // When no course summary is passed, the section renders nothing at all, not even its padding.
    passedCourseProgressData?.let {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            // A tap on the summary hands the partner's shortName, not the summary, to
            // onLearningSpaceNavigation.
            CourseLearningSpaceCourseSummary(it) { onLearningSpaceNavigation(partnerData.shortName) }
        }
    }
}

// Link that opens the partner's terms and conditions sheet
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun gatewayCourseDetailSection7(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // The link carries no padding of its own. A tap passes the scope and sheet state to
    // showBottomSheetState. The scope is needed because showing a ModalBottomSheetState is a
    // suspend call.
    Text(
        text = stringResource(R.string.partner_terms_and_condition),
        modifier = Modifier.customRippleEffect(onClick = { showBottomSheetState(coroutineScope, sheetState) }),
        style = AcademyTextStyles.textStyleSubTitleSmall(color = blue500)
    )
}

// More courses
@Composable
internal fun gatewayCourseDetailSection8(
    isRecommendedLoading: Boolean,
    recommendedCourses: List<CourseModel>,
    onRecommendedCourseClick: (String, String, Boolean) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Only the heading gets the 16dp start padding, and RecommendedCourses receives no padding
        // here.
        Text(
            text = stringResource(R.string.course_details_mlp),
            modifier = Modifier.padding(start = 16.dp),
            style = AcademyTextStyles.textStyleSubTitleRegular(color = black70, textAlign = TextAlign.Start)
        )
        // The loading flag, course list and three-argument click callback are passed through
        // unchanged.
        RecommendedCourses(
            isMoreLearningCoursesLoading = isRecommendedLoading,
            moreLearningCourses = recommendedCourses,
            onRecommendedCourseClick = onRecommendedCourseClick
        )
    }
}
