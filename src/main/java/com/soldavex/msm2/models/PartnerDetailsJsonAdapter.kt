/*
 * Maps a flat JSON object to a PartnerDetails and back, using five value adapters taken once from
 * the Moshi instance passed to the constructor. fromJson walks the object's keys and matches each
 * one against the options table by position. It keeps the values in local variables and builds the
 * PartnerDetails only after the closing brace, so key order in the input does not matter. Id, Name
 * and Hide_Partner_Celebrations__c are required, and every other key may be absent or null. toJson
 * writes all twenty properties back under the same key names.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerDetails>() {
  /**
   * A key's position in this list is the index selectName returns, and the when branches in
   * fromJson depend on it. Inserting or reordering a key shifts every later branch: for example,
   * moving Email to index 4 would put email values into title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "FirstName",
      "LastName", "Title", "Department", "Email", "Has_Mailbox__c", "WFM_Home_Location__c",
      "Pay_Area_Name__c", "FullPhotoUrl", "Employee_ID__c", "Years_of_Service_Public__c",
      "Hide_Partner_Celebrations__c", "Cell_Number__c", "My_H_E_B_Slack_Connected__c",
      "My_H_E_B_Slack_User_Id__c", "WFM_Task_Preferences__c", "Service_Date_Public__c",
      "Birthday_Public__c")

  /**
   * Used only for Id and Name, whose values must be non-null Strings; a null result from it is
   * turned into an error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasEmail")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "yearsOfService")

  /**
   * This adapter uses the primitive Boolean type and serves only Hide_Partner_Celebrations__c,
   * which fromJson treats as required, while the other two flags use the boxed, nullable adapter
   * above.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hideCelebrations")

  override fun toString(): String {
    // Capacity 36 fits the label exactly: 21 characters of prefix, 14 for PartnerDetails and 1 for
    // the closing parenthesis.
    return buildString(36) {
        append("GeneratedJsonAdapter(").append("PartnerDetails").append(')') }
  }

  override fun fromJson(reader: JsonReader): PartnerDetails {
    // Every field starts as null, so the end of fromJson can tell a key that never appeared from
    // one that did; for the three required fields a remaining null means the key was missing.
    var id: String? = null
    var name: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var title: String? = null
    var department: String? = null
    var email: String? = null
    var hasEmail: Boolean? = null
    var homeLocation: String? = null
    var payAreaName: String? = null
    var photoUrl: String? = null
    var employeeId: String? = null
    var yearsOfService: Int? = null
    var hideCelebrations: Boolean? = null
    var cellNumber: String? = null
    var slackConnected: Boolean? = null
    var slackUserId: String? = null
    var taskPreferences: String? = null
    var serviceDate: String? = null
    var birthday: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 when the key is not listed. A key seen
      // twice is simply read again, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
            // A present but null Id fails right here with an unexpected-null error, as opposed to
            // the missing-property error raised after the loop when Id never appears at all.
            id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "Id", reader)
                }
        1 -> {
            name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "Name", reader)
                }
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        5 -> department = nullableStringAdapter.fromJson(reader)
        6 -> email = nullableStringAdapter.fromJson(reader)
        7 -> hasEmail = nullableBooleanAdapter.fromJson(reader)
        8 -> homeLocation = nullableStringAdapter.fromJson(reader)
        9 -> payAreaName = nullableStringAdapter.fromJson(reader)
        10 -> photoUrl = nullableStringAdapter.fromJson(reader)
        11 -> employeeId = nullableStringAdapter.fromJson(reader)
        12 -> yearsOfService = nullableIntAdapter.fromJson(reader)
        13 -> hideCelebrations = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hideCelebrations", "Hide_Partner_Celebrations__c", reader)
        14 -> cellNumber = nullableStringAdapter.fromJson(reader)
        15 -> slackConnected = nullableBooleanAdapter.fromJson(reader)
        16 -> slackUserId = nullableStringAdapter.fromJson(reader)
        17 -> taskPreferences = nullableStringAdapter.fromJson(reader)
        18 -> serviceDate = nullableStringAdapter.fromJson(reader)
        19 -> birthday = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unknown key and skipValue consumes its whole value, nested
          // objects or arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required-field checks wait until the whole object has been read, because the key may appear
    // anywhere in it.
    return PartnerDetails(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        firstName = firstName,
        lastName = lastName,
        title = title,
        department = department,
        email = email,
        hasEmail = hasEmail,
        homeLocation = homeLocation,
        payAreaName = payAreaName,
        photoUrl = photoUrl,
        employeeId = employeeId,
        yearsOfService = yearsOfService,
        hideCelebrations = hideCelebrations ?: throw Util.missingProperty("hideCelebrations", "Hide_Partner_Celebrations__c", reader),
        cellNumber = cellNumber,
        slackConnected = slackConnected,
        slackUserId = slackUserId,
        taskPreferences = taskPreferences,
        serviceDate = serviceDate,
        birthday = birthday
    )
  }

  /**
   * Throws on a null value rather than writing JSON null; callers that need nullable output wrap
   * this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PartnerDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and each is paired with the same adapter
    // fromJson uses for it, so reading the output back gives the same field values.
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("FirstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("LastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Department")
    nullableStringAdapter.toJson(writer, value_.department)
    writer.name("Email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("Has_Mailbox__c")
    nullableBooleanAdapter.toJson(writer, value_.hasEmail)
    writer.name("WFM_Home_Location__c")
    nullableStringAdapter.toJson(writer, value_.homeLocation)
    writer.name("Pay_Area_Name__c")
    nullableStringAdapter.toJson(writer, value_.payAreaName)
    writer.name("FullPhotoUrl")
    nullableStringAdapter.toJson(writer, value_.photoUrl)
    writer.name("Employee_ID__c")
    nullableStringAdapter.toJson(writer, value_.employeeId)
    writer.name("Years_of_Service_Public__c")
    nullableIntAdapter.toJson(writer, value_.yearsOfService)
    writer.name("Hide_Partner_Celebrations__c")
    booleanAdapter.toJson(writer, value_.hideCelebrations)
    writer.name("Cell_Number__c")
    nullableStringAdapter.toJson(writer, value_.cellNumber)
    writer.name("My_H_E_B_Slack_Connected__c")
    nullableBooleanAdapter.toJson(writer, value_.slackConnected)
    writer.name("My_H_E_B_Slack_User_Id__c")
    nullableStringAdapter.toJson(writer, value_.slackUserId)
    writer.name("WFM_Task_Preferences__c")
    nullableStringAdapter.toJson(writer, value_.taskPreferences)
    writer.name("Service_Date_Public__c")
    nullableStringAdapter.toJson(writer, value_.serviceDate)
    writer.name("Birthday_Public__c")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.endObject()
  }
}
