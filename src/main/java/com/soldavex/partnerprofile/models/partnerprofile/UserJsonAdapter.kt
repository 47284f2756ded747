/*
 * Converts `User` objects to and from JSON objects with Moshi, tying each of the 24 constructor
 * parameters to one fixed JSON key. `fromJson` accepts the keys in any order and ignores unknown
 * ones. It records in a bit mask which keys it saw, then builds the `User` either through the
 * ordinary constructor or, when some keys were absent, through a constructor found by reflection
 * that fills in declared defaults. `toJson` writes all 24 keys back in one fixed order. Both
 * directions share the delegate adapters built once from the `Moshi` passed in, and the reflective
 * constructor is looked up on first need and then cached.
 */
package com.soldavex.partnerprofile.models.partnerprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * The position of each name here is what `selectName` returns, so it is both the `when` case
     * number in `fromJson` and the bit cleared in `mask0`. For example, "Role__c" is index 22 and
     * clears bit 0x00400000. Inserting a key anywhere but the end shifts every later case and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name",
        "Hide_Partner_Celebrations__c", "FullPhotoUrl", "SmallPhotoUrl", "FirstName",
        "LastName", "Raw_LastName__c", "Service_Date__c", "Service_Date_Public__c", "Phone",
        "Personal_Email__c", "Email", "ManagerId", "Pay_Location__c", "Department",
        "LanguageLocaleKey", "sEmployee_ID__c", "Onepass_ID__c", "MediumPhotoUrl",
        "Onepass_Password_Expiration__c", "AboutMe", "Role__c", "Favorite_OB__c")



    /**
     * Shared by the 22 nullable string properties, for both reading and writing; Moshi's built-in
     * String adapter reads a JSON null as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")


    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidePartnerCelebrations")


    /**
     * This adapter is typed as non-null, yet a JSON null can still come back as null, which is why
     * case 9 checks the result and throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "serviceDatePublic")


    @Volatile
    private var constructorRef: Constructor<User>? = null


    /**
     * Reads one JSON object and returns a `User`, throwing if "Service_Date_Public__c" is present
     * but null.
     */
    override fun fromJson(reader: JsonReader): User {
        var id: String? = null
        var name: String? = null
        var hidePartnerCelebrations: Boolean? = null
        var fullPhotoUrl: String? = null
        var smallPhotoUrl: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var rawLastName: String? = null
        var serviceDate: String? = null
        var serviceDatePublic: String? = null
        var phone: String? = null
        var personalEmail: String? = null
        var email: String? = null
        var managerId: String? = null
        var payLocation: String? = null
        var department: String? = null
        var languageLocaleKey: String? = null
        var peoplesoftId: String? = null
        var onepassId: String? = null
        var mediumPhotoUrl: String? = null
        var onepassExpiration: String? = null
        var aboutMe: String? = null
        var role: String? = null
        var favoriteOwnBrand: String? = null
        // Starts with all 32 bits set, and each key read clears its own bit. Only bits 0 to 23 are
        // ever cleared, so when all 24 keys appear the mask ends as 0xff000000. If only "Id" is
        // missing, it ends as 0xff000001.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1. If a key appears twice, the later value overwrites the
            // earlier one and the bit stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    hidePartnerCelebrations = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    fullPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    smallPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    rawLastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    serviceDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    serviceDatePublic = stringAdapter.fromJson(reader)
                    // The check runs before the mask bit is cleared, so bit 0x200 is cleared only
                    // when a non-null string was read.
                    if (serviceDatePublic == null) {
                        throw Util.unexpectedNull("serviceDatePublic",
                            "Service_Date_Public__c",
                            reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    personalEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    managerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    payLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    department = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    languageLocaleKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    peoplesoftId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    onepassId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    mediumPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    onepassExpiration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    aboutMe = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    favoriteOwnBrand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                -1 -> {
                    // Both the name and its value, including any nested object or array, must be
                    // consumed, or the reader would be left mid-object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key was present, so nothing needs a default. The `!!` below cannot fail, because
        // bit 9 is cleared only after a non-null value passes the check in case 9.
        if (mask0 == 0xff000000.toInt()) {
            // All parameters with reflection defaults are assigned: invoke the primary constructor
            // directly
            return User(
                id = id,
                name = name,
                hidePartnerCelebrations = hidePartnerCelebrations,
                fullPhotoUrl = fullPhotoUrl,
                smallPhotoUrl = smallPhotoUrl,
                firstName = firstName,
                lastName = lastName,
                rawLastName = rawLastName,
                serviceDate = serviceDate,
                serviceDatePublic = serviceDatePublic!!,
                phone = phone,
                personalEmail = personalEmail,
                email = email,
                managerId = managerId,
                payLocation = payLocation,
                department = department,
                languageLocaleKey = languageLocaleKey,
                peoplesoftId = peoplesoftId,
                onepassId = onepassId,
                mediumPhotoUrl = mediumPhotoUrl,
                onepassExpiration = onepassExpiration,
                aboutMe = aboutMe,
                role = role,
                favoriteOwnBrand = favoriteOwnBrand
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor to which all parameters are
            // optional
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
            ?: 
            User::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // The constructor is found by its exact parameter list, which is the 24 property types
            // in declaration order, then an int mask, then the marker class. Reordering or
            // retyping a `User` parameter makes the lookup fail at runtime. In the mask passed
            // here, each set bit tells Kotlin to use that parameter's declared default. A key sent
            // as JSON null clears its bit, so an explicit null overrides a default, while an
            // absent key does not. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
            id,
             name,
             hidePartnerCelebrations,
             fullPhotoUrl,
             smallPhotoUrl,
             firstName,
             lastName,
             rawLastName,
             serviceDate,
             serviceDatePublic,
             phone,
             personalEmail,
             email,
             managerId,
             payLocation,
             department,
             languageLocaleKey,
             peoplesoftId,
             onepassId,
             mediumPhotoUrl,
             onepassExpiration,
             aboutMe,
             role,
             favoriteOwnBrand,
            mask0,
            null
            )
        }
    }


    /**
     * Refuses a null `User` and writes every property as a name/value pair, including null ones.
     * Whether null pairs appear in the output is decided by the writer's `serializeNulls` setting.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as `options`, using the same literal names, so output
        // produced here reads back through `fromJson` with every bit cleared.
        writer.name("Id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("Hide_Partner_Celebrations__c")
        nullableBooleanAdapter.toJson(writer, value.hidePartnerCelebrations)

        writer.name("FullPhotoUrl")
        nullableStringAdapter.toJson(writer, value.fullPhotoUrl)

        writer.name("SmallPhotoUrl")
        nullableStringAdapter.toJson(writer, value.smallPhotoUrl)

        writer.name("FirstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("Raw_LastName__c")
        nullableStringAdapter.toJson(writer, value.rawLastName)

        writer.name("Service_Date__c")
        nullableStringAdapter.toJson(writer, value.serviceDate)

        writer.name("Service_Date_Public__c")
        // The only property written through the non-null adapter, matching how it is read in case
        // 9.
        stringAdapter.toJson(writer, value.serviceDatePublic)

        writer.name("Phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.name("Personal_Email__c")
        nullableStringAdapter.toJson(writer, value.personalEmail)

        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("ManagerId")
        nullableStringAdapter.toJson(writer, value.managerId)

        writer.name("Pay_Location__c")
        nullableStringAdapter.toJson(writer, value.payLocation)

        writer.name("Department")
        nullableStringAdapter.toJson(writer, value.department)

        writer.name("LanguageLocaleKey")
        nullableStringAdapter.toJson(writer, value.languageLocaleKey)

        writer.name("sEmployee_ID__c")
        // The JSON key does not match the property name here, so renaming either one means
        // updating this line, the `options` entry, and nothing else.
        nullableStringAdapter.toJson(writer, value.peoplesoftId)

        writer.name("Onepass_ID__c")
        nullableStringAdapter.toJson(writer, value.onepassId)

        writer.name("MediumPhotoUrl")
        nullableStringAdapter.toJson(writer, value.mediumPhotoUrl)

        writer.name("Onepass_Password_Expiration__c")
        nullableStringAdapter.toJson(writer, value.onepassExpiration)

        writer.name("AboutMe")
        nullableStringAdapter.toJson(writer, value.aboutMe)

        writer.name("Role__c")
        nullableStringAdapter.toJson(writer, value.role)

        writer.name("Favorite_OB__c")
        nullableStringAdapter.toJson(writer, value.favoriteOwnBrand)

        writer.endObject()
    }


    /**
     * The builder capacity of 26 is the exact length of "GeneratedJsonAdapter(User)", so building
     * the string needs no resize.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
