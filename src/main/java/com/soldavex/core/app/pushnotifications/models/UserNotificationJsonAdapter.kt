/*
 * Reads and writes UserNotification as JSON through Moshi, matching each remote key to a property
 * by a fixed name list and handing each value to a typed sub-adapter fetched once per adapter
 * instance. fromJson gathers fields into nullable locals and then builds the object. It uses the
 * primary constructor when id was present, or Kotlin's default-argument constructor with a bitmask
 * when id was absent, so id falls back to 0. toJson writes the same eight keys that fromJson
 * accepts.
 */
package com.soldavex.core.app.pushnotifications.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserNotification>() {
    /**
     * The order of these names fixes the indices selectName returns in fromJson, from 0 for id to
     * 7 for Opened__c, so any reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "Notification__r",
        "Action_Executed__c", "Cancelled__c", "Connected_App_Name__c", "Dismissed__c",
        "CreatedDate", "Opened__c")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val notificationRecordAdapter: JsonAdapter<NotificationRecord> = moshi.adapter(NotificationRecord::class.java,
        emptySet(), "notificationRecord")

    /**
     * This adapter is shared by actionExecuted and connectedAppName, and a JSON null read through
     * it is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actionExecuted")

    /**
     * This adapter serves all three flags, and in fromJson a null from it is rejected for each of
     * them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "cancelled")

    /**
     * This is the same String lookup as above, but createdDate is non-null, so fromJson throws on
     * a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "createdDate")

    @Volatile
    private var constructorRef: Constructor<UserNotification>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserNotification").append(')') }

    override fun fromJson(reader: JsonReader): UserNotification {
        var id: Int? = null
        var notificationRecord: NotificationRecord? = null
        var actionExecuted: String? = null
        var cancelled: Boolean? = null
        var connectedAppName: String? = null
        var dismissed: Boolean? = null
        var createdDate: String? = null
        var opened: Boolean? = null
        // id starts at its Kotlin default 0. mask0 starts as -1, with all bits set, and bit 0
        // stays set until an id key is read.
        id = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped together with their values, so extra fields
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Clearing bit 0 turns -1 into 0xfffffffe, which marks that id was supplied
                    // and needs no default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for a non-null property throws here at once, while a key that
                    // never appears is caught only after the loop, by missingProperty.
                    notificationRecord = notificationRecordAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("notificationRecord", "Notification__r", reader)
                }
                2 -> {
                    actionExecuted = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    cancelled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cancelled", "Cancelled__c", reader)
                }
                4 -> connectedAppName = nullableStringAdapter.fromJson(reader)
                5 -> {
                    dismissed = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dismissed", "Dismissed__c", reader)
                }
                6 -> createdDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createdDate", "CreatedDate", reader)
                7 -> opened = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("opened", "Opened__c", reader)
            }
        }
        reader.endObject()
        // This path is taken whenever id was read. No other property has a default, so the plain
        // constructor is enough, and missing required keys still throw.
        if (mask0 == 0xfffffffe.toInt()) {
            return UserNotification( id!!, notificationRecord ?:
                    throw Util.missingProperty("notificationRecord", "Notification__r", reader),
                actionExecuted, cancelled ?: throw Util.missingProperty("cancelled",
                        "Cancelled__c", reader), connectedAppName, dismissed ?:
                throw Util.missingProperty("dismissed", "Dismissed__c", reader),
                createdDate ?: throw Util.missingProperty("createdDate", "CreatedDate", reader),
                opened ?: throw Util.missingProperty("opened", "Opened__c", reader) )
        }

        // This is reached only when id was absent and mask0 is still -1. The parameter list
        // mirrors the primary constructor, followed by the Int mask and the marker type Kotlin
        // adds for default arguments.
        val localConstructor: Constructor<UserNotification>? = constructorRef ?:
        UserNotification::class.java.getDeclaredConstructor(Int::class.java,
                NotificationRecord::class.java, String::class.java, Boolean::class.java,
                String::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // Because bit 0 is set in mask0, the constructor substitutes id's default and ignores the
        // passed id. The trailing null fills the marker slot.
        return localConstructor!!.newInstance(
            id,
            notificationRecord ?: throw Util.missingProperty("notificationRecord",
                    "Notification__r", reader),
            actionExecuted,
            cancelled ?: throw Util.missingProperty("cancelled", "Cancelled__c", reader),
            connectedAppName,
            dismissed ?: throw Util.missingProperty("dismissed", "Dismissed__c", reader),
            createdDate ?: throw Util.missingProperty("createdDate", "CreatedDate", reader),
            opened ?: throw Util.missingProperty("opened", "Opened__c", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UserNotification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including a null actionExecuted or connectedAppName. Whether those
        // nulls reach the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("Notification__r")
        notificationRecordAdapter.toJson(writer, value.notificationRecord)
        writer.name("Action_Executed__c")
        nullableStringAdapter.toJson(writer, value.actionExecuted)
        writer.name("Cancelled__c")
        booleanAdapter.toJson(writer, value.cancelled)
        writer.name("Connected_App_Name__c")
        nullableStringAdapter.toJson(writer, value.connectedAppName)
        writer.name("Dismissed__c")
        booleanAdapter.toJson(writer, value.dismissed)
        writer.name("CreatedDate")
        stringAdapter.toJson(writer, value.createdDate)
        writer.name("Opened__c")
        booleanAdapter.toJson(writer, value.opened)
        writer.endObject()
    }
}
