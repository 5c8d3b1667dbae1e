/*
 * One response in a discussion thread. Its five overridden fields are passed up to the
 * DiscussionMain constructor, and it adds an id, reply and vote counts, a vote flag and an update
 * time.
 */
package org.evlazo.academy.domain.model.discussion

import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class DiscussionResponseModel(
    val id: String,
    override val authorName: String,
    override val authorRole: String,
    override val authorPicture: String,
    override val body: String,
    var responseCount: Int,
    var voteCount: Int,
    var userVoted: Boolean,
    override val createdAt: Date,
    val updatedAt: Date,
) : DiscussionMain(body, authorName, authorRole, authorPicture, createdAt)
