/*
 * Builds and wires the app's whole object graph for dependency injection: one application-wide
 * component, with child components for retained activity state, activities, fragments, views,
 * services and ViewModels. The application-wide component creates shared repositories, network
 * clients, DAOs and schedulers lazily and caches most of them. Child components hold references to
 * their parents and reach the shared objects through them. ViewModels are created on request: a
 * class-name key selects an integer-keyed provider, which builds that ViewModel from fresh
 * use-case objects wrapped around the cached repositories. Every provider field must be assigned
 * before any provider's get() runs.
 */
package org.evlazo.academy.presentation._common;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import net.openid.appauth.AuthorizationService;

import org.evlazo.academy.data.auth.AuthManagerImpl;
import org.evlazo.academy.data.auth.AuthServiceImpl;
import org.evlazo.academy.data.local.CheckUserLoggedInStatus;
import org.evlazo.academy.data.local.HomeDataStore;
import org.evlazo.academy.data.local.LocalDataStore;
import org.evlazo.academy.data.local.cache.CacheManager;
import org.evlazo.academy.data.local.dao.AwardsSummaryDao;
import org.evlazo.academy.data.local.dao.CourseDetailDao;
import org.evlazo.academy.data.local.dao.CourseDetailSectionDao;
import org.evlazo.academy.data.local.dao.CourseDetailSequenceDao;
import org.evlazo.academy.data.local.dao.CourseDetailSequenceUnitsDao;
import org.evlazo.academy.data.local.dao.CourseOverviewDao;
import org.evlazo.academy.data.local.dao.CoursePrerequisiteDao;
import org.evlazo.academy.data.local.dao.DiscoverLearningSpaceItemDao;
import org.evlazo.academy.data.local.dao.LearnerSummaryDao;
import org.evlazo.academy.data.local.dao.LearningSpaceCourseSummaryDao;
import org.evlazo.academy.data.local.dao.OfflineCourseDetailDao;
import org.evlazo.academy.data.local.dao.UnitXBlockDao;
import org.evlazo.academy.data.local.dao.UserProfileDao;
import org.evlazo.academy.data.local.dao.course.CourseDao;
import org.evlazo.academy.data.local.database.AppDatabase;
import org.evlazo.academy.data.local.database.PreferencesManager;
import org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl;
import org.evlazo.academy.data.network.client.GatewayApiClient;
import org.evlazo.academy.data.network.client.WhoApiClient;
import org.evlazo.academy.data.network.util.ErrorHandler;
import org.evlazo.academy.data.network.util.NetworkHandler;
import org.evlazo.academy.data.network.util.NetworkMonitor;
import org.evlazo.academy.di.DataModule_FeedbackRepositoryFactory;
import org.evlazo.academy.di.DataModule_PartnerProfileRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProgressRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideAchievementsRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideAuthManagerFactory;
import org.evlazo.academy.di.DataModule_ProvideCacheManagerFactory;
import org.evlazo.academy.di.DataModule_ProvideCacheRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideCourseStructureRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideDiscussionsRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideDownloadCredentialImplFactory;
import org.evlazo.academy.di.DataModule_ProvideHomeDataStoreFactory;
import org.evlazo.academy.di.DataModule_ProvideHomeRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideLocalDataStoreFactory;
import org.evlazo.academy.di.DataModule_ProvidePreferencesManagerFactory;
import org.evlazo.academy.di.DataModule_ProvideSectionManagerFactory;
import org.evlazo.academy.di.DataModule_ProvideSharedPreferencesFactory;
import org.evlazo.academy.di.DataModule_ProvideTeamManagerFactory;
import org.evlazo.academy.di.DataModule_ProvideTeamStructureRepositoryFactory;
import org.evlazo.academy.di.DataModule_ProvideUserRepositoryFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideAppDatabaseFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideAwardsSummaryDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseDetailDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseDetailSectionDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseDetailSequenceDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseDetailSequenceUnitsDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCourseOverviewDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideCoursePrerequisiteDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideLearnerSummaryDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideLearningSpaceCourseSummaryDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideOfflineCourseDetailDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideUnitBlocksDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvideUserProfileDaoFactory;
import org.evlazo.academy.di.DatabaseModule_ProvidesDiscoverLearningSpaceItemDaoFactory;
import org.evlazo.academy.di.DownloadModule_ProvideDownloadManagerFactory;
import org.evlazo.academy.di.LoginModule_ProvideAuthServiceFactory;
import org.evlazo.academy.di.LoginModule_ProvideAuthorizationServiceFactory;
import org.evlazo.academy.di.LoginModule_ProvideCheckUserLoggedInStatusFactory;
import org.evlazo.academy.di.LoginModule_ProvideExchangeCookieManagerFactory;
import org.evlazo.academy.di.NetworkModule_ProvideErrorHandlerFactory;
import org.evlazo.academy.di.NetworkModule_ProvideGatewayApiFactory;
import org.evlazo.academy.di.NetworkModule_ProvideNetworkHandlerFactory;
import org.evlazo.academy.di.NetworkModule_ProvideNetworkMonitorFactory;
import org.evlazo.academy.di.NetworkModule_ProvideRetrofitFactory;
import org.evlazo.academy.di.NetworkModule_ProvideWhoApiFactory;
import org.evlazo.academy.di.OfflineModule_ProvideDownloadWorkerSchedulerFactory;
import org.evlazo.academy.di.OfflineModule_ProvideGetScormFolderUseCaseFactory;
import org.evlazo.academy.di.OfflineModule_ProvideOfflineDownloaderFactory;
import org.evlazo.academy.di.OfflineModule_ProvideOfflineProgressSyncFactory;
import org.evlazo.academy.di.OfflineModule_ProvideSyncCompletionWorkerSchedulerFactory;
import org.evlazo.academy.domain.interactors.CheckDownloadCredentialFileStatus;
import org.evlazo.academy.domain.interactors.DownloadCredentialFile;
import org.evlazo.academy.domain.interactors.FetchDiscoveryCourses;
import org.evlazo.academy.domain.interactors.GetAccessTokenWithRefresh;
import org.evlazo.academy.domain.interactors.GetAwardsSummary;
import org.evlazo.academy.domain.interactors.GetCertificateGeneration;
import org.evlazo.academy.domain.interactors.GetCompletedCourses;
import org.evlazo.academy.domain.interactors.GetDetailOfflineCourses;
import org.evlazo.academy.domain.interactors.GetDiscoverLearningCourses;
import org.evlazo.academy.domain.interactors.GetDiscoverLearningSpace;
import org.evlazo.academy.domain.interactors.GetDiscoveryTotalItemCount;
import org.evlazo.academy.domain.interactors.GetFilteredCourses;
import org.evlazo.academy.domain.interactors.GetGatewayCourseDetail;
import org.evlazo.academy.domain.interactors.GetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.GetLearnerSummary;
import org.evlazo.academy.domain.interactors.GetLocalSessionCookie;
import org.evlazo.academy.domain.interactors.GetPaginatedFilteredCourses;
import org.evlazo.academy.domain.interactors.GetRandomCourses;
import org.evlazo.academy.domain.interactors.GetRecommendedCourses;
import org.evlazo.academy.domain.interactors.GetUserAlreadyConnected;
import org.evlazo.academy.domain.interactors.GetUserStatus;
import org.evlazo.academy.domain.interactors.GetVleNewUserDetails;
import org.evlazo.academy.domain.interactors.ResetLocalSessionCookie;
import org.evlazo.academy.domain.interactors.SetHelpfulTipsVisibility;
import org.evlazo.academy.domain.interactors.SetUserStatus;
import org.evlazo.academy.domain.interactors.SubmitFeedback;
import org.evlazo.academy.domain.interactors.SubmitTechnicalFeedback;
import org.evlazo.academy.domain.interactors.achievements.GetCourseMilestones;
import org.evlazo.academy.domain.interactors.achievements.GetCredentialDetails;
import org.evlazo.academy.domain.interactors.achievements.GetCredentialsCount;
import org.evlazo.academy.domain.interactors.achievements.GetPaginatedCredentialsList;
import org.evlazo.academy.domain.interactors.common.IsDeviceConnected;
import org.evlazo.academy.domain.interactors.course.GetCourseDetail;
import org.evlazo.academy.domain.interactors.course.GetCourseDetailsOverviewStatus;
import org.evlazo.academy.domain.interactors.course.GetCourseOverview;
import org.evlazo.academy.domain.interactors.course.GetCourseSequence;
import org.evlazo.academy.domain.interactors.course.GetSequenceUnitId;
import org.evlazo.academy.domain.interactors.course.GetTimedAssessmentDetails;
import org.evlazo.academy.domain.interactors.course.PostCertificateBadge;
import org.evlazo.academy.domain.interactors.course.PostCourseEnrollment;
import org.evlazo.academy.domain.interactors.course.PostCourseUnEnrollment;
import org.evlazo.academy.domain.interactors.course.PostVLESessionStart;
import org.evlazo.academy.domain.interactors.course.PostVLESessionStop;
import org.evlazo.academy.domain.interactors.course.UpdateTimedAssessmentDetails;
import org.evlazo.academy.domain.interactors.discussions.AddComment;
import org.evlazo.academy.domain.interactors.discussions.AddPost;
import org.evlazo.academy.domain.interactors.discussions.AddResponse;
import org.evlazo.academy.domain.interactors.discussions.GetPost;
import org.evlazo.academy.domain.interactors.discussions.GetPostFromCategory;
import org.evlazo.academy.domain.interactors.discussions.GetPostResponses;
import org.evlazo.academy.domain.interactors.discussions.GetSubPostResponses;
import org.evlazo.academy.domain.interactors.discussions.GetTopics;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVotePost;
import org.evlazo.academy.domain.interactors.discussions.HandleUserVoteResponse;
import org.evlazo.academy.domain.interactors.offline.GetOfflineCourses;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativeFeaturedResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummary;
import org.evlazo.academy.domain.interactors.partnerprofile.GetInitiativesSummaryDetails;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceAbout;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceCourseSummary;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceSectionDetail;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTags;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceTagsFilterResources;
import org.evlazo.academy.domain.interactors.partnerprofile.GetLearningSpaceVimeo;
import org.evlazo.academy.domain.interactors.professional_info_constants.GetUniquePublicNameValidation;
import org.evlazo.academy.domain.interactors.professional_info_constants.ProfessionalInfoConstantDetails;
import org.evlazo.academy.domain.interactors.search.DeleteSearchHistory;
import org.evlazo.academy.domain.interactors.search.GetSearchHistory;
import org.evlazo.academy.domain.interactors.search.PostSearchText;
import org.evlazo.academy.domain.interactors.team.ClearTeamLocalCache;
import org.evlazo.academy.domain.interactors.team.GetIsMemberOfThisTopic;
import org.evlazo.academy.domain.interactors.team.GetMembersOfTeam;
import org.evlazo.academy.domain.interactors.team.GetMyTeams;
import org.evlazo.academy.domain.interactors.team.GetOtherTeamAlreadyJoinOfThisTopic;
import org.evlazo.academy.domain.interactors.team.GetTeams;
import org.evlazo.academy.domain.interactors.team.GetTeamsByTopic;
import org.evlazo.academy.domain.interactors.team.GetTeamsTopics;
import org.evlazo.academy.domain.interactors.team.JoinTeam;
import org.evlazo.academy.domain.interactors.team.LeaveTeam;
import org.evlazo.academy.domain.interactors.team.PostCreateTeam;
import org.evlazo.academy.domain.interactors.user.DeleteUserProfilePicture;
import org.evlazo.academy.domain.interactors.user.GetAuthProfile;
import org.evlazo.academy.domain.interactors.user.GetShouldDisplayGreetings;
import org.evlazo.academy.domain.interactors.user.GetUserOnboardedStatus;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;
import org.evlazo.academy.domain.interactors.user.LogOutUser;
import org.evlazo.academy.domain.interactors.user.PutMfaEmailVerification;
import org.evlazo.academy.domain.interactors.user.UpdateUserGoal;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfile;
import org.evlazo.academy.domain.interactors.user.UpdateUserProfilePic;
import org.evlazo.academy.domain.offline.AddOfflineCourse;
import org.evlazo.academy.domain.offline.AddOfflineUnit;
import org.evlazo.academy.domain.offline.DeleteOfflineCourse;
import org.evlazo.academy.domain.offline.FetchSCORMData;
import org.evlazo.academy.domain.offline.GetOfflineFolder;
import org.evlazo.academy.domain.offline.GetUnitBlocks;
import org.evlazo.academy.domain.offline.IsCourseOffline;
import org.evlazo.academy.domain.offline.IsCourseUnitOffline;
import org.evlazo.academy.domain.repository.AchievementsRepository;
import org.evlazo.academy.domain.repository.CacheRepository;
import org.evlazo.academy.domain.repository.CourseRepository;
import org.evlazo.academy.domain.repository.DiscussionsRepository;
import org.evlazo.academy.domain.repository.DownloadCredential;
import org.evlazo.academy.domain.repository.FeedbackRepository;
import org.evlazo.academy.domain.repository.HomeRepository;
import org.evlazo.academy.domain.repository.PartnerProfileRepository;
import org.evlazo.academy.domain.repository.TeamsRepository;
import org.evlazo.academy.domain.repository.UserRepository;
import org.evlazo.academy.presentation._main.MainActivity;
import org.evlazo.academy.presentation._main.MainActivity_MembersInjector;
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel;
import org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager;
import org.evlazo.academy.presentation.cognity.di.ChatbotModule_ProvideChatbotWebsocketFactory;
import org.evlazo.academy.presentation.cognity.domain.usecase.DisconnectChatBot;
import org.evlazo.academy.presentation.cognity.domain.usecase.ListenToChatbot;
import org.evlazo.academy.presentation.cognity.domain.usecase.SendMessageToChatbot;
import org.evlazo.academy.presentation.cognity.presentation.CognityViewModel;
import org.evlazo.academy.presentation.cognity.presentation.CognityViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel;
import org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.course.detail.CourseDetailViewModel;
import org.evlazo.academy.presentation.course.detail.CourseDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel;
import org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.course.vle.CourseReaderViewModel;
import org.evlazo.academy.presentation.course.vle.CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.course.vle.offline.OfflineDownloader;
import org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync;
import org.evlazo.academy.presentation.course.vle.offline.schedular.DownloadWorkerScheduler;
import org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionWorkerScheduler;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker_AssistedFactory;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker;
import org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker_AssistedFactory;
import org.evlazo.academy.presentation.dashboard.HomeViewModel;
import org.evlazo.academy.presentation.dashboard.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.discovery.DiscoveryViewModel;
import org.evlazo.academy.presentation.discovery.DiscoveryViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel;
import org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel;
import org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel;
import org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel;
import org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.learning.MyLearningViewModel;
import org.evlazo.academy.presentation.learning.MyLearningViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel;
import org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel;
import org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.onboarding.OnboardingViewModel;
import org.evlazo.academy.presentation.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.partner.PartnerProfileViewModel;
import org.evlazo.academy.presentation.partner.PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.progress.ProgressViewModel;
import org.evlazo.academy.presentation.progress.ProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgress;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDates;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressDues;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressHandout;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressRanking;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.GetCourseProgressUpdate;
import org.evlazo.academy.presentation.progress.domain_progress.interactors.PostWeeklyGoal;
import org.evlazo.academy.presentation.search.SearchViewModel;
import org.evlazo.academy.presentation.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.setting.SettingsViewModel;
import org.evlazo.academy.presentation.setting.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.setting.feedback.FeedbackViewModel;
import org.evlazo.academy.presentation.setting.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel;
import org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel;
import org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoViewModel;
import org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.signup.SignUpViewModel;
import org.evlazo.academy.presentation.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.splashscreen.SplashViewModel;
import org.evlazo.academy.presentation.splashscreen.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.SectionManager;
import org.evlazo.academy.presentation.teams.TeamManager;
import org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel;
import org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.create_team.CreateTeamViewModel;
import org.evlazo.academy.presentation.teams.create_team.CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel;
import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsViewModel;
import org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel;
import org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel;
import org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel;
import org.evlazo.academy.presentation.teams.team.TeamDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.teams.TeamsListViewModel;
import org.evlazo.academy.presentation.teams.teams.TeamsListViewModel_HiltModules_KeyModule_ProvideFactory;
import org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel;
import org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory;

