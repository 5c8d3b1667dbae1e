/*
 * Clears one category of TeamManager's local cache, chosen by TeamType, through a separate manager
 * call per category; any other TeamType value leaves the cache unchanged.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import org.evlazo.academy.presentation.teams.TeamManager

class ClearTeamLocalCache @Inject constructor(private val manager: TeamManager) {

	fun invoke(type: TeamType) {
		when (type) {
			TeamType.Teams        -> manager.removeAllTeams()
			TeamType.Discussions  -> manager.clearAllDiscussions()
			TeamType.Replies      -> manager.clearAllReplies()
			else                  -> { }
		}
	}
}
