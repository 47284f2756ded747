/*
 * Maps the eight fields of a Notification__r JSON object to a NotificationRecord and back.
 * fromJson reads the keys in any order into local variables, one per field. After endObject it
 * checks the required ones and builds the record. toJson writes all eight names in a fixed order.
 * CreatedBy is handed to the adapter Moshi returns for that type, so that adapter's rules for Name
 * apply inside it.
 */
package com.soldavex.core.app.pushnotifications.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a Notification__r object. Name, CreatedBy, Source__c, Title__c and
 * Notification_Text__c are required; the other fields may be missing or null.
 */
class NotificationRecordJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationRecord>() {
  /**
   * selectName returns a key's index in this list, and the when in fromJson depends on that order;
   * for example, Image_URL__c is 6. Moving or inserting a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Navigate_To__c",
      "CreatedBy", "Source__c", "Title__c", "Notification_Text__c", "Image_URL__c", "Action_List__c")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * This is the same String adapter as stringAdapter, typed as nullable. The optional fields keep
   * its null result as it is, while the required fields turn null into an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "navigateTo")

  private val createdByAdapter: JsonAdapter<CreatedBy> = moshi.adapter(CreatedBy::class.java,
      emptySet(), "createdBy")

  override fun toString(): String = "GeneratedJsonAdapter(NotificationRecord)"

  override fun fromJson(reader: JsonReader): NotificationRecord {
    var name: String? = null
    var navigateTo: String? = null
    var createdBy: CreatedBy? = null
    var source: String? = null
    var title: String? = null
    var notificationText: String? = null
    var imageUrl: String? = null
    var actionList: String? = null
    reader.beginObject()
    // A key seen twice keeps its last value, because each branch overwrites its variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key fails here, at that key, with unexpectedNull. A
        // required key that never appears fails later, with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name", reader)
        1 -> navigateTo = nullableStringAdapter.fromJson(reader)
        2 -> createdBy = createdByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy", "CreatedBy", reader)
        3 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "Source__c", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "Title__c", reader)
        5 -> notificationText = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("notificationText", "Notification_Text__c", reader)
        6 -> imageUrl = nullableStringAdapter.fromJson(reader)
        7 -> actionList = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the optional fields, an absent key and a null value both end up as null, so the two
    // cases can't be told apart afterwards.
    return NotificationRecord(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        navigateTo = navigateTo,
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "CreatedBy", reader),
        source = source ?: throw Util.missingProperty("source", "Source__c", reader),
        title = title ?: throw Util.missingProperty("title", "Title__c", reader),
        notificationText = notificationText
            ?: throw Util.missingProperty("notificationText", "Notification_Text__c", reader),
        imageUrl = imageUrl,
        actionList = actionList
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Navigate_To__c")
    nullableStringAdapter.toJson(writer, value_.navigateTo)
    writer.name("CreatedBy")
    createdByAdapter.toJson(writer, value_.createdBy)
    writer.name("Source__c")
    stringAdapter.toJson(writer, value_.source)
    writer.name("Title__c")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Notification_Text__c")
    stringAdapter.toJson(writer, value_.notificationText)
    writer.name("Image_URL__c")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("Action_List__c")
    nullableStringAdapter.toJson(writer, value_.actionList)
    writer.endObject()
  }
}