import retrofit2.Retrofit;

/**
 * Root entry point for the dependency graph; it cannot be instantiated and only hands out a
 * Builder. The warning suppressions cover the many raw casts between typed providers and provider
 * maps, and the unchecked (T) casts in each switch-based provider, which are correct only because
 * each integer id is paired with exactly one field of the matching type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerWhoApplication_HiltComponents_SingletonC {
  // The private constructor blocks instances, so the only way into the graph is builder().build(),
  // which returns the application-wide component.
  private DaggerWhoApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder, so two builds produce two independent graphs with
  // separate caches. The application is expected to build one and keep it.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required input, the module that exposes the application Context. Every
  // Context-based binding below (database, preferences, auth service, download manager,
  // schedulers) reads the Context through this module.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once, instead of failing later when the first
     * Context-based binding is built. Calling it twice keeps the last module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the application-wide component. Build it once and keep it, because each call creates
     * a new SingletonCImpl whose caches, and so its database and network clients, are separate
     * from any earlier one.
     */
    public WhoApplication_HiltComponents.SingletonC build() {
      // Fails with IllegalStateException when applicationContextModule(...) was never called,
      // because the graph cannot produce a Context without it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the component of a view that sits inside a fragment. It carries the whole parent
  // chain (application, retained activity state, activity, fragment), so the built component can
  // reach bindings from any of those scopes.
  private static final class ViewWithFragmentCBuilder implements WhoApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for the component of a view attached directly to an activity, with no fragment in
  // between. It therefore keeps only the application, retained-state and activity parents.
  private static final class ViewCBuilder implements WhoApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for the short-lived component that constructs one ViewModel. It needs the ViewModel's
  // SavedStateHandle and lifecycle. The activity and fragment components pass a new instance of it
  // into the ViewModel factory machinery.
  private static final class ViewModelCBuilder implements WhoApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for one activity's component. It ties the activity to the application component and to
  // the retained-state component that outlives configuration changes.
  private static final class ActivityCBuilder implements WhoApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for one fragment's component. Its parents are the hosting activity's component and
  // that activity's retained-state component.
  private static final class FragmentCBuilder implements WhoApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Component for a view inside a fragment. It binds nothing of its own; it only stores its parent
  // chain, which is how objects of wider scopes would be reached from it.
  private static final class ViewWithFragmentCImpl extends WhoApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a view inside an activity. Like the fragment-view component it defines no
  // bindings and only keeps references to its parents.
  private static final class ViewCImpl extends WhoApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Component that lives for one ViewModel build. It stores the SavedStateHandle so constructors
  // that need it get this handle. It exposes a map from ViewModel class name to provider, and it
  // makes new use-case objects on each request, backed by the application-wide cached
  // repositories.
  private static final class ViewModelCImpl extends WhoApplication_HiltComponents.ViewModelC {
    /**
     * Read directly by the SwitchingProvider cases, for example case 2 and case 3, so each
     * ViewModel built through this component gets this exact handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 35 provider fields below are assigned in initialize(). Each one is a SwitchingProvider
     * whose id selects the matching constructor. None of them caches, so every get() builds a new
     * ViewModel.
     */
    private Provider<AchievementViewModel> achievementViewModelProvider;

    private Provider<CognityViewModel> cognityViewModelProvider;

    private Provider<CourseCredentialsViewModel> courseCredentialsViewModelProvider;

    private Provider<CourseDetailViewModel> courseDetailViewModelProvider;

    private Provider<CourseDiscussionCommentViewModel> courseDiscussionCommentViewModelProvider;

    private Provider<CourseDiscussionsCategoriesViewModel> courseDiscussionsCategoriesViewModelProvider;

    private Provider<CourseDiscussionsPostViewModel> courseDiscussionsPostViewModelProvider;

    private Provider<CourseDiscussionsPostsViewModel> courseDiscussionsPostsViewModelProvider;

    private Provider<CourseReaderViewModel> courseReaderViewModelProvider;

    private Provider<CreateTeamViewModel> createTeamViewModelProvider;

    private Provider<DiscoveryViewModel> discoveryViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<GeneralInformationViewModel> generalInformationViewModelProvider;

    private Provider<HamBurgerMenuViewModel> hamBurgerMenuViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LearningInterestViewModel> learningInterestViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MyLearningOfflineViewModel> myLearningOfflineViewModelProvider;

    private Provider<MyLearningViewModel> myLearningViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PartnerProfileViewModel> partnerProfileViewModelProvider;

    private Provider<ProfessionalInfoViewModel> professionalInfoViewModelProvider;

    private Provider<ProgressViewModel> progressViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TeamCommentViewModel> teamCommentViewModelProvider;

    private Provider<TeamDetailViewModel> teamDetailViewModelProvider;

    private Provider<TeamDiscussionViewModel> teamDiscussionViewModelProvider;

    private Provider<TeamDiscussionsViewModel> teamDiscussionsViewModelProvider;

    private Provider<TeamMyTeamViewModel> teamMyTeamViewModelProvider;

    private Provider<TeamTopicMembersViewModel> teamTopicMembersViewModelProvider;

    private Provider<TeamTopicsViewModel> teamTopicsViewModelProvider;

    private Provider<TeamsListViewModel> teamsListViewModelProvider;

    /**
     * The parent references and the handle must be stored before initialize() runs. This order
     * matters only in principle, because the providers read these fields lazily when get() is
     * called, not when they are created.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Pattern for the helper methods below: each call builds a new use-case object and fetches its
     * repositories from the application component's cached providers. Two use cases made for one
     * ViewModel are therefore different objects over the same repository instance.
     */
    private GetCredentialsCount getCredentialsCount() {
      return new GetCredentialsCount(singletonCImpl.provideAchievementsRepositoryProvider.get());
    }

    private GetPaginatedCredentialsList getPaginatedCredentialsList() {
      return new GetPaginatedCredentialsList(singletonCImpl.provideAchievementsRepositoryProvider.get());
    }

    /**
     * Shared by many ViewModels (cases 0, 2, 3, 8, 14, 17, 18, 22). It combines the course
     * repository with the section manager, the cache manager and the cache repository, all four of
     * them application-wide cached instances.
     */
    private GetCourseDetail getCourseDetail() {
      return new GetCourseDetail(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideSectionManagerProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    /**
     * The send, listen and disconnect use cases all wrap the same cached ChatbotManager. A
     * disconnect issued through one of them therefore affects the connection the other two use.
     */
    private SendMessageToChatbot sendMessageToChatbot() {
      return new SendMessageToChatbot(singletonCImpl.provideChatbotWebsocketProvider.get());
    }

    private ListenToChatbot listenToChatbot() {
      return new ListenToChatbot(singletonCImpl.provideChatbotWebsocketProvider.get());
    }

    private DisconnectChatBot disconnectChatBot() {
      return new DisconnectChatBot(singletonCImpl.provideChatbotWebsocketProvider.get());
    }

    /**
     * The most widely used helper. It pairs the user repository with the cache manager and cache
     * repository, so profile reads can go through the shared cache layer.
     */
    private GetUserProfile getUserProfile() {
      return new GetUserProfile(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetRecommendedCourses getRecommendedCourses() {
      return new GetRecommendedCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetCredentialDetails getCredentialDetails() {
      return new GetCredentialDetails(singletonCImpl.provideAchievementsRepositoryProvider.get());
    }

    /**
     * The download and status-check use cases share one cached DownloadCredential, which itself
     * wraps the system DownloadManager built from the application Context.
     */
    private DownloadCredentialFile downloadCredentialFile() {
      return new DownloadCredentialFile(singletonCImpl.provideDownloadCredentialImplProvider.get());
    }

    private CheckDownloadCredentialFileStatus checkDownloadCredentialFileStatus() {
      return new CheckDownloadCredentialFileStatus(singletonCImpl.provideDownloadCredentialImplProvider.get());
    }

    private GetVleNewUserDetails getVleNewUserDetails() {
      return new GetVleNewUserDetails(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetGatewayCourseDetail getGatewayCourseDetail() {
      return new GetGatewayCourseDetail(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private PostCourseEnrollment postCourseEnrollment() {
      return new PostCourseEnrollment(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private PostCourseUnEnrollment postCourseUnEnrollment() {
      return new PostCourseUnEnrollment(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetRandomCourses getRandomCourses() {
      return new GetRandomCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetDiscoverLearningSpace getDiscoverLearningSpace() {
      return new GetDiscoverLearningSpace(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetLearningSpaceCourseSummary getLearningSpaceCourseSummary() {
      return new GetLearningSpaceCourseSummary(singletonCImpl.PartnerProfileRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetCourseOverview getCourseOverview() {
      return new GetCourseOverview(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetCourseDetailsOverviewStatus getCourseDetailsOverviewStatus() {
      return new GetCourseDetailsOverviewStatus(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    /**
     * Combines the cached NetworkHandler and ErrorHandler. Several ViewModels use it to decide
     * between online and offline paths.
     */
    private IsDeviceConnected isDeviceConnected() {
      return new IsDeviceConnected(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());
    }

    /**
     * Adds a course for offline use. It receives the offline downloader, six DAOs and the course
     * repository. Each DAO comes from a helper that asks the cached database again on every call,
     * so the DAOs are not cached in this class.
     */
    private AddOfflineCourse addOfflineCourse() {
      return new AddOfflineCourse(singletonCImpl.provideOfflineDownloaderProvider.get(), singletonCImpl.offlineCourseDetailDao(), singletonCImpl.unitXBlockDao(), singletonCImpl.courseDetailSectionDao(), singletonCImpl.courseDetailSequenceDao(), singletonCImpl.courseDetailSequenceUnitsDao(), singletonCImpl.coursePrerequisiteDao(), singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    /**
     * Uses four of the DAOs that the offline-add path writes to (course detail, section, sequence,
     * sequence units). It does not use the unit-block or prerequisite DAOs.
     */
    private DeleteOfflineCourse deleteOfflineCourse() {
      return new DeleteOfflineCourse(singletonCImpl.offlineCourseDetailDao(), singletonCImpl.courseDetailSectionDao(), singletonCImpl.courseDetailSequenceDao(), singletonCImpl.courseDetailSequenceUnitsDao());
    }

    private IsCourseOffline isCourseOffline() {
      return new IsCourseOffline(singletonCImpl.offlineCourseDetailDao());
    }

    private GetSubPostResponses getSubPostResponses() {
      return new GetSubPostResponses(singletonCImpl.provideDiscussionsRepositoryProvider.get());
    }

    /**
     * Adding a comment needs the cached TeamManager as well as the discussions repository, as do
     * the response, vote-on-response and category-post helpers. getTopics, getPost,
     * handleUserVotePost and addPost use the repository alone.
     */
    private AddComment addComment() {
      return new AddComment(singletonCImpl.provideDiscussionsRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetTopics getTopics() {
      return new GetTopics(singletonCImpl.provideDiscussionsRepositoryProvider.get());
    }

    private GetPost getPost() {
      return new GetPost(singletonCImpl.provideDiscussionsRepositoryProvider.get());
    }

    private GetPostResponses getPostResponses() {
      return new GetPostResponses(singletonCImpl.provideDiscussionsRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private AddResponse addResponse() {
      return new AddResponse(singletonCImpl.provideDiscussionsRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private HandleUserVotePost handleUserVotePost() {
      return new HandleUserVotePost(singletonCImpl.provideDiscussionsRepositoryProvider.get());
    }

    private HandleUserVoteResponse handleUserVoteResponse() {
      return new HandleUserVoteResponse(singletonCImpl.provideDiscussionsRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetPostFromCategory getPostFromCategory() {
      return new GetPostFromCategory(singletonCImpl.provideDiscussionsRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private AddPost addPost() {
      return new AddPost(singletonCImpl.provideDiscussionsRepositoryProvider.get());
    }

    /**
     * Needs the cached SectionManager alongside the course repository. CourseReaderViewModel (case
     * 8) also receives that same SectionManager directly, so both see the same section state.
     */
    private GetSequenceUnitId getSequenceUnitId() {
      return new GetSequenceUnitId(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideSectionManagerProvider.get());
    }

    /**
     * Resetting and reading the local session cookie both go through the one cached
     * ExchangeCookieManagerImpl, so a reset is visible to later reads.
     */
    private ResetLocalSessionCookie resetLocalSessionCookie() {
      return new ResetLocalSessionCookie(singletonCImpl.provideExchangeCookieManagerProvider.get());
    }

    private GetLocalSessionCookie getLocalSessionCookie() {
      return new GetLocalSessionCookie(singletonCImpl.provideExchangeCookieManagerProvider.get());
    }

    private GetCourseSequence getCourseSequence() {
      return new GetCourseSequence(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private PostCertificateBadge postCertificateBadge() {
      return new PostCertificateBadge(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetCertificateGeneration getCertificateGeneration() {
      return new GetCertificateGeneration(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetTimedAssessmentDetails getTimedAssessmentDetails() {
      return new GetTimedAssessmentDetails(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private UpdateTimedAssessmentDetails updateTimedAssessmentDetails() {
      return new UpdateTimedAssessmentDetails(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetCourseMilestones getCourseMilestones() {
      return new GetCourseMilestones(singletonCImpl.provideAchievementsRepositoryProvider.get());
    }

    /**
     * Takes exactly the same dependencies as addOfflineCourse, in the same order, but is a
     * separate use-case type. It is used by the course reader (case 8), while addOfflineCourse is
     * used by course detail (case 3).
     */
    private AddOfflineUnit addOfflineUnit() {
      return new AddOfflineUnit(singletonCImpl.provideOfflineDownloaderProvider.get(), singletonCImpl.offlineCourseDetailDao(), singletonCImpl.unitXBlockDao(), singletonCImpl.courseDetailSectionDao(), singletonCImpl.courseDetailSequenceDao(), singletonCImpl.courseDetailSequenceUnitsDao(), singletonCImpl.coursePrerequisiteDao(), singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private IsCourseUnitOffline isCourseUnitOffline() {
      return new IsCourseUnitOffline(singletonCImpl.offlineCourseDetailDao());
    }

    private GetUnitBlocks getUnitBlocks() {
      return new GetUnitBlocks(singletonCImpl.unitXBlockDao());
    }

    private PostVLESessionStart postVLESessionStart() {
      return new PostVLESessionStart(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private PostVLESessionStop postVLESessionStop() {
      return new PostVLESessionStop(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    /**
     * Creating a team uses both the teams repository and the cached TeamManager. The topic lookup
     * below it uses only the repository.
     */
    private PostCreateTeam postCreateTeam() {
      return new PostCreateTeam(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetTeamsTopics getTeamsTopics() {
      return new GetTeamsTopics(singletonCImpl.provideTeamStructureRepositoryProvider.get());
    }

    private GetDiscoverLearningCourses getDiscoverLearningCourses() {
      return new GetDiscoverLearningCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetLearningSpaceAbout getLearningSpaceAbout() {
      return new GetLearningSpaceAbout(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private ProfessionalInfoConstantDetails professionalInfoConstantDetails() {
      return new ProfessionalInfoConstantDetails(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Both feedback use cases wrap the same cached FeedbackRepository. That provider field keeps
     * its capitalised name, so any rename must change its assignment and both uses.
     */
    private SubmitFeedback submitFeedback() {
      return new SubmitFeedback(singletonCImpl.FeedbackRepositoryProvider.get());
    }

    private SubmitTechnicalFeedback submitTechnicalFeedback() {
      return new SubmitTechnicalFeedback(singletonCImpl.FeedbackRepositoryProvider.get());
    }

    /**
     * Unlike the other profile-update helpers, this one also gets the user profile DAO. That gives
     * it a path to the local database besides the remote repository.
     */
    private UpdateUserProfile updateUserProfile() {
      return new UpdateUserProfile(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.userProfileDao());
    }

    private UpdateUserProfilePic updateUserProfilePic() {
      return new UpdateUserProfilePic(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private DeleteUserProfilePicture deleteUserProfilePicture() {
      return new DeleteUserProfilePicture(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetUniquePublicNameValidation getUniquePublicNameValidation() {
      return new GetUniquePublicNameValidation(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetShouldDisplayGreetings getShouldDisplayGreetings() {
      return new GetShouldDisplayGreetings(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetFilteredCourses getFilteredCourses() {
      return new GetFilteredCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private PutMfaEmailVerification putMfaEmailVerification() {
      return new PutMfaEmailVerification(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private FetchDiscoveryCourses fetchDiscoveryCourses() {
      return new FetchDiscoveryCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetHelpfulTipsVisibility getHelpfulTipsVisibility() {
      return new GetHelpfulTipsVisibility(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    private SetHelpfulTipsVisibility setHelpfulTipsVisibility() {
      return new SetHelpfulTipsVisibility(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    private UpdateUserGoal updateUserGoal() {
      return new UpdateUserGoal(singletonCImpl.provideUserRepositoryProvider.get());
    }

    /**
     * Log-out combines the cached auth manager with the cookie manager. Both are shared
     * application-wide, so anything this use case changes in them is seen by every other holder of
     * those objects.
     */
    private LogOutUser logOutUser() {
      return new LogOutUser(singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get());
    }

    private GetDetailOfflineCourses getDetailOfflineCourses() {
      return new GetDetailOfflineCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetLearnerSummary getLearnerSummary() {
      return new GetLearnerSummary(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetAwardsSummary getAwardsSummary() {
      return new GetAwardsSummary(singletonCImpl.provideCourseStructureRepositoryProvider.get(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.provideCacheRepositoryProvider.get());
    }

    private GetCompletedCourses getCompletedCourses() {
      return new GetCompletedCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetPaginatedFilteredCourses getPaginatedFilteredCourses() {
      return new GetPaginatedFilteredCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetOfflineCourses getOfflineCourses() {
      return new GetOfflineCourses(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetAuthProfile getAuthProfile() {
      return new GetAuthProfile(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private GetUserStatus getUserStatus() {
      return new GetUserStatus(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    private GetLearningSpaceResources getLearningSpaceResources() {
      return new GetLearningSpaceResources(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetDiscoveryTotalItemCount getDiscoveryTotalItemCount() {
      return new GetDiscoveryTotalItemCount(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetInitiativeFeaturedResources getInitiativeFeaturedResources() {
      return new GetInitiativeFeaturedResources(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetLearningSpaceVimeo getLearningSpaceVimeo() {
      return new GetLearningSpaceVimeo(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetInitiativesSummary getInitiativesSummary() {
      return new GetInitiativesSummary(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetInitiativesSummaryDetails getInitiativesSummaryDetails() {
      return new GetInitiativesSummaryDetails(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetLearningSpaceSectionDetail getLearningSpaceSectionDetail() {
      return new GetLearningSpaceSectionDetail(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetLearningSpaceTags getLearningSpaceTags() {
      return new GetLearningSpaceTags(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    private GetLearningSpaceTagsFilterResources getLearningSpaceTagsFilterResources() {
      return new GetLearningSpaceTagsFilterResources(singletonCImpl.PartnerProfileRepositoryProvider.get());
    }

    /**
     * The seven progress helpers each wrap the same cached ProgressRepository. They are all passed
     * to ProgressViewModel (case 22), which therefore receives seven separate objects sharing one
     * repository.
     */
    private GetCourseProgress getCourseProgress() {
      return new GetCourseProgress(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetCourseProgressDates getCourseProgressDates() {
      return new GetCourseProgressDates(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetCourseProgressDues getCourseProgressDues() {
      return new GetCourseProgressDues(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetCourseProgressUpdate getCourseProgressUpdate() {
      return new GetCourseProgressUpdate(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetCourseProgressHandout getCourseProgressHandout() {
      return new GetCourseProgressHandout(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetCourseProgressRanking getCourseProgressRanking() {
      return new GetCourseProgressRanking(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private PostWeeklyGoal postWeeklyGoal() {
      return new PostWeeklyGoal(singletonCImpl.ProgressRepositoryProvider.get());
    }

    private GetSearchHistory getSearchHistory() {
      return new GetSearchHistory(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private PostSearchText postSearchText() {
      return new PostSearchText(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private DeleteSearchHistory deleteSearchHistory() {
      return new DeleteSearchHistory(singletonCImpl.provideCourseStructureRepositoryProvider.get());
    }

    private GetUserOnboardedStatus getUserOnboardedStatus() {
      return new GetUserOnboardedStatus(singletonCImpl.provideUserRepositoryProvider.get());
    }

    private SetUserStatus setUserStatus() {
      return new SetUserStatus(singletonCImpl.provideHomeRepositoryProvider.get());
    }

    /**
     * Both the already-connected check and the token refresh go through the cached
     * AuthManagerImpl. The splash screen (case 26) receives both and sees the same auth state in
     * each.
     */
    private GetUserAlreadyConnected getUserAlreadyConnected() {
      return new GetUserAlreadyConnected(singletonCImpl.provideAuthManagerProvider.get());
    }

    private GetAccessTokenWithRefresh getAccessTokenWithRefresh() {
      return new GetAccessTokenWithRefresh(singletonCImpl.provideAuthManagerProvider.get());
    }

    private GetTeams getTeams() {
      return new GetTeams(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private JoinTeam joinTeam() {
      return new JoinTeam(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private LeaveTeam leaveTeam() {
      return new LeaveTeam(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetMembersOfTeam getMembersOfTeam() {
      return new GetMembersOfTeam(singletonCImpl.provideTeamStructureRepositoryProvider.get());
    }

    /**
     * These three team helpers use only the cached TeamManager, with no repository. Their answers
     * depend on whatever state the other team use cases have left in it.
     */
    private GetOtherTeamAlreadyJoinOfThisTopic getOtherTeamAlreadyJoinOfThisTopic() {
      return new GetOtherTeamAlreadyJoinOfThisTopic(singletonCImpl.provideTeamManagerProvider.get());
    }

    private ClearTeamLocalCache clearTeamLocalCache() {
      return new ClearTeamLocalCache(singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetIsMemberOfThisTopic getIsMemberOfThisTopic() {
      return new GetIsMemberOfThisTopic(singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetMyTeams getMyTeams() {
      return new GetMyTeams(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    private GetTeamsByTopic getTeamsByTopic() {
      return new GetTeamsByTopic(singletonCImpl.provideTeamStructureRepositoryProvider.get(), singletonCImpl.provideTeamManagerProvider.get());
    }

    /**
     * Assigns all 35 ViewModel providers. The id given to each must equal the case in
     * SwitchingProvider.get() that constructs that ViewModel's type; a mismatch passes compilation
     * but fails with ClassCastException when the wrong object is used. Neither parameter is read
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids run 0 to 34 in the same order as the fields and the map entries. For example, id 14 is
      // the HomeViewModel provider and case 14 builds a HomeViewModel.
      this.achievementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cognityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.courseCredentialsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.courseDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.courseDiscussionCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.courseDiscussionsCategoriesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.courseDiscussionsPostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.courseDiscussionsPostsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.courseReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.createTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.discoveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.generalInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.hamBurgerMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.learningInterestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.myLearningOfflineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.myLearningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.partnerProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.professionalInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.progressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.teamCommentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.teamDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.teamDiscussionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.teamDiscussionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.teamMyTeamViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.teamTopicMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.teamTopicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.teamsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    /**
     * Returns a new immutable map each call, keyed by fully qualified ViewModel class name. For
     * example, the key ending in "dashboard.HomeViewModel" yields homeViewModelProvider, and its
     * get() runs case 14. The raw casts let the typed providers sit in a map of ViewModel
     * providers.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 35 matches the 35 put calls. A duplicate key would make build() throw
      // IllegalArgumentException, so each class name may appear only once.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(35).put("org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel", ((Provider) achievementViewModelProvider)).put("org.evlazo.academy.presentation.cognity.presentation.CognityViewModel", ((Provider) cognityViewModelProvider)).put("org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel", ((Provider) courseCredentialsViewModelProvider)).put("org.evlazo.academy.presentation.course.detail.CourseDetailViewModel", ((Provider) courseDetailViewModelProvider)).put("org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel", ((Provider) courseDiscussionCommentViewModelProvider)).put("org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel", ((Provider) courseDiscussionsCategoriesViewModelProvider)).put("org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel", ((Provider) courseDiscussionsPostViewModelProvider)).put("org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel", ((Provider) courseDiscussionsPostsViewModelProvider)).put("org.evlazo.academy.presentation.course.vle.CourseReaderViewModel", ((Provider) courseReaderViewModelProvider)).put("org.evlazo.academy.presentation.teams.create_team.CreateTeamViewModel", ((Provider) createTeamViewModelProvider)).put("org.evlazo.academy.presentation.discovery.DiscoveryViewModel", ((Provider) discoveryViewModelProvider)).put("org.evlazo.academy.presentation.setting.feedback.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel", ((Provider) generalInformationViewModelProvider)).put("org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel", ((Provider) hamBurgerMenuViewModelProvider)).put("org.evlazo.academy.presentation.dashboard.HomeViewModel", ((Provider) homeViewModelProvider)).put("org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel", ((Provider) learningInterestViewModelProvider)).put("org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel", ((Provider) myLearningOfflineViewModelProvider)).put("org.evlazo.academy.presentation.learning.MyLearningViewModel", ((Provider) myLearningViewModelProvider)).put("org.evlazo.academy.presentation.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("org.evlazo.academy.presentation.partner.PartnerProfileViewModel", ((Provider) partnerProfileViewModelProvider)).put("org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoViewModel", ((Provider) professionalInfoViewModelProvider)).put("org.evlazo.academy.presentation.progress.ProgressViewModel", ((Provider) progressViewModelProvider)).put("org.evlazo.academy.presentation.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("org.evlazo.academy.presentation.setting.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("org.evlazo.academy.presentation.signup.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("org.evlazo.academy.presentation.splashscreen.SplashViewModel", ((Provider) splashViewModelProvider)).put("org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel", ((Provider) teamCommentViewModelProvider)).put("org.evlazo.academy.presentation.teams.team.TeamDetailViewModel", ((Provider) teamDetailViewModelProvider)).put("org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel", ((Provider) teamDiscussionViewModelProvider)).put("org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsViewModel", ((Provider) teamDiscussionsViewModelProvider)).put("org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel", ((Provider) teamMyTeamViewModelProvider)).put("org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel", ((Provider) teamTopicMembersViewModelProvider)).put("org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel", ((Provider) teamTopicsViewModelProvider)).put("org.evlazo.academy.presentation.teams.teams.TeamsListViewModel", ((Provider) teamsListViewModelProvider)).build();
    }

    /**
     * Empty because none of the 35 ViewModels here is registered for assisted construction; all of
     * them come from getHiltViewModelMap().
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One provider class serves every ViewModel: the id picks the constructor in a switch. It
     * holds the parent components so cases can read both the per-ViewModel helpers and the
     * application-wide providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a new ViewModel on each call; nothing is cached here. An id outside 0
        // to 34 falls to default and throws AssertionError carrying that id.
        switch (id) {
          case 0: // org.evlazo.academy.presentation.learning.achievements.list.screens.AchievementViewModel 
          // Needs no SavedStateHandle. It takes three use cases: two over the achievements
          // repository and getCourseDetail over the course repository and caches.
          return (T) new AchievementViewModel(viewModelCImpl.getCredentialsCount(), viewModelCImpl.getPaginatedCredentialsList(), viewModelCImpl.getCourseDetail());

          case 1: // org.evlazo.academy.presentation.cognity.presentation.CognityViewModel 
          return (T) new CognityViewModel(viewModelCImpl.sendMessageToChatbot(), viewModelCImpl.listenToChatbot(), viewModelCImpl.disconnectChatBot(), viewModelCImpl.getUserProfile());

          case 2: // org.evlazo.academy.presentation.course.credentials.CourseCredentialsViewModel 
          return (T) new CourseCredentialsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getCourseDetail(), viewModelCImpl.getRecommendedCourses(), viewModelCImpl.getCredentialDetails(), viewModelCImpl.downloadCredentialFile(), viewModelCImpl.checkDownloadCredentialFileStatus());

          case 3: // org.evlazo.academy.presentation.course.detail.CourseDetailViewModel 
          // Worked example: getting the CourseDetailViewModel key runs this case, which calls 16
          // helper methods, building 16 new use-case objects, and takes the cached offline-folder
          // use case directly. The argument order must match the ViewModel's constructor exactly.
          return (T) new CourseDetailViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getVleNewUserDetails(), viewModelCImpl.getCourseDetail(), viewModelCImpl.getGatewayCourseDetail(), viewModelCImpl.postCourseEnrollment(), viewModelCImpl.postCourseUnEnrollment(), viewModelCImpl.getRandomCourses(), viewModelCImpl.getUserProfile(), viewModelCImpl.getDiscoverLearningSpace(), viewModelCImpl.getLearningSpaceCourseSummary(), viewModelCImpl.getCourseOverview(), viewModelCImpl.getCourseDetailsOverviewStatus(), viewModelCImpl.isDeviceConnected(), viewModelCImpl.addOfflineCourse(), viewModelCImpl.deleteOfflineCourse(), viewModelCImpl.isCourseOffline(), singletonCImpl.provideGetScormFolderUseCaseProvider.get());

          case 4: // org.evlazo.academy.presentation.discussion.comments.CourseDiscussionCommentViewModel 
          return (T) new CourseDiscussionCommentViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSubPostResponses(), viewModelCImpl.addComment());

          case 5: // org.evlazo.academy.presentation.discussion.categories.CourseDiscussionsCategoriesViewModel 
          return (T) new CourseDiscussionsCategoriesViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getTopics());

          case 6: // org.evlazo.academy.presentation.discussion.post.CourseDiscussionsPostViewModel 
          return (T) new CourseDiscussionsPostViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPost(), viewModelCImpl.getPostResponses(), viewModelCImpl.addResponse(), viewModelCImpl.handleUserVotePost(), viewModelCImpl.handleUserVoteResponse());

          case 7: // org.evlazo.academy.presentation.discussion.posts.CourseDiscussionsPostsViewModel 
          return (T) new CourseDiscussionsPostsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPostFromCategory(), viewModelCImpl.getTopics(), viewModelCImpl.addPost());

          case 8: // org.evlazo.academy.presentation.course.vle.CourseReaderViewModel 
          // The largest constructor. Most arguments are new use cases, but FetchSCORMData is
          // created directly with no dependencies, and the section manager, offline-folder use
          // case and offline progress sync come straight from the application-wide caches.
          return (T) new CourseReaderViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getCourseDetail(), viewModelCImpl.getSequenceUnitId(), viewModelCImpl.resetLocalSessionCookie(), viewModelCImpl.getLocalSessionCookie(), viewModelCImpl.getCourseSequence(), viewModelCImpl.postCertificateBadge(), viewModelCImpl.getCertificateGeneration(), viewModelCImpl.getTimedAssessmentDetails(), viewModelCImpl.updateTimedAssessmentDetails(), viewModelCImpl.getUserProfile(), viewModelCImpl.postCourseUnEnrollment(), singletonCImpl.provideSectionManagerProvider.get(), viewModelCImpl.getCourseOverview(), viewModelCImpl.getCourseDetailsOverviewStatus(), viewModelCImpl.getCourseMilestones(), viewModelCImpl.isDeviceConnected(), viewModelCImpl.addOfflineUnit(), viewModelCImpl.isCourseOffline(), viewModelCImpl.isCourseUnitOffline(), singletonCImpl.provideGetScormFolderUseCaseProvider.get(), new FetchSCORMData(), singletonCImpl.provideOfflineProgressSyncProvider.get(), viewModelCImpl.getUnitBlocks(), viewModelCImpl.postVLESessionStart(), viewModelCImpl.postVLESessionStop());

          case 9: // org.evlazo.academy.presentation.teams.create_team.CreateTeamViewModel 
          return (T) new CreateTeamViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.postCreateTeam(), viewModelCImpl.getTeamsTopics());

          case 10: // org.evlazo.academy.presentation.discovery.DiscoveryViewModel 
          return (T) new DiscoveryViewModel(viewModelCImpl.getDiscoverLearningCourses(), viewModelCImpl.getDiscoverLearningSpace(), viewModelCImpl.getLearningSpaceAbout(), viewModelCImpl.postCourseEnrollment(), viewModelCImpl.getUserProfile(), viewModelCImpl.professionalInfoConstantDetails());

          case 11: // org.evlazo.academy.presentation.setting.feedback.FeedbackViewModel 
          return (T) new FeedbackViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.submitFeedback(), viewModelCImpl.submitTechnicalFeedback());

          case 12: // org.evlazo.academy.presentation.setting.general_information.GeneralInformationViewModel 
          return (T) new GeneralInformationViewModel(viewModelCImpl.getUserProfile(), viewModelCImpl.updateUserProfile(), viewModelCImpl.updateUserProfilePic(), viewModelCImpl.deleteUserProfilePicture(), viewModelCImpl.professionalInfoConstantDetails(), viewModelCImpl.getUniquePublicNameValidation());

          case 13: // org.evlazo.academy.presentation.course.hamburger_menu.HamBurgerMenuViewModel 
          // HamBurgerMenuViewModel needs only the SavedStateHandle, so it works from its saved
          // arguments alone, with no repository access.
          return (T) new HamBurgerMenuViewModel(viewModelCImpl.savedStateHandle);

          case 14: // org.evlazo.academy.presentation.dashboard.HomeViewModel 
          // Besides twelve new use cases, HomeViewModel receives the cached CacheManager itself,
          // the same instance that the cache-backed use cases passed alongside it also hold.
          return (T) new HomeViewModel(viewModelCImpl.getRecommendedCourses(), viewModelCImpl.getShouldDisplayGreetings(), viewModelCImpl.getUserProfile(), viewModelCImpl.getFilteredCourses(), viewModelCImpl.putMfaEmailVerification(), viewModelCImpl.getCourseDetail(), viewModelCImpl.postCourseEnrollment(), viewModelCImpl.postCourseUnEnrollment(), viewModelCImpl.isDeviceConnected(), viewModelCImpl.fetchDiscoveryCourses(), viewModelCImpl.getHelpfulTipsVisibility(), viewModelCImpl.setHelpfulTipsVisibility(), singletonCImpl.provideCacheManagerProvider.get());

          case 15: // org.evlazo.academy.presentation.setting.learninginterest.LearningInterestViewModel 
          return (T) new LearningInterestViewModel(viewModelCImpl.updateUserGoal(), viewModelCImpl.getUserProfile());

          case 16: // org.evlazo.academy.presentation._main.viewmodel.MainActivityViewModel 
          // Needs only the log-out use case, which in turn holds the cached auth manager and
          // cookie manager.
          return (T) new MainActivityViewModel(viewModelCImpl.logOutUser());

          case 17: // org.evlazo.academy.presentation.learning.offline.MyLearningOfflineViewModel 
          return (T) new MyLearningOfflineViewModel(viewModelCImpl.getDetailOfflineCourses(), viewModelCImpl.isDeviceConnected(), viewModelCImpl.getCourseDetail(), viewModelCImpl.getUserProfile(), singletonCImpl.provideGetScormFolderUseCaseProvider.get(), viewModelCImpl.deleteOfflineCourse());

          case 18: // org.evlazo.academy.presentation.learning.MyLearningViewModel 
          // Builds fifteen dependencies in one go, including separate getUserProfile and
          // updateUserProfile objects. The offline-folder use case is shared and comes from the
          // application-wide cache.
          return (T) new MyLearningViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getFilteredCourses(), viewModelCImpl.getLearnerSummary(), viewModelCImpl.getAwardsSummary(), viewModelCImpl.getCompletedCourses(), viewModelCImpl.getPaginatedFilteredCourses(), viewModelCImpl.getUserProfile(), viewModelCImpl.getCourseDetail(), viewModelCImpl.postCourseUnEnrollment(), viewModelCImpl.isDeviceConnected(), viewModelCImpl.getOfflineCourses(), singletonCImpl.provideGetScormFolderUseCaseProvider.get(), viewModelCImpl.deleteOfflineCourse(), viewModelCImpl.getAuthProfile(), viewModelCImpl.updateUserProfile());

          case 19: // org.evlazo.academy.presentation.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(viewModelCImpl.getUserProfile(), viewModelCImpl.updateUserProfile(), viewModelCImpl.professionalInfoConstantDetails(), viewModelCImpl.getUserStatus());

          case 20: // org.evlazo.academy.presentation.partner.PartnerProfileViewModel 
          return (T) new PartnerProfileViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getLearningSpaceAbout(), viewModelCImpl.getLearningSpaceResources(), viewModelCImpl.getDiscoveryTotalItemCount(), viewModelCImpl.getDiscoverLearningCourses(), viewModelCImpl.getInitiativeFeaturedResources(), viewModelCImpl.getLearningSpaceVimeo(), viewModelCImpl.getInitiativesSummary(), viewModelCImpl.getInitiativesSummaryDetails(), viewModelCImpl.getLearningSpaceSectionDetail(), viewModelCImpl.getLearningSpaceTags(), viewModelCImpl.getLearningSpaceTagsFilterResources());

          case 21: // org.evlazo.academy.presentation.setting.professional_Info.ProfessionalInfoViewModel 
          return (T) new ProfessionalInfoViewModel(viewModelCImpl.getUserProfile(), viewModelCImpl.professionalInfoConstantDetails(), viewModelCImpl.updateUserProfile());

          case 22: // org.evlazo.academy.presentation.progress.ProgressViewModel 
          return (T) new ProgressViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getCourseDetail(), viewModelCImpl.getUserProfile(), viewModelCImpl.getCourseProgress(), viewModelCImpl.getCourseProgressDates(), viewModelCImpl.getCourseProgressDues(), viewModelCImpl.getCourseProgressUpdate(), viewModelCImpl.getCourseProgressHandout(), viewModelCImpl.getCourseProgressRanking(), viewModelCImpl.postWeeklyGoal(), singletonCImpl.providePreferencesManagerProvider.get());

          case 23: // org.evlazo.academy.presentation.search.SearchViewModel 
          return (T) new SearchViewModel(viewModelCImpl.getSearchHistory(), viewModelCImpl.postSearchText(), viewModelCImpl.deleteSearchHistory(), viewModelCImpl.getDiscoverLearningCourses(), viewModelCImpl.getUserProfile(), viewModelCImpl.postCourseEnrollment());

          case 24: // org.evlazo.academy.presentation.setting.SettingsViewModel 
          // Settings and the sign-up and splash screens (cases 25 and 26) all receive the same
          // cached CheckUserLoggedInStatus, so a login state change recorded through one is
          // visible to the others.
          return (T) new SettingsViewModel(viewModelCImpl.getUserProfile(), viewModelCImpl.logOutUser(), singletonCImpl.provideCheckUserLoggedInStatusProvider.get());

          case 25: // org.evlazo.academy.presentation.signup.SignUpViewModel 
          // Receives the cached AuthManagerImpl directly rather than through a use case, together
          // with the helpful-tips and user-status helpers.
          return (T) new SignUpViewModel(singletonCImpl.provideAuthManagerProvider.get(), viewModelCImpl.getUserProfile(), viewModelCImpl.getHelpfulTipsVisibility(), viewModelCImpl.setHelpfulTipsVisibility(), singletonCImpl.provideCheckUserLoggedInStatusProvider.get(), viewModelCImpl.getUserOnboardedStatus(), viewModelCImpl.setUserStatus());

          case 26: // org.evlazo.academy.presentation.splashscreen.SplashViewModel 
          // Also receives the cached NetworkHandler directly, so it can check connectivity before
          // or alongside the token refresh.
          return (T) new SplashViewModel(viewModelCImpl.getUserAlreadyConnected(), viewModelCImpl.getAccessTokenWithRefresh(), viewModelCImpl.getUserProfile(), viewModelCImpl.setHelpfulTipsVisibility(), viewModelCImpl.getHelpfulTipsVisibility(), singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideCheckUserLoggedInStatusProvider.get());

          case 27: // org.evlazo.academy.presentation.teams.comment.TeamCommentViewModel 
          return (T) new TeamCommentViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSubPostResponses(), viewModelCImpl.addComment(), viewModelCImpl.handleUserVoteResponse(), viewModelCImpl.getUserProfile());

          case 28: // org.evlazo.academy.presentation.teams.team.TeamDetailViewModel 
          return (T) new TeamDetailViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getTeams(), viewModelCImpl.joinTeam(), viewModelCImpl.leaveTeam(), viewModelCImpl.getMembersOfTeam(), viewModelCImpl.getOtherTeamAlreadyJoinOfThisTopic(), viewModelCImpl.addPost(), viewModelCImpl.getUserProfile());

          case 29: // org.evlazo.academy.presentation.teams.discussion.TeamDiscussionViewModel 
          return (T) new TeamDiscussionViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPost(), viewModelCImpl.getPostResponses(), viewModelCImpl.addResponse(), viewModelCImpl.handleUserVotePost(), viewModelCImpl.handleUserVoteResponse(), viewModelCImpl.clearTeamLocalCache(), viewModelCImpl.getUserProfile());

          case 30: // org.evlazo.academy.presentation.teams.discussions.TeamDiscussionsViewModel 
          return (T) new TeamDiscussionsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPostFromCategory(), viewModelCImpl.addPost(), viewModelCImpl.getIsMemberOfThisTopic());

          case 31: // org.evlazo.academy.presentation.teams.my_team.TeamMyTeamViewModel 
          return (T) new TeamMyTeamViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getMyTeams(), viewModelCImpl.getTeamsTopics(), viewModelCImpl.clearTeamLocalCache(), viewModelCImpl.getUserProfile());

          case 32: // org.evlazo.academy.presentation.teams.members.TeamTopicMembersViewModel 
          return (T) new TeamTopicMembersViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getMembersOfTeam());

          case 33: // org.evlazo.academy.presentation.teams.topics.TeamTopicsViewModel 
          return (T) new TeamTopicsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getTeamsTopics());

          case 34: // org.evlazo.academy.presentation.teams.teams.TeamsListViewModel 
          return (T) new TeamsListViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getTeamsByTopic(), viewModelCImpl.getOtherTeamAlreadyJoinOfThisTopic());

          // Reaching default means an id was assigned in initialize() with no case here. The
          // AssertionError message is that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives configuration changes for one activity. It owns a single cached
  // ActivityRetainedLifecycle and builds activity components that share it as their parent.
  private static final class ActivityRetainedCImpl extends WhoApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached per retained component, so every activity component made from this parent sees the
     * same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result with thread-safe locking, so concurrent first calls
      // still yield one lifecycle for this component. The holder parameter is not read here.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider that can build only one type here, the retained lifecycle at id 0. Any other id
     * throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a service's component. It needs the Service instance and only links to the
  // application component, since services have no activity parents.
  private static final class ServiceCBuilder implements WhoApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for one service. It adds no bindings and keeps only the application component.
  private static final class ServiceCImpl extends WhoApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Application-wide component. It holds 38 lazily created providers (36 cached with DoubleCheck,
  // 2 with SingleCheck), uncached DAO and preference helpers, the worker factory map, and the
  // entry points that inject the application object and create child components.
  private static final class SingletonCImpl extends WhoApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * None of the provider fields below is final; initialize() fills them all. A get() on any
     * provider before initialize() finishes would hit a null field inside the switch.
     */
    private Provider<NetworkHandler> provideNetworkHandlerProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<WhoApiClient> provideWhoApiProvider;

    private Provider<GatewayApiClient> provideGatewayApiProvider;

    private Provider<AuthServiceImpl> provideAuthServiceProvider;

    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<AuthManagerImpl> provideAuthManagerProvider;

    private Provider<ExchangeCookieManagerImpl> provideExchangeCookieManagerProvider;

    private Provider<AppDatabase> provideAppDatabaseProvider;

    private Provider<CourseRepository> provideCourseStructureRepositoryProvider;

    /**
     * The two worker assisted-factory providers use SingleCheck rather than DoubleCheck. They
     * cache after first use without locking, so two threads racing on the first call may each
     * build one factory.
     */
    private Provider<SyncScormWorker_AssistedFactory> syncScormWorker_AssistedFactoryProvider;

    private Provider<SyncWorker_AssistedFactory> syncWorker_AssistedFactoryProvider;

    private Provider<NetworkMonitor> provideNetworkMonitorProvider;

    private Provider<AchievementsRepository> provideAchievementsRepositoryProvider;

    private Provider<SectionManager> provideSectionManagerProvider;

    private Provider<CacheManager> provideCacheManagerProvider;

    private Provider<CacheRepository> provideCacheRepositoryProvider;

    private Provider<ChatbotManager> provideChatbotWebsocketProvider;

    private Provider<LocalDataStore> provideLocalDataStoreProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<DownloadCredential> provideDownloadCredentialImplProvider;

    /**
     * This field and the feedback and progress provider fields start with a capital letter; the
     * code refers to them by these exact names in initialize() and in the use-case helpers.
     */
    private Provider<PartnerProfileRepository> PartnerProfileRepositoryProvider;

    private Provider<OfflineDownloader> provideOfflineDownloaderProvider;

    private Provider<DownloadWorkerScheduler> provideDownloadWorkerSchedulerProvider;

    private Provider<GetOfflineFolder> provideGetScormFolderUseCaseProvider;

    private Provider<DiscussionsRepository> provideDiscussionsRepositoryProvider;

    private Provider<TeamManager> provideTeamManagerProvider;

    private Provider<OfflineProgressSync> provideOfflineProgressSyncProvider;

    private Provider<SyncCompletionWorkerScheduler> provideSyncCompletionWorkerSchedulerProvider;

    private Provider<TeamsRepository> provideTeamStructureRepositoryProvider;

    private Provider<FeedbackRepository> FeedbackRepositoryProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<HomeDataStore> provideHomeDataStoreProvider;

    private Provider<ProgressRepository> ProgressRepositoryProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<CheckUserLoggedInStatus> provideCheckUserLoggedInStatusProvider;

    /**
     * The module is stored before initialize() so the Context-based cases can read
     * singletonCImpl.applicationContextModule whenever a provider is first resolved.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Pattern for the DAO helpers: each call fetches the cached AppDatabase and asks the database
     * module for a DAO again. The result is not stored here, so callers that want one DAO object
     * must keep the reference themselves.
     */
    private CourseDao courseDao() {
      return DatabaseModule_ProvideCourseDaoFactory.provideCourseDao(provideAppDatabaseProvider.get());
    }

    private UserProfileDao userProfileDao() {
      return DatabaseModule_ProvideUserProfileDaoFactory.provideUserProfileDao(provideAppDatabaseProvider.get());
    }

    private LearnerSummaryDao learnerSummaryDao() {
      return DatabaseModule_ProvideLearnerSummaryDaoFactory.provideLearnerSummaryDao(provideAppDatabaseProvider.get());
    }

    private AwardsSummaryDao awardsSummaryDao() {
      return DatabaseModule_ProvideAwardsSummaryDaoFactory.provideAwardsSummaryDao(provideAppDatabaseProvider.get());
    }

    private OfflineCourseDetailDao offlineCourseDetailDao() {
      return DatabaseModule_ProvideOfflineCourseDetailDaoFactory.provideOfflineCourseDetailDao(provideAppDatabaseProvider.get());
    }

    private CourseDetailDao courseDetailDao() {
      return DatabaseModule_ProvideCourseDetailDaoFactory.provideCourseDetailDao(provideAppDatabaseProvider.get());
    }

    private DiscoverLearningSpaceItemDao discoverLearningSpaceItemDao() {
      return DatabaseModule_ProvidesDiscoverLearningSpaceItemDaoFactory.providesDiscoverLearningSpaceItemDao(provideAppDatabaseProvider.get());
    }

    private LearningSpaceCourseSummaryDao learningSpaceCourseSummaryDao() {
      return DatabaseModule_ProvideLearningSpaceCourseSummaryDaoFactory.provideLearningSpaceCourseSummaryDao(provideAppDatabaseProvider.get());
    }

    private CourseOverviewDao courseOverviewDao() {
      return DatabaseModule_ProvideCourseOverviewDaoFactory.provideCourseOverviewDao(provideAppDatabaseProvider.get());
    }

    private CourseDetailSequenceDao courseDetailSequenceDao() {
      return DatabaseModule_ProvideCourseDetailSequenceDaoFactory.provideCourseDetailSequenceDao(provideAppDatabaseProvider.get());
    }

    private UnitXBlockDao unitXBlockDao() {
      return DatabaseModule_ProvideUnitBlocksDaoFactory.provideUnitBlocksDao(provideAppDatabaseProvider.get());
    }

    private CourseDetailSectionDao courseDetailSectionDao() {
      return DatabaseModule_ProvideCourseDetailSectionDaoFactory.provideCourseDetailSectionDao(provideAppDatabaseProvider.get());
    }

    private CourseDetailSequenceUnitsDao courseDetailSequenceUnitsDao() {
      return DatabaseModule_ProvideCourseDetailSequenceUnitsDaoFactory.provideCourseDetailSequenceUnitsDao(provideAppDatabaseProvider.get());
    }

    private CoursePrerequisiteDao coursePrerequisiteDao() {
      return DatabaseModule_ProvideCoursePrerequisiteDaoFactory.provideCoursePrerequisiteDao(provideAppDatabaseProvider.get());
    }

    /**
     * Map from worker class name to its assisted factory provider, used by the worker factory to
     * choose how to build a worker. Exactly two workers are registered, and a worker class not in
     * this map gets no entry here.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker", ((javax.inject.Provider) syncScormWorker_AssistedFactoryProvider), "org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker", ((javax.inject.Provider) syncWorker_AssistedFactoryProvider));
    }

    /**
     * Builds a new HiltWorkerFactory from the map on every call. Since the map wraps cached
     * providers, every such factory shares the same two assisted factories.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Not cached: each call goes back to the data module with the application Context. The
     * CacheManager (case 16) and CacheRepository (case 17) each get preferences through this path.
     */
    private SharedPreferences sharedPreferences() {
      return DataModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The assignment order here differs from the id numbers, which is harmless because each
     * SwitchingProvider only reads other fields when get() is called. What matters is that every
     * field is set before the constructor returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Example: id 2 builds NetworkHandler, but id 1, the course repository, is assigned later,
      // since its case reads NetworkHandler, the API clients, auth, cookies, DAOs and the error
      // handler only when first asked.
      this.provideNetworkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonCImpl, 2));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 4));
      this.provideWhoApiProvider = DoubleCheck.provider(new SwitchingProvider<WhoApiClient>(singletonCImpl, 3));
      this.provideGatewayApiProvider = DoubleCheck.provider(new SwitchingProvider<GatewayApiClient>(singletonCImpl, 5));
      this.provideAuthorizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthorizationService>(singletonCImpl, 8));
      this.provideErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ErrorHandler>(singletonCImpl, 9));
      this.provideAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManagerImpl>(singletonCImpl, 7));
      this.provideExchangeCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<ExchangeCookieManagerImpl>(singletonCImpl, 10));
      this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthServiceImpl>(singletonCImpl, 6));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 11));
      this.provideCourseStructureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CourseRepository>(singletonCImpl, 1));
      // Unlike the DoubleCheck entries, these two use SingleCheck, trading locking for a small
      // chance of building an extra factory when the first calls race.
      this.syncScormWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncScormWorker_AssistedFactory>(singletonCImpl, 0));
      this.syncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncWorker_AssistedFactory>(singletonCImpl, 12));
      this.provideNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 13));
      this.provideAchievementsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AchievementsRepository>(singletonCImpl, 14));
      this.provideSectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SectionManager>(singletonCImpl, 15));
      this.provideCacheManagerProvider = DoubleCheck.provider(new SwitchingProvider<CacheManager>(singletonCImpl, 16));
      this.provideCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CacheRepository>(singletonCImpl, 17));
      this.provideChatbotWebsocketProvider = DoubleCheck.provider(new SwitchingProvider<ChatbotManager>(singletonCImpl, 18));
      this.provideLocalDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<LocalDataStore>(singletonCImpl, 20));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 19));
      this.provideDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 22));
      this.provideDownloadCredentialImplProvider = DoubleCheck.provider(new SwitchingProvider<DownloadCredential>(singletonCImpl, 21));
      this.PartnerProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PartnerProfileRepository>(singletonCImpl, 23));
      this.provideDownloadWorkerSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadWorkerScheduler>(singletonCImpl, 25));
      this.provideOfflineDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<OfflineDownloader>(singletonCImpl, 24));
      this.provideGetScormFolderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetOfflineFolder>(singletonCImpl, 26));
      this.provideDiscussionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DiscussionsRepository>(singletonCImpl, 27));
      this.provideTeamManagerProvider = DoubleCheck.provider(new SwitchingProvider<TeamManager>(singletonCImpl, 28));
      this.provideSyncCompletionWorkerSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SyncCompletionWorkerScheduler>(singletonCImpl, 30));
      this.provideOfflineProgressSyncProvider = DoubleCheck.provider(new SwitchingProvider<OfflineProgressSync>(singletonCImpl, 29));
      this.provideTeamStructureRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TeamsRepository>(singletonCImpl, 31));
      this.FeedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 32));
      this.provideHomeDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<HomeDataStore>(singletonCImpl, 34));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 33));
      this.ProgressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgressRepository>(singletonCImpl, 35));
      this.providePreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(singletonCImpl, 36));
      this.provideCheckUserLoggedInStatusProvider = DoubleCheck.provider(new SwitchingProvider<CheckUserLoggedInStatus>(singletonCImpl, 37));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectWhoApplication(WhoApplication whoApplication) {
      injectWhoApplication2(whoApplication);
    }

    /**
     * Hands the application a worker factory built from the two registered assisted factories, so
     * background workers can get the cached course repository.
     */
    private WhoApplication injectWhoApplication2(WhoApplication instance) {
      WhoApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Application-wide switch provider. Ids 0 to 37 each build one type, and DoubleCheck or
     * SingleCheck wrap each one so the result is cached. Cases may call other cached providers,
     * which builds their dependencies on demand.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // org.evlazo.academy.presentation.course.vle.offline.worker.SyncScormWorker_AssistedFactory 
          // The anonymous factory does not look up the repository when it is created. Each
          // create(...) fetches the cached course repository and passes it with the
          // system-supplied Context and parameters into a new SyncScormWorker.
          return (T) new SyncScormWorker_AssistedFactory() {
            @Override
            public SyncScormWorker create(Context appContext, WorkerParameters params) {
              return new SyncScormWorker(appContext, params, singletonCImpl.provideCourseStructureRepositoryProvider.get());
            }
          };

          case 1: // org.evlazo.academy.domain.repository.CourseRepository 
          // Course repository wiring: nine dependencies, three of them DAOs fetched fresh from the
          // database and the rest cached providers. Asking for it first can therefore set off the
          // creation of the network handler, Retrofit, both API clients, auth, cookies and the
          // database.
          return (T) DataModule_ProvideCourseStructureRepositoryFactory.provideCourseStructureRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideGatewayApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.offlineCourseDetailDao(), singletonCImpl.courseDetailSequenceDao(), singletonCImpl.learnerSummaryDao(), singletonCImpl.provideErrorHandlerProvider.get());

          case 2: // org.evlazo.academy.data.network.util.NetworkHandler 
          return (T) NetworkModule_ProvideNetworkHandlerFactory.provideNetworkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // org.evlazo.academy.data.network.client.WhoApiClient 
          // Worked example: the first get of the Who API provider runs case 3, which asks the
          // Retrofit provider; that runs case 4 and caches the instance. The gateway API (case 5)
          // later reuses that same Retrofit.
          return (T) NetworkModule_ProvideWhoApiFactory.provideWhoApi(singletonCImpl.provideRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit();

          case 5: // org.evlazo.academy.data.network.client.GatewayApiClient 
          return (T) NetworkModule_ProvideGatewayApiFactory.provideGatewayApi(singletonCImpl.provideRetrofitProvider.get());

          case 6: // org.evlazo.academy.data.auth.AuthServiceImpl 
          // The auth service needs the Context plus the cached auth manager (case 7) and cookie
          // manager (case 10). The cookie manager also needs the auth manager, so both receive one
          // shared AuthManagerImpl.
          return (T) LoginModule_ProvideAuthServiceFactory.provideAuthService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get());

          case 7: // org.evlazo.academy.data.auth.AuthManagerImpl 
          // The auth manager depends on the AppAuth AuthorizationService (case 8) and the error
          // handler (case 9), neither of which depends on it back, so no creation cycle forms.
          return (T) DataModule_ProvideAuthManagerFactory.provideAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthorizationServiceProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 8: // net.openid.appauth.AuthorizationService 
          return (T) LoginModule_ProvideAuthorizationServiceFactory.provideAuthorizationService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // org.evlazo.academy.data.network.util.ErrorHandler 
          return (T) NetworkModule_ProvideErrorHandlerFactory.provideErrorHandler();

          case 10: // org.evlazo.academy.data.network.client.ExchangeCookieManagerImpl 
          // The cookie manager uses the Who API client, which ties cookie exchange to the same
          // Retrofit instance as the other network calls.
          return (T) LoginModule_ProvideExchangeCookieManagerFactory.provideExchangeCookieManager(singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.provideWhoApiProvider.get());

          case 11: // org.evlazo.academy.data.local.database.AppDatabase 
          // The single cached database. Every DAO helper above reads from this instance, so all
          // DAOs work on one database object.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // org.evlazo.academy.presentation.course.vle.offline.worker.SyncWorker_AssistedFactory 
          return (T) new SyncWorker_AssistedFactory() {
            @Override
            public SyncWorker create(Context appContext, WorkerParameters params) {
              return new SyncWorker(appContext, params, singletonCImpl.provideCourseStructureRepositoryProvider.get());
            }
          };

          case 13: // org.evlazo.academy.data.network.util.NetworkMonitor 
          return (T) NetworkModule_ProvideNetworkMonitorFactory.provideNetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // org.evlazo.academy.domain.repository.AchievementsRepository 
          return (T) DataModule_ProvideAchievementsRepositoryFactory.provideAchievementsRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 15: // org.evlazo.academy.presentation.teams.SectionManager 
          return (T) DataModule_ProvideSectionManagerFactory.provideSectionManager();

          case 16: // org.evlazo.academy.data.local.cache.CacheManager 
          // The cache manager is built from freshly obtained shared preferences. The cache
          // repository in the next case is also built from preferences, and it receives this
          // cached manager.
          return (T) DataModule_ProvideCacheManagerFactory.provideCacheManager(singletonCImpl.sharedPreferences());

          case 17: // org.evlazo.academy.domain.repository.CacheRepository 
          // Takes eleven arguments: preferences, the cached cache manager and nine DAOs, each
          // fetched fresh from the one database.
          return (T) DataModule_ProvideCacheRepositoryFactory.provideCacheRepository(singletonCImpl.sharedPreferences(), singletonCImpl.provideCacheManagerProvider.get(), singletonCImpl.courseDao(), singletonCImpl.userProfileDao(), singletonCImpl.learnerSummaryDao(), singletonCImpl.awardsSummaryDao(), singletonCImpl.offlineCourseDetailDao(), singletonCImpl.courseDetailDao(), singletonCImpl.discoverLearningSpaceItemDao(), singletonCImpl.learningSpaceCourseSummaryDao(), singletonCImpl.courseOverviewDao());

          case 18: // org.evlazo.academy.presentation.cognity.data.repository.ChatbotManager 
          // The chatbot manager is built with the Context and the cached auth manager. All three
          // chatbot use cases then share this one instance.
          return (T) ChatbotModule_ProvideChatbotWebsocketFactory.provideChatbotWebsocket(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthManagerProvider.get());

          case 19: // org.evlazo.academy.domain.repository.UserRepository 
          return (T) DataModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.userProfileDao(), singletonCImpl.provideLocalDataStoreProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 20: // org.evlazo.academy.data.local.LocalDataStore 
          return (T) DataModule_ProvideLocalDataStoreFactory.provideLocalDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // org.evlazo.academy.domain.repository.DownloadCredential 
          // The download credential implementation wraps the system DownloadManager from case 22,
          // which is itself obtained through the application Context.
          return (T) DataModule_ProvideDownloadCredentialImplFactory.provideDownloadCredentialImpl(singletonCImpl.provideDownloadManagerProvider.get());

          case 22: // android.app.DownloadManager 
          return (T) DownloadModule_ProvideDownloadManagerFactory.provideDownloadManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // org.evlazo.academy.domain.repository.PartnerProfileRepository 
          return (T) DataModule_PartnerProfileRepositoryFactory.PartnerProfileRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 24: // org.evlazo.academy.presentation.course.vle.offline.OfflineDownloader 
          // The offline downloader is built over the download worker scheduler (case 25), which
          // needs only the Context. Its first get() therefore also creates and caches the
          // scheduler.
          return (T) OfflineModule_ProvideOfflineDownloaderFactory.provideOfflineDownloader(singletonCImpl.provideDownloadWorkerSchedulerProvider.get());

          case 25: // org.evlazo.academy.presentation.course.vle.offline.schedular.DownloadWorkerScheduler 
          return (T) OfflineModule_ProvideDownloadWorkerSchedulerFactory.provideDownloadWorkerScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // org.evlazo.academy.domain.offline.GetOfflineFolder 
          return (T) OfflineModule_ProvideGetScormFolderUseCaseFactory.provideGetScormFolderUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // org.evlazo.academy.domain.repository.DiscussionsRepository 
          return (T) DataModule_ProvideDiscussionsRepositoryFactory.provideDiscussionsRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 28: // org.evlazo.academy.presentation.teams.TeamManager 
          return (T) DataModule_ProvideTeamManagerFactory.provideTeamManager();

          case 29: // org.evlazo.academy.presentation.course.vle.offline.OfflineProgressSync 
          // Same shape as the downloader: offline progress sync is built over the sync-completion
          // scheduler (case 30), created from the Context on first use.
          return (T) OfflineModule_ProvideOfflineProgressSyncFactory.provideOfflineProgressSync(singletonCImpl.provideSyncCompletionWorkerSchedulerProvider.get());

          case 30: // org.evlazo.academy.presentation.course.vle.offline.schedular.SyncCompletionWorkerScheduler 
          return (T) OfflineModule_ProvideSyncCompletionWorkerSchedulerFactory.provideSyncCompletionWorkerScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // org.evlazo.academy.domain.repository.TeamsRepository 
          return (T) DataModule_ProvideTeamStructureRepositoryFactory.provideTeamStructureRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 32: // org.evlazo.academy.domain.repository.FeedbackRepository 
          return (T) DataModule_FeedbackRepositoryFactory.FeedbackRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 33: // org.evlazo.academy.domain.repository.HomeRepository 
          // The home repository depends only on the home data store (case 34), not on the network,
          // so the helpful-tips and user-status use cases work from local storage.
          return (T) DataModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.provideHomeDataStoreProvider.get());

          case 34: // org.evlazo.academy.data.local.HomeDataStore 
          return (T) DataModule_ProvideHomeDataStoreFactory.provideHomeDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 35: // org.evlazo.academy.presentation.progress.data_progress.repo.ProgressRepository 
          return (T) DataModule_ProgressRepositoryFactory.ProgressRepository(singletonCImpl.provideNetworkHandlerProvider.get(), singletonCImpl.provideWhoApiProvider.get(), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.provideExchangeCookieManagerProvider.get(), singletonCImpl.provideErrorHandlerProvider.get());

          case 36: // org.evlazo.academy.data.local.database.PreferencesManager 
          return (T) DataModule_ProvidePreferencesManagerFactory.providePreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // org.evlazo.academy.data.local.CheckUserLoggedInStatus 
          return (T) LoginModule_ProvideCheckUserLoggedInStatusFactory.provideCheckUserLoggedInStatus(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only if an id in initialize() has no matching case; the AssertionError reports
          // that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the component that survives configuration changes. It requires the
  // SavedStateHandleHolder to be supplied before build().
  private static final class ActivityRetainedCBuilder implements WhoApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WhoApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Component for one activity. It injects MainActivity, exposes the ViewModel keys and factory,
  // and creates fragment and view child components.
  private static final class ActivityCImpl extends WhoApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AchievementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CognityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseCredentialsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDiscussionCommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDiscussionsCategoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDiscussionsPostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseDiscussionsPostsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CourseReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GeneralInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HamBurgerMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LearningInterestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyLearningOfflineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyLearningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PartnerProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfessionalInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamCommentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamDiscussionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamDiscussionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamMyTeamViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamTopicMembersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamTopicsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TeamsListViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Field injection order: auth service, error handler, then network monitor. All three are
     * application-wide cached instances, so MainActivity shares them with every other holder.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAuthService(instance, singletonCImpl.provideAuthServiceProvider.get());
      MainActivity_MembersInjector.injectErrorHandler(instance, singletonCImpl.provideErrorHandlerProvider.get());
      MainActivity_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.provideNetworkMonitorProvider.get());
      return instance;
    }
  }

  // Component for one fragment. It defines no bindings of its own; it forwards ViewModel factory
  // requests to its activity and builds view-with-fragment children.
  private static final class FragmentCImpl extends WhoApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }
}
