/*
 * Declares a single navigation graph that lists every screen destination the app can reach, with
 * the splash screen given as its starting entry. The graph object is built once, when NavGraphs is
 * first accessed, and is shared from then on. In SingleModuleExtensions, the two-argument
 * navDestination and appDestination overloads use NavGraphs.root as their default navGraph. They
 * pass it to destination(navGraph) and cast the result to TypedDestination, so a screen that is
 * missing from this list cannot be resolved through those defaults.
 */
package org.evlazo.academy.presentation

import org.evlazo.academy.presentation.destinations.AboutWHOAcademyScreenDestination
import org.evlazo.academy.presentation.destinations.AchievementScreenDestination
import org.evlazo.academy.presentation.destinations.CognityScreenDestination
import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDetailsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsCommentsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsPostScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderInternalWebScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.CreateTeamOptionSelectionScreenDestination
import org.evlazo.academy.presentation.destinations.CreateTeamScreenDestination
import org.evlazo.academy.presentation.destinations.DiscoveryListScreenDestination
import org.evlazo.academy.presentation.destinations.FAQsWebViewScreenDestination
import org.evlazo.academy.presentation.destinations.FeedbackScreenDestination
import org.evlazo.academy.presentation.destinations.GeneralInformationScreenDestination
import org.evlazo.academy.presentation.destinations.HomeScreenDestination
import org.evlazo.academy.presentation.destinations.LearningInterestScreenDestination
import org.evlazo.academy.presentation.destinations.ListScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningScreenDestination
import org.evlazo.academy.presentation.destinations.MyOfflineCourseScreenDestination
import org.evlazo.academy.presentation.destinations.OnboardingScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.destinations.ProfessionalInfoScreenDestination
import org.evlazo.academy.presentation.destinations.ProgressMainScreenDestination
import org.evlazo.academy.presentation.destinations.SearchScreenDestination
import org.evlazo.academy.presentation.destinations.SettingsScreenDestination
import org.evlazo.academy.presentation.destinations.SignUpScreenDestination
import org.evlazo.academy.presentation.destinations.SplashscreenDestination
import org.evlazo.academy.presentation.destinations.StartLearningScreenDestination
import org.evlazo.academy.presentation.destinations.TeamCommentScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDetailScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDiscussionScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDiscussionsScreenDestination
import org.evlazo.academy.presentation.destinations.TeamMyTeamScreenDestination
import org.evlazo.academy.presentation.destinations.TeamTopicMembersScreenDestination
import org.evlazo.academy.presentation.destinations.TeamTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.TeamsListScreenDestination
import org.evlazo.academy.presentation.destinations.TermsAndConditionsWebViewScreenDestination
import org.evlazo.academy.presentation.destinations.VleAboutScreenDestination
import org.evlazo.academy.presentation.destinations.VleModulesListScreenDestination
import org.evlazo.academy.presentation.destinations.WalkThroughIntroScreenDestination

/**
 * Kotlin object, so root is a process-wide singleton: every caller that reads NavGraphs.root gets
 * the same NavGraph instance, including the default parameter values in SingleModuleExtensions.
 * The object holds only this one graph. A second top-level graph would have to be declared here as
 * another property, and callers would then need to pass it explicitly, because the shown defaults
 * always refer to root.
 */
object NavGraphs {

    /**
     * Takes three arguments: the name "root", SplashscreenDestination as the second argument, and
     * a flat list of destinations with no nested grouping. SplashscreenDestination is passed both
     * as that second argument and again inside the list. A new screen must be imported above and
     * added to this list, or lookups through destination(NavGraphs.root) will not find it. The
     * order of entries follows no visible sorting, so where a new one goes in the list only
     * matters if NavGraph itself gives order a meaning.
     */
    val root = NavGraph(
        "root",
        SplashscreenDestination,
        listOf(
            ListScreenDestination,
            TermsAndConditionsWebViewScreenDestination,
            CognityScreenDestination,
            CourseCredentialsScreenDestination,
            CourseDetailsScreenDestination,
            CourseReaderScreenDestination,
            FAQsWebViewScreenDestination,
            VleAboutScreenDestination,
            CourseReaderInternalWebScreenDestination,
            VleModulesListScreenDestination,
            HomeScreenDestination,
            DiscoveryListScreenDestination,
            CourseDiscussionsTopicsScreenDestination,
            CourseDiscussionsCommentsScreenDestination,
            CourseDiscussionsPostScreenDestination,
            CourseDiscussionsTopicScreenDestination,
            MyLearningScreenDestination,
            AchievementScreenDestination,
            MyLearningListScreenDestination,
            MyOfflineCourseScreenDestination,
            OnboardingScreenDestination,
            PartnerScreenDestination,
            ProgressMainScreenDestination,
            SearchScreenDestination,
            SettingsScreenDestination,
            AboutWHOAcademyScreenDestination,
            FeedbackScreenDestination,
            GeneralInformationScreenDestination,
            LearningInterestScreenDestination,
            ProfessionalInfoScreenDestination,
            SignUpScreenDestination,
            StartLearningScreenDestination,
            SplashscreenDestination,
            TeamCommentScreenDestination,
            CreateTeamScreenDestination,
            CreateTeamOptionSelectionScreenDestination,
            TeamDiscussionScreenDestination,
            TeamDiscussionsScreenDestination,
            TeamTopicMembersScreenDestination,
            TeamMyTeamScreenDestination,
            TeamDetailScreenDestination,
            TeamsListScreenDestination,
            TeamTopicsScreenDestination,
            WalkThroughIntroScreenDestination
        )
    )
}
