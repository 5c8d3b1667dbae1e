/*
 * Forwards each change to the reply text to the view model as an UpdateReply event.
 */
package org.evlazo.academy.presentation.teams.discussion

import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionContract.Event.UpdateReply

internal class TeamDiscussionReplyChanged(private val viewModel: TeamDiscussionViewModel) : (String) -> Unit  {
   override fun invoke(reply: String) {
		viewModel.onEvent(UpdateReply(reply))

   }

}
