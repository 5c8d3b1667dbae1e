/*
 * Wraps one optional video url as a data-class value.
 */
package org.evlazo.academy.domain.model.learningspace

data class LearningSpaceVideoModel(val url: String?)
