/*
 * Converts CourseDateBlockResponse to and from a JSON object with Moshi. fromJson walks the
 * object's keys once, maps each key to an index through the options list, and reads its value with
 * one of four delegate adapters picked by type and nullability. toJson writes all eleven keys in
 * one fixed order through the same delegates. The options list and the index branches in fromJson
 * must stay in the same order.
 */
package org.evlazo.academy.presentation.progress.data_progress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CourseDateBlockResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDateBlockResponse>() {
  /**
   * selectName returns a key's position in this list, from 0 for assignment_type to 10 for
   * first_component_block_id, so adding or reordering a key means changing the matching branch in
   * fromJson as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assignment_type",
      "complete", "date", "date_type", "description", "learner_has_access", "link", "link_text",
      "title", "extra_info", "first_component_block_id")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "assignmentType")


  /**
   * javaObjectType requests the boxed Boolean, so a JSON null here can come back as Kotlin null,
   * unlike booleanAdapter below, which uses the primitive type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "complete")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "learnerHasAccess")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CourseDateBlockResponse").append(')')
  }

  /**
   * Every local starts as null, and a repeated key simply overwrites the earlier value. Required
   * keys fail in two places: an explicit null such as "date": null throws unexpectedNull while it
   * is being read, and a key that never appears throws missingProperty when the object is built.
   */
  override fun fromJson(reader: JsonReader): CourseDateBlockResponse {
      var assignmentType: String? = null
      var complete: Boolean? = null
      var date: String? = null
      var dateType: String? = null
      var description: String? = null
      var learnerHasAccess: Boolean? = null
      var link: String? = null
      var linkText: String? = null
      var title: String? = null
      var extraInfo: String? = null
      var firstComponentBlockId: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> assignmentType = nullableStringAdapter.fromJson(reader)
              1 -> complete = nullableBooleanAdapter.fromJson(reader)
              2 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                      reader)

              3 -> dateType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("dateType",
                      "date_type", reader)

              4 -> description = nullableStringAdapter.fromJson(reader)
              // The null check goes through the elvis operator because the delegate's declared
              // result is nullable, even though a primitive boolean read yields a value or throws.
              5 -> learnerHasAccess = booleanAdapter.fromJson(reader) ?: throw
                      unexpectedNull("learnerHasAccess", "learner_has_access", reader)

              6 -> link = nullableStringAdapter.fromJson(reader)
              7 -> linkText = nullableStringAdapter.fromJson(reader)
              8 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                      reader)
              9 -> extraInfo = nullableStringAdapter.fromJson(reader)
              10 -> firstComponentBlockId = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      // Consumes the closing brace so the reader stays correctly positioned for whatever its
      // caller reads next.
      reader.endObject()
      // Keys that never appeared are caught here: a missing date, date_type, learner_has_access or
      // title throws, while absent optional keys pass through as null.
      return CourseDateBlockResponse(
          assignmentType = assignmentType,
          complete = complete,
          date = date ?: throw missingProperty("date", "date", reader),
          dateType = dateType ?: throw missingProperty("dateType", "date_type", reader),
          description = description,
          learnerHasAccess = learnerHasAccess ?: throw missingProperty("learnerHasAccess",
              "learner_has_access", reader),
          link = link,
          linkText = linkText,
          title = title ?: throw missingProperty("title", "title", reader),
          extraInfo = extraInfo,
          firstComponentBlockId = firstComponentBlockId
      )
  }

  /**
   * The nullable delegates emit null values, and whether those keys then appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CourseDateBlockResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("assignment_type")
      nullableStringAdapter.toJson(writer, value.assignmentType)
      writer.name("complete")
      nullableBooleanAdapter.toJson(writer, value.complete)
      writer.name("date")
      stringAdapter.toJson(writer, value.date)
      writer.name("date_type")
      stringAdapter.toJson(writer, value.dateType)
      writer.name("description")
      nullableStringAdapter.toJson(writer, value.description)
      writer.name("learner_has_access")
      booleanAdapter.toJson(writer, value.learnerHasAccess)
      writer.name("link")
      nullableStringAdapter.toJson(writer, value.link)
      writer.name("link_text")
      nullableStringAdapter.toJson(writer, value.linkText)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("extra_info")
      nullableStringAdapter.toJson(writer, value.extraInfo)
      writer.name("first_component_block_id")
      nullableStringAdapter.toJson(writer, value.firstComponentBlockId)
      writer.endObject()
  }
}
