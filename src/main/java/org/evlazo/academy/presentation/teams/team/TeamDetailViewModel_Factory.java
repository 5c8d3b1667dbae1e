/*
 * Builds TeamDetailViewModel objects by keeping one Provider for each of its eight constructor
 * arguments: the saved state, team lookups, join/leave actions, member and topic checks, posting,
 * and the user profile. get() resolves every provider and passes the values to newInstance(),
 * which calls the constructor. create() packages the providers into a factory. The fields are
 * final and set only in the constructor, so the factory itself carries no changing state between
 * calls.
 */
package org.evlazo.academy.presentation.teams.team;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.evlazo.academy.domain.interactors.discussions.AddPost;
import org.evlazo.academy.domain.interactors.team.GetMembersOfTeam;
import org.evlazo.academy.domain.interactors.team.GetOtherTeamAlreadyJoinOfThisTopic;
import org.evlazo.academy.domain.interactors.team.GetTeams;
import org.evlazo.academy.domain.interactors.team.JoinTeam;
import org.evlazo.academy.domain.interactors.team.LeaveTeam;
import org.evlazo.academy.domain.interactors.user.GetUserProfile;

public final class TeamDetailViewModel_Factory implements Factory<TeamDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTeams> getTeamsProvider;

  private final Provider<JoinTeam> joinTeamProvider;

  private final Provider<LeaveTeam> leaveTeamProvider;

  private final Provider<GetMembersOfTeam> getMembersOfTeamProvider;

  /**
   * Supplies the sixth constructor argument, placed between the members lookup and AddPost.
   */
  private final Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinFromThisTopicProvider;

  private final Provider<AddPost> addPostProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  public TeamDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTeams> getTeamsProvider, Provider<JoinTeam> joinTeamProvider,
      Provider<LeaveTeam> leaveTeamProvider, Provider<GetMembersOfTeam> getMembersOfTeamProvider,
      Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinFromThisTopicProvider,
      Provider<AddPost> addPostProvider, Provider<GetUserProfile> getUserProfileProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTeamsProvider = getTeamsProvider;
    this.joinTeamProvider = joinTeamProvider;
    this.leaveTeamProvider = leaveTeamProvider;
    this.getMembersOfTeamProvider = getMembersOfTeamProvider;
    this.getTeamAlreadyJoinFromThisTopicProvider = getTeamAlreadyJoinFromThisTopicProvider;
    this.addPostProvider = addPostProvider;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  @Override
  public TeamDetailViewModel get() {
    // Argument order here must match the TeamDetailViewModel constructor exactly. Several
    // parameters are distinct interactor types, so a swap would fail to compile, but adding or
    // removing a dependency needs edits in the fields, both constructors and both static methods.
    return newInstance(savedStateHandleProvider.get(), getTeamsProvider.get(), joinTeamProvider.get(), leaveTeamProvider.get(), getMembersOfTeamProvider.get(), getTeamAlreadyJoinFromThisTopicProvider.get(), addPostProvider.get(), getUserProfileProvider.get());
  }

  /**
   * Stores the providers without resolving them; resolution happens on each get().
   */
  public static TeamDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GetTeams> getTeamsProvider,
      Provider<JoinTeam> joinTeamProvider, Provider<LeaveTeam> leaveTeamProvider,
      Provider<GetMembersOfTeam> getMembersOfTeamProvider,
      Provider<GetOtherTeamAlreadyJoinOfThisTopic> getTeamAlreadyJoinFromThisTopicProvider,
      Provider<AddPost> addPostProvider, Provider<GetUserProfile> getUserProfileProvider) {
    return new TeamDetailViewModel_Factory(savedStateHandleProvider, getTeamsProvider, joinTeamProvider, leaveTeamProvider, getMembersOfTeamProvider, getTeamAlreadyJoinFromThisTopicProvider, addPostProvider, getUserProfileProvider);
  }

  /**
   * Direct constructor call for callers that already hold all eight dependencies.
   */
  public static TeamDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTeams getTeams, JoinTeam joinTeam, LeaveTeam leaveTeam,
      GetMembersOfTeam getMembersOfTeam,
      GetOtherTeamAlreadyJoinOfThisTopic getTeamAlreadyJoinFromThisTopic, AddPost addPost,
      GetUserProfile getUserProfile) {
    return new TeamDetailViewModel(savedStateHandle, getTeams, joinTeam, leaveTeam, getMembersOfTeam, getTeamAlreadyJoinFromThisTopic, addPost, getUserProfile);
  }
}
