/*
 * Enumerates partner resource topic tags, each tied to a string resource id for its display title;
 * the names and titles match PartnerTagsType, but the order differs, so their ordinals are not
 * interchangeable.
 */
package org.evlazo.academy.presentation._common.data

import org.evlazo.academy.R

enum class PartnerResourcesTags(val titleId: Int) {
    RESEARCH_INFRA(
        R.string.partner_topics_research
    ),
    PRIMARY_PREVENTION(
        R.string.partner_topics_primary
    ),
    WORLD_CANCER(
        R.string.partner_topics_world
    ),
    CAN_SCREEN5(
        R.string.partner_topics_canscreen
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
    );
}
