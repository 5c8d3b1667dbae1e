/*
 * Converts between JSON objects and TeamCreationResponse using Moshi's streaming reader and
 * writer. fromJson walks the object's keys and matches each one against the fixed options list. It
 * decodes each value with a shared String or Int adapter into a nullable local, and builds the
 * response only after the object closes, so all eight keys must be present with non-null values.
 * toJson writes the same eight snake_case keys in options order, which means the options indices,
 * the when branches and the key names must stay in step.
 */
package org.evlazo.academy.data.network.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING")
class TeamCreationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamCreationResponse>() {
  /**
   * The position of a key in this list is the index selectName returns, so branch 0 is description
   * and branch 7 is topic_id; adding or reordering a key means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description",
      "discussion_topic_id", "id", "language", "last_activity_at", "member_count", "name",
      "topic_id")

  /**
   * One adapter serves all seven String properties; the third argument is only a property name and
   * does not limit the adapter to description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "description")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(),
      "memberCount")

  /**
   * The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TeamCreationResponse").append(')') }

  override fun fromJson(reader: JsonReader): TeamCreationResponse {
    // Properties are held as nullable locals so that a key which never appeared, still null after
    // the loop, can be told apart from one that was read.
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
      // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        // A JSON null for a known key fails at once instead of being treated as absent.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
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
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value must be skipped to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected here in argument order, so the first missing property in this list
    // is the one named in the error.
    return TeamCreationResponse(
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

  override fun toJson(writer: JsonWriter, value_: TeamCreationResponse?) {
    // Null is refused here; a caller that wants to write null needs the nullSafe wrapper from
    // JsonAdapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under the same snake_case names fromJson matches, so toJson output reads
    // back through fromJson unchanged.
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
