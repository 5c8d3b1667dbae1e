/*
 * Builds the downloads screen's header and binds each offline course to its row actions. Every
 * action class captures one CourseDetailModel and forwards it as an event or method call to a view
 * model, so a row can pass it as a plain function. Opening goes through
 * MyLearningOfflineViewModel.loadCourseDetails. Deleting one course goes through
 * MainActivityViewModel's course sheet, and bulk deletion sends a DeleteOfflineCourse event per
 * course.
 */
package org.evlazo.academy.presentation.learning.offline

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import org.evlazo.academy.R
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._common.ui.gray700
import org.evlazo.academy.presentation._main.data.MainActivityContract
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel
import org.evlazo.academy.util.AcademyTextStyles
import org.evlazo.academy.util.FileUtil

/**
 * Number of downloaded courses and the space they take on the device.
 */
@Composable
internal fun OfflineCourseHeader(offlineCourseList: List<CourseDetailModel>, context: Context) {
    // Asks FileUtil for each course's size by its courseId and adds the results. With three
    // downloaded courses the text reads "3", then the results string, then the formatted total in
    // brackets. An empty list gives "0" and the formatted size of zero.
    val totalSize = offlineCourseList.sumOf { FileUtil.getSizeOfFile(context, it.courseId) }
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = "${offlineCourseList.size} ${stringResource(id = R.string.my_learning_results_found)} (${FileUtil.formatFileSize(totalSize)})",
        style = AcademyTextStyles.textStyleBodyRegular(textAlign = TextAlign.Start, color = gray700)
    )
}

/**
 * Marks or unmarks the course for deletion.
 */
internal class CourseCheckedChange(
    private val course: CourseDetailModel
) : (Boolean) -> Unit {
    /**
     * Writes straight into the course model's own state holder, so the checked flag lives on the
     * course object and survives list recomposition.
     */
    override fun invoke(isChecked: Boolean) {
        course.isCheckedDeletedCourseInOfflineMode.value = isChecked
    }
}

/**
 * Loads the course so that the collector of the screen opens it.
 */
internal class OpenCourseAction(
    private val viewModel: MyLearningOfflineViewModel,
    private val course: CourseDetailModel
) : () -> Unit {
    /**
     * Passes only the id; the view model reloads the full details itself.
     */
    override fun invoke() = viewModel.loadCourseDetails(course.courseId)
}

/**
 * Opens the course sheet of MainActivity, which offers to delete the download.
 */
internal class DeleteCourseAction(
    private val mainActivityViewModel: MainActivityViewModel,
    private val course: CourseDetailModel
) : () -> Unit {
    override fun invoke() {
        // The long-press event sets which course the sheet is for, with isDownloadCourse marking
        // it as downloaded. It must come before the sheet is opened on the next line.
        mainActivityViewModel.onEvent(
            MainActivityContract.MainActivityEvents.OnCourseLongPress(
                courseModel = course.toCourse(),
                isDownloadCourse = true
            )
        )
        // Opens the bottom sheet only after its course has been set.
        mainActivityViewModel.onEvent(MainActivityContract.MainActivityEvents.UpdateBottomSheetState(true))
    }
}

/**
 * Deletes every course in the list, one request each.
 */
internal fun deleteOfflineCoursesClick(
    courseList: List<CourseModel>,
    model: MyLearningOfflineViewModel
): () -> Unit = {
    courseList.forEach { model.onEvent(MyLearningOfflineContract.Event.DeleteOfflineCourse(it)) }
}
