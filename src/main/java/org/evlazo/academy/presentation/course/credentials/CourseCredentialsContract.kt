/*
 * Declares the model, inputs and side effects for a course credentials screen. State holds
 * credential details with their criteria and loading and error flags, certificate download fields,
 * and recommended-course fields. Event subtypes implement ViewEvent, and Navigation subtypes
 * implement ViewSideEffect.
 */
package org.evlazo.academy.presentation.course.credentials

import org.evlazo.academy.domain.model.UserProfileModel
import org.evlazo.academy.domain.model.achievements.CredentialDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseDetailModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.presentation._base.ViewEvent
import org.evlazo.academy.presentation._base.ViewSideEffect
import org.evlazo.academy.presentation.learning.achievements.utils.DownloadStatus

class CourseCredentialsContract {
    /**
     * As a data class, its equals and copy() cover every constructor property. The var properties
     * can also be changed in place on an existing instance.
     */
    data class State(
        var isUnknownIssue: Boolean = false,
        var credentialId: String? = null,
        var credentialKey: Int? = null,
        var microCredentials: CredentialDetailModel? = null,
        var criteriaList: List<CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel> = emptyList(),
        var isMicroCredentialLoading: Boolean = false,
        var isMicroCredentialFetchError: Boolean = false,
        val userProfile: UserProfileModel? = null,

        // These are for certificate download.
        val isDownloadClicked: Boolean = false,
        val downloadId: Long = -1,
        val downloadStatus: DownloadStatus = DownloadStatus.PENDING,
        val showSnackBar: Boolean = false,
        val showMoreMenu: Boolean = false,
        val fromVLE: Boolean = false,

        // These are for recommended course portion.
        val course: CourseDetailModel? = null,
        val recommendedCourses: List<CourseModel> = emptyList(),
        val isRecommendedCoursesLoading: Boolean = false,
        val visibleItemCount: Int = 2,
        val shouldShowSeeMore: Boolean = true
    )

    /**
     * Object events carry no data. The class events carry the criteria item or flag the handler
     * needs.
     */
    sealed class Event : ViewEvent {
        data object ReviewCertificateCourse : Event()
        data class ExpandCriteria(val criteriaModel: CredentialDetailModel.CourseModel.CredentialModel.CriteriaModel) : Event()

        /**
         * Carries the wanted menu state as a Boolean rather than asking for a toggle.
         */
        data class ExpandMoreMenu(val isExpand: Boolean) : Event()
        data object DownloadCredential : Event()
        data object ResetDownloadStatus : Event()
        data object RetryDownloadCredential : Event()
        data object ReloadCertificateDetails : Event()
        data object SeeMoreRecommendedCourse : Event()
    }

    /**
     * Holds a single destination, OpenVleScreen, emitted as a side effect rather than stored in
     * State.
     */
    sealed class Navigation : ViewSideEffect {
        data object OpenVleScreen : Navigation()
    }
}
