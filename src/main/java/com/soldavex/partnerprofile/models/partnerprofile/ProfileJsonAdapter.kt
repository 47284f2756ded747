/*
 * Converts Profile objects to and from JSON objects keyed by nine fixed field names, each holding
 * a nullable string. Reading walks the object once, matches keys against a prebuilt options table,
 * stores each value and clears one mask bit per key seen. When every key appeared, the ordinary
 * constructor is used. Otherwise the Kotlin default-arguments constructor fills the absent
 * properties with their defaults; it is found by reflection and cached. Writing emits the nine
 * properties in the same key order.
 */
package com.soldavex.partnerprofile.models.partnerprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * Option order defines the index selectName returns, and index i matches mask bit 1 shl i in
     * fromJson, so reordering or adding names needs matching changes there.
     */
    private val options = JsonReader.Options.of("PSP_Flag__c", "Home_Address__c",
        "Home_City__c", "Home_State__c", "Home_Zip__c", "Emergency_Contact_Name__c",
        "Emergency_Contact_Phone__c", "Emergency_Contact_Relationship__c",
        "Partner_Preferred_Phone__c")
    /**
     * One nullable String adapter serves all nine fields, so a JSON null becomes a null property
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "pspFlag")
    /**
     * Filled lazily on the first read that lacks a key; volatile so other threads see the stored
     * reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Profile>? = null
    override fun fromJson(reader: JsonReader): Profile? {
        var pspFlag: String? = null
        var homeAddress: String? = null
        var homeCity: String? = null
        var homeState: String? = null
        var homeZip: String? = null
        var emergencyContactName: String? = null
        var emergencyContactPhone: String? = null
        var emergencyContactRelationship: String? = null
        var preferredPhone: String? = null
        // Starts with all bits set; bit i stays set while key i is missing, which marks that
        // property for its default. Example: if only Home_City__c arrives, bit 4 is cleared and
        // the mask ends as -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    pspFlag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    homeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    homeCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    homeState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    homeZip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    emergencyContactName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    emergencyContactPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    emergencyContactRelationship = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    preferredPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine fields were present: use the primary constructor directly.
        return if (mask0 == -512) {
            Profile(pspFlag, homeAddress, homeCity, homeState, homeZip, emergencyContactName,
                emergencyContactPhone, emergencyContactRelationship, preferredPhone)
        } else {
            // The trailing Int parameter receives mask0, and the marker parameter type sets this
            // constructor apart from the primary one; getDeclaredConstructor throws if Profile has
            // no such constructor.
            val localConstructor = this.constructorRef ?:
            Profile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For each bit still set in mask0, the constructor ignores the null passed for that
            // property and uses its default value instead; the final null fills the marker slot.
            localConstructor.newInstance(pspFlag, homeAddress, homeCity, homeState, homeZip,
                emergencyContactName, emergencyContactPhone, emergencyContactRelationship,
                preferredPhone, mask0, null)
        }
    }

    /**
     * A null Profile is rejected here, so callers that need nullable output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is passed to the writer even when null; whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("PSP_Flag__c")
        nullableStringAdapter.toJson(writer, value_.pspFlag)
        writer.name("Home_Address__c")
        nullableStringAdapter.toJson(writer, value_.homeAddress)
        writer.name("Home_City__c")
        nullableStringAdapter.toJson(writer, value_.homeCity)
        writer.name("Home_State__c")
        nullableStringAdapter.toJson(writer, value_.homeState)
        writer.name("Home_Zip__c")
        nullableStringAdapter.toJson(writer, value_.homeZip)
        writer.name("Emergency_Contact_Name__c")
        nullableStringAdapter.toJson(writer, value_.emergencyContactName)
        writer.name("Emergency_Contact_Phone__c")
        nullableStringAdapter.toJson(writer, value_.emergencyContactPhone)
        writer.name("Emergency_Contact_Relationship__c")
        nullableStringAdapter.toJson(writer, value_.emergencyContactRelationship)
        writer.name("Partner_Preferred_Phone__c")
        nullableStringAdapter.toJson(writer, value_.preferredPhone)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"
}
