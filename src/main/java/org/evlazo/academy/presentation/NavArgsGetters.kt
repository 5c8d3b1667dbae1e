/*
 * Turns a requested arguments class into the parsed navigation arguments for one screen, read
 * either from a SavedStateHandle or from a NavBackStackEntry. The two reified extension functions
 * capture the class at the call site and pass it, with the receiver, to the matching non-inline
 * navArgs overload. Each overload compares the class against a fixed table of 24 argument classes
 * and hands parsing to the paired destination's argsFrom. Both overloads hold the same table in
 * the same order. Adding or changing a screen means editing both, or one container type will
 * reject a class the other accepts.
 */
package org.evlazo.academy.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import org.evlazo.academy.presentation._navigation.CourseCredentialsScreenNavArgs
import org.evlazo.academy.presentation._navigation.CourseDiscussionsCommentsNavArgs
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostNavArgs
import org.evlazo.academy.presentation._navigation.CourseDiscussionsPostsNavArgs
import org.evlazo.academy.presentation._navigation.CourseDiscussionsTopicsNavArgs
import org.evlazo.academy.presentation._navigation.CourseReaderScreenNavArgs
import org.evlazo.academy.presentation._navigation.CourseScreenNavArgs
import org.evlazo.academy.presentation._navigation.CreateTeamScreenNavArgs
import org.evlazo.academy.presentation._navigation.FeedbackScreenNavArgs
import org.evlazo.academy.presentation._navigation.MyLearningListScreenNavArgs
import org.evlazo.academy.presentation._navigation.PartnerScreenNavArgs
import org.evlazo.academy.presentation._navigation.ProgressScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamCommentScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamDetailScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamDiscussionScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamDiscussionsScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamMembershipScreenNavArgs
import org.evlazo.academy.presentation._navigation.TeamMyTeamNavArgs
import org.evlazo.academy.presentation._navigation.TopicScreenNavArgs
import org.evlazo.academy.presentation._navigation.TopicsScreenNavArgs
import org.evlazo.academy.presentation._navigation.VleModulesListNavArgs
import org.evlazo.academy.presentation.destinations.CourseCredentialsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsCommentsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsPostScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicScreenDestination
import org.evlazo.academy.presentation.destinations.CourseDiscussionsTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderInternalWebScreenDestination
import org.evlazo.academy.presentation.destinations.CourseReaderScreenDestination
import org.evlazo.academy.presentation.destinations.CreateTeamOptionSelectionScreenDestination
import org.evlazo.academy.presentation.destinations.CreateTeamScreenDestination
import org.evlazo.academy.presentation.destinations.FeedbackScreenDestination
import org.evlazo.academy.presentation.destinations.ListScreenDestination
import org.evlazo.academy.presentation.destinations.MyLearningListScreenDestination
import org.evlazo.academy.presentation.destinations.PartnerScreenDestination
import org.evlazo.academy.presentation.destinations.ProgressMainScreenDestination
import org.evlazo.academy.presentation.destinations.TeamCommentScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDetailScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDiscussionScreenDestination
import org.evlazo.academy.presentation.destinations.TeamDiscussionsScreenDestination
import org.evlazo.academy.presentation.destinations.TeamMyTeamScreenDestination
import org.evlazo.academy.presentation.destinations.TeamTopicMembersScreenDestination
import org.evlazo.academy.presentation.destinations.TeamTopicsScreenDestination
import org.evlazo.academy.presentation.destinations.TeamsListScreenDestination
import org.evlazo.academy.presentation.destinations.VleAboutScreenDestination
import org.evlazo.academy.presentation.destinations.VleModulesListScreenDestination

