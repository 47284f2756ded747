/*
 * Converts between a User and a JSON object keyed by the field names in options. fromJson reads
 * each key into a local variable, then builds the User in one constructor call. Keys are matched
 * by their position in options, so the when branches, the locals and the key list must stay in the
 * same order. Only Name is required; every other field may be missing or null and then ends up
 * null. toJson writes all fifteen keys in a fixed order, using the same four Moshi adapters that
 * fromJson reads with.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * selectName returns an index into this list, or -1 for an unlisted key. Key and property names
   * do not always match: index 14, Has_Mailbox__c, is stored in the hasEmail property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "Title",
      "Birthday_Public__c", "Pay_Area_Name__c", "Department", "Years_of_Service_Public__c",
      "Cell_Number__c", "My_H_E_B_Slack_User_Id__c", "My_H_E_B_Slack_Connected__c",
      "Email_Formula__c", "Hide_Partner_Celebrations__c", "Service_Date_Public__c",
      "WFM_Task_Preferences__c", "FullPhotoURL", "Has_Mailbox__c")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The boxed Integer type is requested so that this adapter's result can be null rather than a
   * primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "yearsOfService")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSlackConnected")

  /**
   * The capacity 26 is the exact length of the text built: 21 characters of prefix, 4 for User and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')')
    }

  override fun fromJson(reader: JsonReader): User {
    // Each local stays null until its key is read. If a key appears twice, the later value
    // overwrites the earlier one.
    var name: String? = null
    var title: String? = null
    var birthday: String? = null
    var payAreaName: String? = null
    var department: String? = null
    var yearsOfService: Int? = null
    var cellNumber: String? = null
    var slackUserId: String? = null
    var isSlackConnected: Boolean? = null
    var email: String? = null
    var hidePartnerCelebrations: Boolean? = null
    var serviceDate: String? = null
    var taskPreferences: String? = null
    var fullPhotoUrl: String? = null
    var hasEmail: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Name is the one required field. An explicit JSON null fails here, reporting the reader's
        // path. A missing key fails later, when the User is built.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)

        1 -> title = nullableStringAdapter.fromJson(reader)

        2 -> birthday = nullableStringAdapter.fromJson(reader)

        3 -> payAreaName = nullableStringAdapter.fromJson(reader)

        4 -> department = nullableStringAdapter.fromJson(reader)

        5 -> yearsOfService = nullableIntAdapter.fromJson(reader)

        6 -> cellNumber = nullableStringAdapter.fromJson(reader)

        7 -> slackUserId = nullableStringAdapter.fromJson(reader)

        8 -> isSlackConnected = nullableBooleanAdapter.fromJson(reader)

        9 -> email = nullableStringAdapter.fromJson(reader)

        10 -> hidePartnerCelebrations = nullableBooleanAdapter.fromJson(reader)

        11 -> serviceDate = nullableStringAdapter.fromJson(reader)

        12 -> taskPreferences = nullableStringAdapter.fromJson(reader)

        13 -> fullPhotoUrl = nullableStringAdapter.fromJson(reader)

        14 -> hasEmail = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, however deeply the value is nested, so
          // the reader stays positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"Name":"A","Title":null,"Extra":1} yields a User with name A and all fourteen
    // other fields null, with Extra skipped.
    return User(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        title = title,
        birthday = birthday,
        payAreaName = payAreaName,
        department = department,
        yearsOfService = yearsOfService,
        cellNumber = cellNumber,
        slackUserId = slackUserId,
        isSlackConnected = isSlackConnected,
        email = email,
        hidePartnerCelebrations = hidePartnerCelebrations,
        serviceDate = serviceDate,
        taskPreferences = taskPreferences,
        fullPhotoUrl = fullPhotoUrl,
        hasEmail = hasEmail
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    // Null has no object form here, so callers that need to write null must use the nullSafe
    // wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, so output read back by fromJson maps each
    // value to the same property.
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Birthday_Public__c")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("Pay_Area_Name__c")
    nullableStringAdapter.toJson(writer, value_.payAreaName)
    writer.name("Department")
    nullableStringAdapter.toJson(writer, value_.department)
    writer.name("Years_of_Service_Public__c")
    nullableIntAdapter.toJson(writer, value_.yearsOfService)
    writer.name("Cell_Number__c")
    nullableStringAdapter.toJson(writer, value_.cellNumber)
    writer.name("My_H_E_B_Slack_User_Id__c")
    nullableStringAdapter.toJson(writer, value_.slackUserId)
    writer.name("My_H_E_B_Slack_Connected__c")
    nullableBooleanAdapter.toJson(writer, value_.isSlackConnected)
    writer.name("Email_Formula__c")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("Hide_Partner_Celebrations__c")
    nullableBooleanAdapter.toJson(writer, value_.hidePartnerCelebrations)
    writer.name("Service_Date_Public__c")
    nullableStringAdapter.toJson(writer, value_.serviceDate)
    writer.name("WFM_Task_Preferences__c")
    nullableStringAdapter.toJson(writer, value_.taskPreferences)
    writer.name("FullPhotoURL")
    nullableStringAdapter.toJson(writer, value_.fullPhotoUrl)
    writer.name("Has_Mailbox__c")
    nullableBooleanAdapter.toJson(writer, value_.hasEmail)
    writer.endObject()
  }
}
