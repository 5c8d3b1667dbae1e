/*
 * Searches manager.myTeams for the first team whose topicId equals the given topic and returns it,
 * or null when none matches.
 */
package org.evlazo.academy.domain.interactors.team

import javax.inject.Inject

import org.evlazo.academy.domain.model.team.TeamDetailModel
import org.evlazo.academy.presentation.teams.TeamManager

class GetOtherTeamAlreadyJoinOfThisTopic @Inject constructor(private val manager: TeamManager) {

    operator fun invoke(topicId: String): TeamDetailModel? {
        return manager.myTeams.find { it.topicId ==  topicId }
    }

}
