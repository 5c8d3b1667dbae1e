package org.evlazo.academy.presentation.course.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.couseoverview.CourseOverviewModel
import org.evlazo.academy.presentation._common.ui.gray250

/**
 * The sections always appear in this fixed order. A null model draws an empty column.
 */
@Composable
fun CourseOverviewAllDetails(courseOverviewDataModel: CourseOverviewModel?) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {

        courseOverviewDataModel?.info?.let { info ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // When info is null or empty, nothing in this block is drawn, not even the
                // divider.
                if (info.isNotEmpty()) {
                    CourseOverviewTitleText(stringResource(R.string.course_overview_info_title))
                    info.forEach {
                        CourseOverviewInfoData(it)
                    }

                    Divider(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(vertical = 16.dp),
                        color = gray250,
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )

                }

            }
        }

        // Empty HTML paragraphs are treated as missing content
        if (courseOverviewDataModel?.prerequisite?.isNotEmpty()==true) {
            // Prerequisite text is hidden only when nothing but "<p><br></p>" paragraphs and
            // whitespace remains; real text alongside empty paragraphs is still shown.
            if (courseOverviewDataModel.prerequisite.replace("<p><br></p>", "").isNotBlank()) {
                CourseOverviewContent(
                    title = stringResource(id = R.string.course_overview_prerequisite_title),
                    desc = courseOverviewDataModel.prerequisite
                )
            }
        }

        if (courseOverviewDataModel?.audience?.isNotEmpty()==true) {
            if (courseOverviewDataModel.audience.replace("<p><br></p>", "").isNotBlank()) {
                CourseOverviewContent(
                    title = stringResource(id = R.string.course_overview_learning_title),
                    desc = courseOverviewDataModel.audience
                )
            }
        }

        // The about block is skipped only when the list is null. A non-null empty list still shows
        // the title, the spacer and the divider.
        courseOverviewDataModel?.about?.let { about ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                CourseOverviewTitleText(stringResource(R.string.course_overview_about_title))

                // A zero-sized Spacer padded by 16.dp on every side leaves a gap 32.dp tall (16
                // above plus 16 below).
                Spacer(modifier = Modifier.padding(16.dp))

                about.forEach {
                    CourseOverviewAboutData(it)
                }

                Divider(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 16.dp),
                    color = gray250,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

            }
        }

        if (courseOverviewDataModel?.assessmentAndAwards?.isNotEmpty()==true) {
            if (courseOverviewDataModel.assessmentAndAwards.replace("<p><br></p>", "").isNotBlank()) {
                CourseOverviewContent(
                    title = stringResource(id = R.string.course_overview_assessment_title),
                    desc = courseOverviewDataModel.assessmentAndAwards
                )
            }
        }

        if (courseOverviewDataModel?.otherInfo?.isNotEmpty()==true) {
            if (courseOverviewDataModel.otherInfo.replace("<p><br></p>", "").isNotBlank()) {
                CourseOverviewContent(
                    title = stringResource(id = R.string.course_overview_other_title),
                    desc = courseOverviewDataModel.otherInfo,
                    showDivider = false
                )
            }
        }

    }

}