/**
 * Reified T lets callers write entry.navArgs<TeamDetailScreenNavArgs>() with no class argument.
 * T::class.java becomes that class's Class object at the call site, and the NavBackStackEntry
 * overload below matches it to TeamDetailScreenDestination.argsFrom(entry). Because the function
 * is inline, its body is copied into each caller.
 */
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * Same as the back-stack form, but the receiver is a SavedStateHandle, so the call resolves to the
 * SavedStateHandle overload rather than the NavBackStackEntry one.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * The when picks the branch whose class is exactly equal to argsClass. A subclass of a listed
 * class matches nothing and falls to the else, which throws IllegalStateException naming the
 * class. The final as T is unchecked because T is erased, so a result of another type would only
 * fail with ClassCastException where the caller uses it.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T =
    when {
        // Classes nested in a destination, like this NavArgs, are matched the same way as the
        // standalone classes from the _navigation package. Branch order has no effect because no
        // class appears twice.
        argsClass == ListScreenDestination.NavArgs::class.java ->
            ListScreenDestination.argsFrom(argsContainer)
        argsClass == CourseCredentialsScreenNavArgs::class.java ->
            CourseCredentialsScreenDestination.argsFrom(argsContainer)
        // The row, not the name, decides which destination parses the arguments: a request for
        // CourseScreenNavArgs reads them through VleAboutScreenDestination. Several other rows
        // pair differently named classes in the same way, so check the table before assuming a
        // destination from an argument class name.
        argsClass == CourseScreenNavArgs::class.java ->
            VleAboutScreenDestination.argsFrom(argsContainer)
        argsClass == CourseReaderScreenNavArgs::class.java ->
            CourseReaderScreenDestination.argsFrom(argsContainer)
        argsClass == CourseReaderInternalWebScreenDestination.NavArgs::class.java ->
            CourseReaderInternalWebScreenDestination.argsFrom(argsContainer)
        argsClass == VleModulesListNavArgs::class.java ->
            VleModulesListScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsTopicsNavArgs::class.java ->
            CourseDiscussionsTopicsScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsCommentsNavArgs::class.java ->
            CourseDiscussionsCommentsScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsPostNavArgs::class.java ->
            CourseDiscussionsPostScreenDestination.argsFrom(argsContainer)
        // CourseDiscussionsPostsNavArgs, plural, goes to the topic screen, while
        // CourseDiscussionsPostNavArgs two rows up goes to the post screen. The two names differ
        // by one letter.
        argsClass == CourseDiscussionsPostsNavArgs::class.java ->
            CourseDiscussionsTopicScreenDestination.argsFrom(argsContainer)
        argsClass == MyLearningListScreenNavArgs::class.java ->
            MyLearningListScreenDestination.argsFrom(argsContainer)
        argsClass == PartnerScreenNavArgs::class.java ->
            PartnerScreenDestination.argsFrom(argsContainer)
        argsClass == ProgressScreenNavArgs::class.java ->
            ProgressMainScreenDestination.argsFrom(argsContainer)
        argsClass == FeedbackScreenNavArgs::class.java ->
            FeedbackScreenDestination.argsFrom(argsContainer)
        argsClass == TeamCommentScreenNavArgs::class.java ->
            TeamCommentScreenDestination.argsFrom(argsContainer)
        argsClass == CreateTeamScreenNavArgs::class.java ->
            CreateTeamScreenDestination.argsFrom(argsContainer)
        argsClass == CreateTeamOptionSelectionScreenDestination.NavArgs::class.java ->
            CreateTeamOptionSelectionScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDiscussionScreenNavArgs::class.java ->
            TeamDiscussionScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDiscussionsScreenNavArgs::class.java ->
            TeamDiscussionsScreenDestination.argsFrom(argsContainer)
        argsClass == TeamMembershipScreenNavArgs::class.java ->
            TeamTopicMembersScreenDestination.argsFrom(argsContainer)
        argsClass == TeamMyTeamNavArgs::class.java ->
            TeamMyTeamScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDetailScreenNavArgs::class.java ->
            TeamDetailScreenDestination.argsFrom(argsContainer)
        // TopicScreenNavArgs is read through TeamsListScreenDestination, and TopicsScreenNavArgs,
        // one row later, through TeamTopicsScreenDestination. Mixing up the singular and plural
        // class sends the arguments to the other parser.
        argsClass == TopicScreenNavArgs::class.java ->
            TeamsListScreenDestination.argsFrom(argsContainer)
        argsClass == TopicsScreenNavArgs::class.java ->
            TeamTopicsScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T

/**
 * Mirror of the SavedStateHandle overload, with the same 24 rows in the same order. Here each
 * destination's argsFrom receives the back-stack entry itself instead of a handle. An unknown
 * class throws the same IllegalStateException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T =
    when {
        // Keep this row list identical to the one above. A class added only there would throw here
        // when requested through a NavBackStackEntry.
        argsClass == ListScreenDestination.NavArgs::class.java ->
            ListScreenDestination.argsFrom(argsContainer)
        argsClass == CourseCredentialsScreenNavArgs::class.java ->
            CourseCredentialsScreenDestination.argsFrom(argsContainer)
        argsClass == CourseScreenNavArgs::class.java ->
            VleAboutScreenDestination.argsFrom(argsContainer)
        argsClass == CourseReaderScreenNavArgs::class.java ->
            CourseReaderScreenDestination.argsFrom(argsContainer)
        argsClass == CourseReaderInternalWebScreenDestination.NavArgs::class.java ->
            CourseReaderInternalWebScreenDestination.argsFrom(argsContainer)
        argsClass == VleModulesListNavArgs::class.java ->
            VleModulesListScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsTopicsNavArgs::class.java ->
            CourseDiscussionsTopicsScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsCommentsNavArgs::class.java ->
            CourseDiscussionsCommentsScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsPostNavArgs::class.java ->
            CourseDiscussionsPostScreenDestination.argsFrom(argsContainer)
        argsClass == CourseDiscussionsPostsNavArgs::class.java ->
            CourseDiscussionsTopicScreenDestination.argsFrom(argsContainer)
        argsClass == MyLearningListScreenNavArgs::class.java ->
            MyLearningListScreenDestination.argsFrom(argsContainer)
        argsClass == PartnerScreenNavArgs::class.java ->
            PartnerScreenDestination.argsFrom(argsContainer)
        argsClass == ProgressScreenNavArgs::class.java ->
            ProgressMainScreenDestination.argsFrom(argsContainer)
        argsClass == FeedbackScreenNavArgs::class.java ->
            FeedbackScreenDestination.argsFrom(argsContainer)
        argsClass == TeamCommentScreenNavArgs::class.java ->
            TeamCommentScreenDestination.argsFrom(argsContainer)
        argsClass == CreateTeamScreenNavArgs::class.java ->
            CreateTeamScreenDestination.argsFrom(argsContainer)
        argsClass == CreateTeamOptionSelectionScreenDestination.NavArgs::class.java ->
            CreateTeamOptionSelectionScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDiscussionScreenNavArgs::class.java ->
            TeamDiscussionScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDiscussionsScreenNavArgs::class.java ->
            TeamDiscussionsScreenDestination.argsFrom(argsContainer)
        argsClass == TeamMembershipScreenNavArgs::class.java ->
            TeamTopicMembersScreenDestination.argsFrom(argsContainer)
        argsClass == TeamMyTeamNavArgs::class.java ->
            TeamMyTeamScreenDestination.argsFrom(argsContainer)
        argsClass == TeamDetailScreenNavArgs::class.java ->
            TeamDetailScreenDestination.argsFrom(argsContainer)
        argsClass == TopicScreenNavArgs::class.java ->
            TeamsListScreenDestination.argsFrom(argsContainer)
        // This is the last row, and anything else reaches the else branch. A new argument class
        // must be added as its own row in both overloads.
        argsClass == TopicsScreenNavArgs::class.java ->
            TeamTopicsScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
