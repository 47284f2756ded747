/*
 * Converts AnnouncementResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, selecting each one by its index in the options list. After the object closes,
 * it checks the five required fields and builds the response. A required field fails in two ways:
 * an explicit JSON null throws unexpectedNull at once, and an absent key throws missingProperty at
 * the end. toJson writes the eight keys in a fixed order, delegating each value to its typed
 * adapter.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [com.soldavex.myschedule3.models.data.announcement.AnnouncementResponse]
 */
@Suppress("unused")
class AnnouncementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementResponse>() {
  /**
   * Indexes 0 to 7 here must line up with the when branches in fromJson. Index 6 is the JSON key
   * "dismiss", which fills dismissButton.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "message",
      "variant", "autoHideAfterSeconds", "canBeDismissed", "dismiss", "action")

  /**
   * One string adapter serves id, title and message; the last argument only labels the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val variantAdapter: JsonAdapter<Variant> = moshi.adapter(Variant::class.java, emptySet(),
      "variant")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "autoHideAfterSeconds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canBeDismissed")

  private val nullableDismissAdapter: JsonAdapter<Dismiss?> = moshi.adapter(Dismiss::class.java,
      emptySet(), "dismissButton")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnnouncementResponse").append(')') }

  /**
   * Every local starts as null so that, after the loop, an absent key can be told apart from one
   * that was read.
   */
  override fun fromJson(reader: JsonReader): AnnouncementResponse {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var variant: Variant? = null
    var autoHideAfterSeconds: Int? = null
    var canBeDismissed: Boolean? = null
    var dismissButton: Dismiss? = null
    var action: Action? = null
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field throws here, before the rest of the object is
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> variant = variantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant",
            "variant", reader)
        // Nullable fields accept either a JSON null or a missing key, and both leave the local as
        // null.
        4 -> autoHideAfterSeconds = nullableIntAdapter.fromJson(reader)
        5 -> canBeDismissed = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canBeDismissed", "canBeDismissed", reader)
        6 -> dismissButton = nullableDismissAdapter.fromJson(reader)
        7 -> action = nullableActionAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required field left null after the loop was never present. For example, an object with id,
    // title, message and variant but no canBeDismissed throws missingProperty for canBeDismissed.
    return AnnouncementResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
        autoHideAfterSeconds = autoHideAfterSeconds,
        canBeDismissed = canBeDismissed ?: throw Util.missingProperty("canBeDismissed",
            "canBeDismissed", reader),
        dismissButton = dismissButton,
        action = action
    )
  }

  /**
   * A null response is rejected outright. Otherwise the keys are written in the options order,
   * with dismissButton written under the name "dismiss".
   */
  override fun toJson(writer: JsonWriter, value_: AnnouncementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("variant")
    variantAdapter.toJson(writer, value_.variant)
    writer.name("autoHideAfterSeconds")
    nullableIntAdapter.toJson(writer, value_.autoHideAfterSeconds)
    writer.name("canBeDismissed")
    booleanAdapter.toJson(writer, value_.canBeDismissed)
    writer.name("dismiss")
    nullableDismissAdapter.toJson(writer, value_.dismissButton)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
