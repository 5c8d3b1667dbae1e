/*
 * Content for the course overview screen: a header that shows the overview or a placeholder, a
 * column of numbered section cards, and the course poster. Both columns cap their width at 358 dp.
 * Section expansion and selection are not held here; they come in through sectionExpandState and
 * go out through onSectionSelected.
 */
package org.evlazo.academy.presentation.course.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import org.evlazo.academy.core.designsystem.icon.AcademyIcon
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation.course.composable.NoCourseOverviewCard
import org.evlazo.academy.presentation.course.enrolled.CourseChaptersCard
import org.evlazo.academy.presentation.course.enrolled.SequenceUnitId
import org.evlazo.academy.presentation.course.overview.CourseOverviewAllDetails

/**
 * First tab of the course overview: the overview details, or the placeholder card when the course
 * has none.
 */
@Composable
fun CourseOverviewHeader(
    hasOverview: Boolean?,
    modifier: Modifier,
    courseOverviewDataModel: CourseOverviewModel?
) {
    Column(
        modifier = modifier.widthIn(max = 358.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null hasOverview counts as false, and a true flag without a model also shows the
        // placeholder.
        if (hasOverview == true && courseOverviewDataModel != null) {
            CourseOverviewAllDetails(courseOverviewDataModel)
        } else {
            NoCourseOverviewCard()
        }
    }
}

/**
 * Second tab of the course overview: one card per section, numbered from 1, with its units.
 */
@Composable
fun CourseOverviewSections(
    modifier: Modifier,
    courseDetailModel: CourseDetailModel,
    isStartingSoon: Boolean,
    userProfilePicUrlString: String?,
    sectionExpandState: List<Boolean>,
    onSectionSelected: ((Int) -> Unit)?,
    onModulesUnitClick: (SequenceUnitId) -> Unit
) {
    Column(
        modifier = modifier.widthIn(max = 358.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Cards are numbered from 1, so the third section gets 3. A course where isStartingSoon is
        // true is passed as not enrolled, even when courseDetailModel says the user is enrolled.
        courseDetailModel.sections.forEachIndexed { index, section ->
            CourseChaptersCard(
                course = courseDetailModel,
                section = section,
                index = index + 1,
                isEnrolled = courseDetailModel.isEnrolled && !isStartingSoon,
                userProfilePicUrlString = userProfilePicUrlString,
                sectionExpandState = sectionExpandState,
                onSectionSelected = onSectionSelected,
                onUnitSelect = onModulesUnitClick
            )
        }
    }
}

/**
 * The course image shown in the header card until the promo video is played.
 */
@Composable
fun CourseDetailPoster(course: CourseDetailModel) {
    // Coil loads imageUrl with a crossfade. The same placeholder drawable shows while loading and
    // on failure, cropped to fill the full-width box that is 200 dp tall.
    Image(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(course.imageUrl)
                .crossfade(true)
                .placeholder(AcademyIcon.placeHolderHorizontalCourseCard)
                .error(AcademyIcon.placeHolderHorizontalCourseCard)
                .build()
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        contentScale = ContentScale.Crop
    )
}
