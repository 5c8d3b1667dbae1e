/*
 * Reads and writes TeamDetailResponse as a JSON object using Moshi's streaming API. fromJson
 * gathers the eight known keys in any order into nullable locals, skips unknown keys, and
 * constructs the response once the closing brace is consumed. It fails on a JSON null for a known
 * key or on any key left unset. toJson emits all eight properties under the same snake_case names,
 * so the options list, the when indices and the written names must change together.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class TeamDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamDetailResponse>() {
  /**
   * selectName returns the index of the matching key in this list, from 0 for description to 7 for
   * topic_id, and those indices select the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "discussion_topic_id", "id", "language", "last_activity_at", "member_count", "name",
      "topic_id")

  /**
   * This single adapter decodes and encodes every String property; the name argument does not
   * restrict it to description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "memberCount")

  /**
   * 40 is the exact result length: 21 characters for the prefix, 18 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TeamDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): TeamDetailResponse {
    // A local still null after the loop means its key never appeared, because a present key either
    // sets a non-null value or throws.
    var description: String? = null
    var discussionTopicId: String? = null
    var id: String? = null
    var language: String? = null
    var lastActivityAt: String? = null
    var memberCount: Int? = null
    var name: String? = null
    var topicId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        // A present but null discussion_topic_id is rejected here, before the remaining keys are
        // read.
        1 -> discussionTopicId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discussionTopicId", "discussion_topic_id", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        4 -> lastActivityAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastActivityAt", "last_activity_at", reader)
        5 -> memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount",
            "member_count", reader)
        6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        7 -> topicId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId", "topic_id",
                reader)
        -1 -> {
          // An unmatched name is not consumed by selectName, so skipping both the name and the
          // value keeps the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Only after the closing brace are absent keys checked, so a key may come last in the object
    // and still be accepted.
    reader.endObject()
    // Missing keys are reported in argument order, starting from description.
    return TeamDetailResponse(
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        discussionTopicId = discussionTopicId ?: throw
            Util.missingProperty("discussionTopicId", "discussion_topic_id", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        lastActivityAt = lastActivityAt ?: throw Util.missingProperty("lastActivityAt",
            "last_activity_at", reader),
        memberCount = memberCount ?: throw Util.missingProperty("memberCount", "member_count",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TeamDetailResponse?) {
    // Null cannot be written by this adapter; the nullSafe wrapper from JsonAdapter handles
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in options order under the names fromJson matches, so toJson output
    // reads back through fromJson unchanged.
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("discussion_topic_id")
    stringAdapter.toJson(writer, value_.discussionTopicId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("last_activity_at")
    stringAdapter.toJson(writer, value_.lastActivityAt)
    writer.name("member_count")
    intAdapter.toJson(writer, value_.memberCount)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("topic_id")
    stringAdapter.toJson(writer, value_.topicId)
    writer.endObject()
  }
}
