/*
 * Three constants, Teams, Discussions and Replies, in declaration order.
 */
package org.evlazo.academy.domain.interactors.team

enum class TeamType {
    Teams,
    Discussions,
    Replies,
}
