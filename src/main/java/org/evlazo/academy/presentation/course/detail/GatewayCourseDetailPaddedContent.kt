/*
 * Builds the scrollable body of a gateway course detail screen as one lazy column that shows the
 * course detail's sections in a fixed order, then a divider, a progress section fed by the
 * learning space summary, an optional terms section, recommended courses and a closing spacer. All
 * data, callbacks and shared state are fixed at construction, and the instance is called as a
 * composable with the caller's padding. Scroll position, the coroutine scope and the bottom sheet
 * state come from outside, so the surrounding screen shares them.
 */
package org.evlazo.academy.presentation.course.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.GatewayCourseDetailModel
import org.evlazo.academy.domain.model.learningspace.LearningSpaceCourseSummaryModel
import org.evlazo.academy.presentation._common.ui.blue05

internal class GatewayCourseDetailPaddedContent(
    private val listState: LazyListState,
    private val learningSpaceCourseSummaryModel: LearningSpaceCourseSummaryModel?,
    private val courseDetail: GatewayCourseDetailModel,
    private val onLearningSpaceNavigation: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val isRecommendedLoading: Boolean,
    private val recommendedCourses: List<CourseModel>,
    private val onRecommendedCourseClick: (String, String, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes before background in the modifier chain, so the blue05 background is drawn
        // only inside the padded area.
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .background(blue05),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
            state = listState
        ) {
            item {
                courseDetail.gatewayCourseDetailSection1()
            }
            item {
                courseDetail.gatewayCourseDetailSection2()
            }
            item {
                courseDetail.gatewayCourseDetailSection3()
            }
            item {
                courseDetail.gatewayCourseDetailSection4()
            }
            item {
                courseDetail.gatewayCourseDetailSection5()
            }
            item {
                Divider()
            }
            item {
                // The summary may be null here and is passed on unchanged along with the
                // navigation callback.
                courseDetail.gatewayCourseDetailSection6(
                    passedCourseProgressData = learningSpaceCourseSummaryModel,
                    onLearningSpaceNavigation = onLearningSpaceNavigation
                )
            }
            // Terms and conditions entry is shown only when the summary provides them
            if (!learningSpaceCourseSummaryModel?.termsAndConditions.isNullOrEmpty()) {
                // A null summary or null or empty terms skips this item, so the list can hold one
                // item fewer.
                learningSpaceCourseSummaryModel?.termsAndConditions?.let {
                    item {
                        gatewayCourseDetailSection7(
                            coroutineScope = coroutineScope,
                            sheetState = sheetState,
                        )
                    }
                }
            }
            item {
                gatewayCourseDetailSection8(
                    isRecommendedLoading = isRecommendedLoading,
                    recommendedCourses = recommendedCourses,
                    onRecommendedCourseClick = onRecommendedCourseClick
                )
            }
            // Because items are spaced 16dp apart, this 16dp spacer leaves 32dp below the
            // recommended section.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}
