/*
 * Drives a team detail screen: it reads the route arguments, loads the team, the member avatars
 * and the user's profile, and lets the user join, leave or post a discussion. Each use case
 * returns a Flow of Result that is collected in viewModelScope. Every emission replaces the whole
 * State with a modified copy, so concurrent requests each change only their own fields. One-shot
 * navigation events go through a Channel that the UI reads via getUiEvent. The team, membership,
 * team-full and other-team fields computed by requestTeam are what decide whether the floating
 * action button is enabled.
 */
package org.evlazo.academy.presentation.teams.team

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import org.evlazo.academy.domain.interactors.discussions.AddPost
import org.evlazo.academy.domain.interactors.team.GetMembersOfTeam
import org.evlazo.academy.domain.interactors.team.GetOtherTeamAlreadyJoinOfThisTopic
import org.evlazo.academy.domain.interactors.team.GetTeams
import org.evlazo.academy.domain.interactors.team.JoinTeam
import org.evlazo.academy.domain.interactors.team.LeaveTeam
import org.evlazo.academy.domain.interactors.user.GetUserProfile
import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.presentation._common.data.Result

/**
 * Hilt supplies the use cases and the SavedStateHandle that carries the navigation arguments read
 * in init.
 */
@HiltViewModel
class TeamDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTeams: GetTeams,
    private val joinTeam: JoinTeam,
    private val leaveTeam: LeaveTeam,
    private val getMembersOfTeam: GetMembersOfTeam,
    private val getTeamAlreadyJoinFromThisTopic: GetOtherTeamAlreadyJoinOfThisTopic,
    private val addPost: AddPost,
    private val getUserProfile: GetUserProfile,
) : ViewModel() {
    /**
     * Held in Compose state so that assigning a new State through the state property triggers
     * recomposition of any reader.
     */
    private val stateHolder = mutableStateOf(TeamDetailContract.State())
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until the UI
     * receives the event.
     */
    private val _uiEvent = Channel<TeamDetailContract.Navigation>()
    /**
     * receiveAsFlow hands each event to only one collector, and events are consumed rather than
     * replayed to later collectors.
     */
    private val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * The profile is requested before the team and members so that requestMembers may find it
     * already loaded when it filters out the current user.
     */
    init {
        requestUserProfile()
        // All five arguments must be present; if any is missing, the state keeps its defaults and
        // neither the team nor the members are loaded, though the profile request still runs.
        savedStateHandle.get<String>("courseId")?.let { courseId ->
            savedStateHandle.get<String>("topicId")?.let { topicId ->
                savedStateHandle.get<String>("topicName")?.let { topicName ->
                    savedStateHandle.get<String>("teamId")?.let { teamId ->
                        savedStateHandle.get<Int>("maxTeamSize")?.let { maxTeamSize ->
                            this.state = this.state.copy(
                                courseId = courseId,
                                topicId = topicId,
                                teamId = teamId,
                                maxTeamSize = maxTeamSize
                            )
                            // The team and member requests run concurrently, and either may finish
                            // first.
                            requestTeam(courseId, topicId, teamId, topicName)
                            requestMembers(courseId, teamId)
                        }
                    }
                }
            }
        }
    }

    /**
     * All writers build the new value by copying the current one, so fields that a write does not
     * name are kept.
     */
    var state: TeamDetailContract.State
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    fun onEvent(event: TeamDetailContract.Event) {
        when (event) {
            is TeamDetailContract.Event.GetTeam -> {
                // This re-fetch uses the ids carried by the event but does not store them in
                // state, while isTeamFull is still measured against the stored maxTeamSize.
                requestTeam(event.courseId, event.topicId, event.teamId, event.topicName)
            }

            TeamDetailContract.Event.RequestJoinTeam -> {
                requestJoinTeam()
            }

            TeamDetailContract.Event.RequestLeaveTeam -> {
                requestLeaveTeam()
            }

            is TeamDetailContract.Event.PostDiscussion -> {
                requestPostDiscussion(event.title, event.description, event.isAnon)
            }

            TeamDetailContract.Event.CloseDialog -> {
                closeDialog()
            }

            TeamDetailContract.Event.ShowLeavingDialog -> {
                showLeavingDialog()
            }
        }
    }

    /**
     * Only opens the confirmation dialog; the actual leave happens later, on RequestLeaveTeam.
     */
    private fun showLeavingDialog() {
        this.state = this.state.copy(
            showDialog = true,
            dialogType = TeamDetailContract.DialogTeamDetailType.LEAVING
        )
    }

    /**
     * dialogType is left as it was; only the visibility flag changes.
     */
    private fun closeDialog() {
        this.state = this.state.copy(showDialog = false)
    }

    /**
     * Does nothing until a team has loaded. On success the count is adjusted locally instead of
     * being re-read, e.g. 4 becomes 3, and a team that has just lost a member is no longer marked
     * full.
     */
    private fun requestLeaveTeam() {
        this.state.team?.let {
            leaveTeam.invoke(this.state.courseId, it).onEach { result ->
                this@TeamDetailViewModel.state = when (result) {
                    is Result.Failure -> {
                        // On failure the team and counts stay as they were; only the loading flag
                        // is cleared.
                        this@TeamDetailViewModel.state.copy(
                            isJoinLoading = false,
                        )
                    }

                    Result.Loading -> {
                        // Join and leave share isJoinLoading, so the UI shows one spinner for
                        // either action.
                        this@TeamDetailViewModel.state.copy(
                            isJoinLoading = true,
                        )
                    }

                    is Result.Success -> {
                        this@TeamDetailViewModel.state.copy(
                            isJoinLoading = false,
                            team = result.value,
                            teamUpdated = true,
                            membersCount = this@TeamDetailViewModel.state.membersCount - 1,
                            isUserMember = false,
                            isTeamFull = false
                        )
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    private fun requestJoinTeam() {
        this.state.team?.let {
            // Needs the loaded team model as well as the ids stored by init.
            joinTeam.invoke(this.state.courseId, this.state.topicId, this.state.teamId, it)
                .onEach { result ->
                    this@TeamDetailViewModel.state = when (result) {
                        is Result.Failure -> {
                            this@TeamDetailViewModel.state.copy(
                                isJoinLoading = false,
                            )
                        }

                        Result.Loading -> {
                            this@TeamDetailViewModel.state.copy(
                                isJoinLoading = true,
                            )
                        }

                        is Result.Success -> {
                            // On success the local count goes up by one, e.g. 3 becomes 4, and the
                            // JOINED dialog opens.
                            this@TeamDetailViewModel.state.copy(
                                isJoinLoading = false,
                                team = result.value,
                                teamUpdated = true,
                                membersCount = this@TeamDetailViewModel.state.membersCount + 1,
                                showDialog = true,
                                dialogType = TeamDetailContract.DialogTeamDetailType.JOINED,
                                isUserMember = true,
                            )
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Loads one team and derives the membership, capacity and button flags from it.
     */
    private fun requestTeam(
        courseId: String,
        topicId: String,
        teamId: String,
        topicName: String
    ) {
        getTeams.invoke(courseId, topicId, teamId)
            .onEach { result ->
                when (result) {
                    is Result.Failure -> {
                        // On failure the team is cleared, so join, leave and posting fall back to
                        // their null-team paths.
                        this.state = this.state.copy(
                            team = null,
                            isLoading = false,
                        )
                    }

                    Result.Loading -> {
                        this.state = this.state.copy(
                            isLoading = true,
                        )
                    }

                    is Result.Success -> {
                        val team = result.value
                        // The topic title comes from the navigation argument and is written onto
                        // the returned model before it is stored.
                        team.topicTitle = topicName
                        // A maxTeamSize of 0 or less means no limit, so the team is never full;
                        // with maxTeamSize 5 and memberCount 5 it is full.
                        this.state = this.state.copy(
                            team = team,
                            membersCount = team.memberCount,
                            isUserMember = team.isUserMember,
                            isTeamFull = this.state.maxTeamSize > 0 && team.memberCount >= this.state.maxTeamSize,
                            isLoading = false
                        )
                        // Must run after isUserMember and isTeamFull are set and before the next
                        // line, because fabButtonState reads otherTeamJoined.
                        checkIfUserIsAlreadyMemberOfThisTopic(team)
                        this.state = this.state.copy(isFabButtonEnabled = fabButtonState)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A member always gets an enabled button. A non-member gets one only when they have joined no
     * other team in this topic and the team is not full; for example, a free team with
     * otherTeamJoined set gives false.
     */
    private val fabButtonState: Boolean
        get() = if (this.state.isUserMember) {
            true
        } else {
            this.state.otherTeamJoined == null && !this.state.isTeamFull
        }

    /**
     * The lookup is a direct call rather than a Flow, so its value is stored at once. It is
     * skipped for members because they already belong to this team.
     */
    private fun checkIfUserIsAlreadyMemberOfThisTopic(team: TeamDetailModel) {
        this.state = this.state.copy(
            otherTeamJoined = if (team.isUserMember) {
                null
            } else {
                getTeamAlreadyJoinFromThisTopic.invoke(team.topicId)
            }
        )
    }

    /**
     * Failure and loading are ignored; the profile is stored only on success.
     */
    private fun requestUserProfile() {
        getUserProfile.invoke().onEach { result ->
            when (result) {
                is Result.Failure -> {
                }

                Result.Loading -> {
                }

                is Result.Success -> {
                    this.state = this.state.copy(
                        userProfile = result.value
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The current user is excluded by comparing username with the profile's preferredName. If the
     * profile has not arrived yet, that value is null and no member is excluded.
     */
    private fun requestMembers(courseId: String, teamId: String) {
        getMembersOfTeam.invoke(courseId, teamId)
            .onEach { result ->
                this@TeamDetailViewModel.state = when (result) {
                    is Result.Failure ->
                        this@TeamDetailViewModel.state.copy(
                            isMembersLoading = false,
                            membersProfilePictures = emptyList(),
                        )

                    // The avatar list is emptied while loading, so earlier pictures disappear
                    // during a reload.
                    Result.Loading ->
                        this@TeamDetailViewModel.state.copy(
                            isMembersLoading = true,
                            membersProfilePictures = emptyList(),
                        )

                    // Avatars of the other members that have a profile image
                    is Result.Success ->
                        this@TeamDetailViewModel.state.copy(
                            isMembersLoading = false,
                            membersProfilePictures = result.value.filter { it.profileImageUrl.isNotBlank() }
                                .filter { member ->
                                    member.username != this.state.userProfile?.preferredName
                                }
                                .map { it.profileImageUrl }
                        )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * When no team is loaded, the topic id sent to addPost falls back to an empty string.
     */
    private fun requestPostDiscussion(title: String, description: String, isAnon: Boolean) {
        addPost.invoke(
            courseId = this.state.courseId,
            topicId = this.state.team?.discussionTopicId ?: "",
            title = title,
            body = description,
            anonymous = isAnon
        ).onEach { result ->
            when (result) {
                is Result.Failure -> this@TeamDetailViewModel.state =
                    this@TeamDetailViewModel.state.copy(
                        isSendingPost = false,
                    )

                // isSendingPost stays true from loading until the success branch has handed its
                // event to the UI.
                Result.Loading -> this@TeamDetailViewModel.state =
                    this@TeamDetailViewModel.state.copy(
                        isSendingPost = true,
                    )

                is Result.Success -> {
                    // Suspends until the UI collects the event, so isSendingPost is cleared
                    // only after the sheet-close event is taken.
                    _uiEvent.send(TeamDetailContract.Navigation.CloseBottomSheet)
                    this@TeamDetailViewModel.state = this@TeamDetailViewModel.state.copy(
                        isSendingPost = false
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Every call returns the same channel-backed flow, so two collectors would split the events
     * between them.
     */
    fun getUiEvent(): Flow<TeamDetailContract.Navigation> {
        return uiEvent
    }
}
