package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import org.evlazo.academy.presentation.teams.TeamManager

/*
    Checks whether one of the user's teams already belongs to this discussion topic.
 */
class GetIsMemberOfThisTopic @Inject constructor(private val manager: TeamManager) {

	operator fun invoke(discussionTopicId: String): Boolean {
		// This reads only the teams already held by TeamManager, so it returns false until they
		// have been loaded.
		return  manager.myTeams.any { it.discussionTopicId == discussionTopicId }
	}
}
