package org.evlazo.academy.data.network.response.discussions

import com.squareup.moshi.Json
import org.evlazo.academy.domain.model.discussion.DiscussionTopicCategoryModel
import org.evlazo.academy.domain.model.discussion.DiscussionTopicsModel

data class DiscussionTopicsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String,
    @Json(name = "categories") val categories: List<DiscussionTopicCategoryDto> = emptyList(),
) {
    data class DiscussionTopicCategoryDto(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
    )

    /**
     * Each category becomes a DiscussionTopicCategoryModel with the same id and name, in the same
     * order. An empty category list stays empty.
     */
    fun toDomainModel() = DiscussionTopicsModel(
        id = id,
        name = name,
        categories = categories.map { DiscussionTopicCategoryModel(it.id, it.name) },
    )
}
