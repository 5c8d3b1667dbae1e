/*
 * Wraps a single id string as a value with data-class equality.
 */
package org.evlazo.academy.domain.model.feedback

data class FeedbackResponseModel(
    val id: String
)
