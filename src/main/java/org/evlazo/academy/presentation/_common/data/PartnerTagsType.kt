/*
 * Lists partner topic tag types with the string resource id used as each display title; the same
 * eight names appear in PartnerResourcesTags in another order, so values() positions differ
 * between them.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R

enum class PartnerTagsType(val titleId: Int) {
    RESEARCH_INFRA(
        R.string.partner_topics_research
    ),
    PRIMARY_PREVENTION(
        R.string.partner_topics_primary
    ),
    CANCER_SURVEILLANCE(
        R.string.partner_topics_cancer
    ),
    CANCER_PREVENTION(
        R.string.partner_topics_prevention
    ),
    RESEARCH_LEADERSHIP(
        R.string.partner_topics_leadership
    ),
    EVIDENCE(
        R.string.partner_topics_evidence
    ),
    WORLD_CANCER(
        R.string.partner_topics_world
    ),
    CAN_SCREEN5(
        R.string.partner_topics_canscreen
    );
}
