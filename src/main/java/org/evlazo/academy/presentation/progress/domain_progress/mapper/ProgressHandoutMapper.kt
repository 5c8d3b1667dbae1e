/*
 * Wraps the handouts HTML from the response in ProgressHandoutModel, substituting an empty string
 * when the response has none so the model value is never null.
 */
package org.evlazo.academy.presentation.progress.domain_progress.mapper

import org.evlazo.academy.presentation.progress.data_progress.ProgressHandoutResponse
import org.evlazo.academy.presentation.progress.domain_progress.models.ProgressHandoutModel

object ProgressHandoutMapper {
    fun map(response: ProgressHandoutResponse): ProgressHandoutModel {
        return ProgressHandoutModel(
            handoutsHtml = response.handoutsHtml ?: ""
        )
    }
}
