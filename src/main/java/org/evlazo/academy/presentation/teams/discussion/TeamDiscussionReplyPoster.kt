/*
 * When invoked, sends a PostReply event to the view model, with no arguments.
 */
package org.evlazo.academy.presentation.teams.discussion

import org.evlazo.academy.presentation.teams.discussion.TeamDiscussionContract.Event.PostReply

internal class TeamDiscussionReplyPoster(private val viewModel: TeamDiscussionViewModel) : () -> Unit  {
   override fun invoke() {
		viewModel.onEvent(PostReply)

   }

}
