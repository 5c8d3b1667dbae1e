/*
 * One discussion topic with mutable reply count and last activity time; title is also passed to
 * the TeamMother constructor.
 */
package org.evlazo.academy.domain.model.discussion

import java.util.Date
import org.evlazo.academy.domain.model.team.TeamMother

data class DiscussionTopicModel(
    val id: String,
    val title: String,
    val body: String,
    var responseCount: Int,
    var lastActivityAt: Date,
) : TeamMother(title)
