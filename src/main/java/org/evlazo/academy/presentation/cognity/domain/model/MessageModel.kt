package org.evlazo.academy.presentation.cognity.domain.model

import java.util.Date
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageCourseCarouselResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageQuickReplyResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageQuickReplyUrlResponse
import org.evlazo.academy.presentation.cognity.data.response.ChatbotMessageResponse
import org.evlazo.academy.util.extensions.toHourMinute

/**
 * Every subtype exposes these four values, so an exhaustive when over MessageModel must handle
 * Text, QuickReply.Url, QuickReply.Internal, CourseCarousel and Loading.
 */
sealed class MessageModel(
    open val text: String,
    open val isSentByUser: Boolean,
    open val sentAt: String,
    open val sentByUserReactionModel: List<QuickReplyModel>
) {
    data class Text(
        override val text: String,
        override val isSentByUser: Boolean,
        override val sentAt: String,
        override val sentByUserReactionModel: List<QuickReplyModel>,
    ) : MessageModel(text, isSentByUser, sentAt, sentByUserReactionModel)

    sealed class QuickReply(
        override val text: String,
        open val quickReplies: List<QuickReplyModel>,
        override val sentAt: String,
        override val isSentByUser: Boolean = false,
        override val sentByUserReactionModel: List<QuickReplyModel> = emptyList(),
    ): MessageModel(text, isSentByUser, sentAt, sentByUserReactionModel) {
        data class Url(
            override val text: String,
            override val quickReplies: List<QuickReplyModel>,
            override val sentAt: String,
            override val isSentByUser: Boolean = false,
            override val sentByUserReactionModel: List<QuickReplyModel> = emptyList()
        ): QuickReply(text, quickReplies, sentAt, isSentByUser, sentByUserReactionModel)
        data class Internal(
            override val text: String,
            override val quickReplies: List<QuickReplyModel>,
            override val sentAt: String,
            override val isSentByUser: Boolean = false,
            override val sentByUserReactionModel: List<QuickReplyModel> = emptyList()
        ): QuickReply(text, quickReplies, sentAt, isSentByUser, sentByUserReactionModel)
    }

    /**
     * Each carousel entry carries a course id taken from a URL rather than the URL itself.
     */
    data class CourseCarousel(
        val course: List<CourseCarouselModel>,
        override val text: String, //Esta propiedad esta vacia
        override val sentAt: String,
        override val isSentByUser: Boolean = false,
        override val sentByUserReactionModel: List<QuickReplyModel> = emptyList()
    ): MessageModel(text, isSentByUser, sentAt, sentByUserReactionModel)

    /**
     * Because this is an object, every Loading reference is the same instance and compares equal.
     */
    object Loading: MessageModel("", false, "", emptyList())

    companion object {
        /**
         * The timestamp is taken when the mapping runs, not from the response, and the two fixed
         * reaction options are attached to every bot text message.
         */
        fun toDomain(response: ChatbotMessageResponse): MessageModel = Text(
            text = response.text,
            isSentByUser = false,
            sentAt = Date().toHourMinute(),
            sentByUserReactionModel = listOf(
                QuickReplyModel(contentType = "text", payload = "/must_orchestrate{\"reaction\":\"👍\"}", title = "👍", contentId = "thump_up"),
                QuickReplyModel(contentType = "text", payload = "/must_orchestrate{\"reaction\":\"👎\"}", title = "👎", contentId = "thump_down"),
            )
        )

        /**
         * A null contentId becomes an empty string, so options always have a non-null id.
         */
        fun toDomain(response: ChatbotMessageQuickReplyResponse): MessageModel =  QuickReply.Internal(
            text = response.text,
            quickReplies = response.quickReplies.map {
                QuickReplyModel(
                    contentId = it.contentId?:"",
                    contentType = it.contentType,
                    payload = it.payload,
                    title = it.title
                )
            },
            sentAt = ""
        )

        /**
         * Here the option's url, not a payload, goes into the payload field, so the link travels
         * in the same slot Internal uses for commands.
         */
        fun toDomain(response: ChatbotMessageQuickReplyUrlResponse): MessageModel =  QuickReply.Url(
            text = response.text,
            quickReplies = response.quickReplies.map {
                QuickReplyModel(
                    contentId = it.contentId?:"",
                    contentType = it.contentType,
                    payload = it.url,
                    title = it.title
                )
            },
            sentAt = ""
        )

        /**
         * Elements keep their order, and each title and image path is copied straight into a
         * CourseCarouselModel.
         */
        fun toDomain(response: ChatbotMessageCourseCarouselResponse): MessageModel = CourseCarousel(
            course = response.attachment.payload.elements.map {
                CourseCarouselModel(
                    text = it.title,
                    courseId = extractCourseIdFromUrl(it.defaultAction.url),
                    imagePath = it.imageUrl
                )
            },
            text = "",
            sentAt = Date().toHourMinute()
        )

        private fun extractCourseIdFromUrl(url: String): String {
            // The pattern matches "course-v1:" followed by word characters, plus signs or hyphens,
            // and it stops at the first other character. For example,
            // ".../course-v1:Org+CS101+2024/about" yields "course-v1:Org+CS101+2024".
            val regex = Regex("course-v1:[\\w+\\-]+")
            val matchResult = regex.find(url)

            // If no match is found, the course id is an empty string.
            return matchResult?.value ?: ""
        }
    }
}
