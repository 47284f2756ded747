/*
 * Converts AnnouncementResponse to and from a JSON object, keeping one Moshi adapter per field
 * type. fromJson collects each field into a nullable local as keys arrive in any order, skipping
 * unknown keys, and only after the object closes checks that every required field was seen. toJson
 * emits all eight keys in a fixed order.
 */
package com.soldavex.core.features.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnnouncementResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnnouncementResponse>() {
  /**
   * Each name's position here is the case number selectName returns in fromJson, so reordering
   * this list means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "message",
      "variant", "autoHideAfterSeconds", "canBeDismissed", "dismiss", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val variantAdapter: JsonAdapter<Variant> = moshi.adapter(Variant::class.java, emptySet(),
      "variant")

  /**
   * The boxed Integer type is requested so that a JSON null can come back as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "autoHideAfterSeconds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canBeDismissed")

  /**
   * The last argument names the Kotlin property dismissButton, whereas the JSON key read and
   * written is dismiss.
   */
  private val nullableDismissAdapter: JsonAdapter<Dismiss?> = moshi.adapter(Dismiss::class.java,
      emptySet(), "dismissButton")

  private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java,
      emptySet(), "action")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnnouncementResponse").append(')') }

  override fun fromJson(reader: JsonReader): AnnouncementResponse {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var variant: Variant? = null
    var autoHideAfterSeconds: Int? = null
    // Starts as null rather than false so that a missing key can be told apart from an explicit
    // false.
    var canBeDismissed: Boolean? = null
    var dismissButton: Dismiss? = null
    var action: Action? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here at once via unexpectedNull,
          // while a key that never appears is caught after the loop by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        3 -> {
          variant = variantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant",
              "variant", reader)
        }
        // The optional fields accept null and simply stay null when their keys are absent.
        4 -> autoHideAfterSeconds = nullableIntAdapter.fromJson(reader)
        5 -> {
          canBeDismissed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "canBeDismissed", "canBeDismissed", reader)
        }
        6 -> dismissButton = nullableDismissAdapter.fromJson(reader)
        7 -> action = nullableActionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's entire value, nested objects or arrays included,
          // so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with id, title, message and variant but no canBeDismissed reaches
    // this point with canBeDismissed still null and throws missingProperty for it.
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
