package org.evlazo.academy.data.network.response.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.evlazo.academy.domain.model.achievements.MyCredentialModel
import org.evlazo.academy.domain.model.courseStructure.CourseModel
import org.evlazo.academy.domain.model.courseStructure.MetricsModel
import org.evlazo.academy.presentation._common.data.Language
import org.evlazo.academy.presentation._common.data.Pacing
import org.evlazo.academy.presentation.learning.achievements.list.data.AchievementAwardType

@JsonClass(generateAdapter = true)
data class MyCredentialsResponse(
	
	@Json(name = "course")
	val course: CourseResponse,
	
	@Json(name = "created")
	val created: String,
	
	@Json(name = "download_url")
	val downloadUrl: String?,
	
	@Json(name = "share_url")
	val shareUrl: String?,
	
	@Json(name = "status")
	val status: String,
	
	@Json(name = "uuid")
	val uuid: String
) {
	// The credential only carries basic course data, the remaining course fields get placeholder values
	fun toDomainModel(): MyCredentialModel = MyCredentialModel(course = CourseModel(id = course.key,
																				   title = course.displayName,
																				   image = "",
																				   org = course.org,
																				   orgDisplayName = course.org,
																				   pacing = Pacing.SELF,
																				   language = Language.getLanguageByCode("en"),
																				   startDate = Date(),
																				   endDate = Date(),
																				   metrics = MetricsModel(),
																				   awardType = AchievementAwardType.getBySlug(course.contentType.slug)),
															   created = created,
															   downloadUrl = downloadUrl.orEmpty(),
															   shareUrl = shareUrl.orEmpty(),
															   status = status,
															   uuid = uuid)
	
	/**
	 * Every course field is required; "key" becomes the course id, and "org" fills both org and
	 * orgDisplayName.
	 */
	@JsonClass(generateAdapter = true)
	data class CourseResponse(
		
		@Json(name = "content_type")
		val contentType: ContentTypeResponse,
		
		@Json(name = "display_name")
		val displayName: String,
		
		@Json(name = "org")
		val org: String,
		
		@Json(name = "key")
		val key: String
	) {
		
		// Only "slug" reaches the domain model, where it picks the award type; "name" is parsed
		// but never mapped.
		@JsonClass(generateAdapter = true)
		data class ContentTypeResponse(
			
			@Json(name = "name")
			val name: String,
			
			@Json(name = "slug")
			val slug: String
		)
	}
}
