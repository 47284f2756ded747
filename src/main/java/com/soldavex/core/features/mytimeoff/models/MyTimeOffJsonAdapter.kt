/*
 * Converts MyTimeOff to and from a flat JSON object whose 25 keys all hold nullable strings. The
 * options table, the when branches in fromJson, the mask bits and the write order in toJson all
 * use one index per key. fromJson records which keys appeared in a bitmask. When every key is
 * present it calls the primary constructor; otherwise it calls the Kotlin defaults constructor
 * through reflection, cached in constructorRef, so missing properties get their declared defaults.
 * toJson writes every property under its key, in that same order.
 */
package com.soldavex.core.features.mytimeoff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyTimeOffJsonAdapter(moshi: Moshi) : JsonAdapter<MyTimeOff>() {
    /**
     * Holds the defaults constructor, looked up only when the first object that lacks a key
     * arrives. It is volatile so a value stored by one thread is seen by others. Concurrent first
     * calls may each look it up, and whichever one is stored serves later calls.
     */
    @Volatile
    private var constructorRef: Constructor<MyTimeOff>? = null

    /**
     * Key names in index order. selectName returns a position in this list, and that position
     * picks both the when branch and the mask bit: key i clears bit i. Inserting or reordering a
     * key means renumbering the branches, the bit masks, the expected final mask and the
     * constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Vacation_Taken",
        "Vacation_Earned",
        "Vacation_Carryover_Taken",
        "Vacation_Carryover_Earned",
        "Vacation_Carryover_Available",
        "Vacation_Available",
        "Vacation_Adjustment",
        "PTOUpdateDate",
        "PTOExpTxtBody",
        "PTOExpLinkURL",
        "PTOExpLinkTxt",
        "Partner_Holiday_Taken",
        "Partner_Holiday_Earned",
        "Partner_Holiday_Carryover_Taken",
        "Partner_Holiday_Carryover_Earned",
        "Partner_Holiday_Carryover_Available",
        "Partner_Holiday_Available",
        "Partner_Holiday_Adjustment",
        "Med_Bank_Available",
        "CVD_Available",
        "Company_Holiday_Taken",
        "Company_Holiday_Earned",
        "Company_Holiday_Available",
        "Company_Holiday_Adjustment",
        "CarryOverExpDateStr"
    )

    /**
     * One String? adapter serves all 25 fields for both reading and writing. A JSON null yields
     * null rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "vacationTaken"
    )

    /**
     * Returns a fixed label naming the target type; it reflects no state.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MyTimeOff)"
    }

    /**
     * Reads one JSON object. run makes the reader the receiver, so beginObject, hasNext and the
     * other calls act on it. It never returns null itself: a JSON null or any other non-object
     * token fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): MyTimeOff? {
        return reader.run {
            // Each field starts as null. A key that is never seen keeps null here, but its mask
            // bit stays set, so the constructor substitutes the default instead.
            var vacationTaken: String? = null
            var vacationEarned: String? = null
            var vacationCarryoverTaken: String? = null
            var vacationCarryoverEarned: String? = null
            var vacationCarryoverAvailable: String? = null
            var vacationAvailable: String? = null
            var vacationAdjustment: String? = null
            var ptoUpdateDate: String? = null
            var ptoExpTextBody: String? = null
            var ptoExpLinkUrl: String? = null
            var ptoExpLinkTxt: String? = null
            var partnerHolidayTaken: String? = null
            var partnerHolidayEarned: String? = null
            var partnerHolidayCarryoverTaken: String? = null
            var partnerHolidayCarryoverEarned: String? = null
            var partnerHolidayCarryoverAvailable: String? = null
            var partnerHolidayAvailable: String? = null
            var partnerHolidayAdjustment: String? = null
            var medBankAvailable: String? = null
            var cvdAvailable: String? = null
            var companyHolidayTaken: String? = null
            var companyHolidayEarned: String? = null
            var companyHolidayAvailable: String? = null
            var companyHolidayAdjustment: String? = null
            var carryoverExpirationDate: String? = null
            // Presence mask, starting with all 32 bits set (-1). Reading key i clears bit i, and
            // bits 25 to 31 are never touched. The bits still set later tell the defaults
            // constructor which parameters to fill with defaults.
            var mask0 = -1
            // Consumes the opening brace and throws if the next token is anything else.
            beginObject()
            while (hasNext()) {
                // selectName matches the next key against options and returns its index, or -1 for
                // a name not in the table.
                when (selectName(options)) {
                    -1 -> {
                        // Drops an unknown key together with its whole value, nested objects
                        // included, so extra fields do not make parsing fail.
                        skipName()
                        skipValue()
                    }

                    // Example: for {"Vacation_Taken": "5"} this sets vacationTaken to "5" and
                    // changes mask0 from 0xffffffff to 0xfffffffe. An explicit JSON null still
                    // clears the bit, so null reaches the object instead of the default. A
                    // repeated key overwrites the earlier value, and its bit is already clear.
                    0 -> {
                        vacationTaken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    1 -> {
                        vacationEarned = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }

                    2 -> {
                        vacationCarryoverTaken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }

                    3 -> {
                        vacationCarryoverEarned = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }

                    4 -> {
                        vacationCarryoverAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }

                    5 -> {
                        vacationAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }

                    6 -> {
                        vacationAdjustment = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }

                    7 -> {
                        ptoUpdateDate = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }

                    8 -> {
                        ptoExpTextBody = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }

                    9 -> {
                        ptoExpLinkUrl = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }

                    10 -> {
                        ptoExpLinkTxt = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }

                    // Clears bit 11 (0x800). Every branch clears exactly the bit whose position
                    // equals its index.
                    11 -> {
                        partnerHolidayTaken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }

                    12 -> {
                        partnerHolidayEarned = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffefff.toInt()
                    }

                    13 -> {
                        partnerHolidayCarryoverTaken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }

                    14 -> {
                        partnerHolidayCarryoverEarned = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }

                    15 -> {
                        partnerHolidayCarryoverAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffff7fff.toInt()
                    }

                    16 -> {
                        partnerHolidayAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffeffff.toInt()
                    }

                    17 -> {
                        partnerHolidayAdjustment = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffdffff.toInt()
                    }

                    18 -> {
                        medBankAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffbffff.toInt()
                    }

                    19 -> {
                        cvdAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfff7ffff.toInt()
                    }

                    20 -> {
                        companyHolidayTaken = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffefffff.toInt()
                    }

                    21 -> {
                        companyHolidayEarned = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffdfffff.toInt()
                    }

                    22 -> {
                        companyHolidayAvailable = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffbfffff.toInt()
                    }

                    23 -> {
                        companyHolidayAdjustment = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xff7fffff.toInt()
                    }

                    // The last key, index 24, clears bit 24. Once every key has been read, the low
                    // 25 bits are all clear.
                    24 -> {
                        carryoverExpirationDate = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfeffffff.toInt()
                    }

                }
            }
            // Consumes the closing brace so the reader sits just after this object, where a caller
            // reading an enclosing array or object expects it.
            endObject()
            return@run when (mask0) {
                // 0xfe000000 has bits 0 to 24 clear and bits 25 to 31 set. mask0 equals it only
                // when all 25 keys were read at least once; every value, null or not, then goes
                // straight to the primary constructor without reflection.
                0xfe000000.toInt() -> MyTimeOff(
                    vacationTaken = vacationTaken,
                    vacationEarned = vacationEarned,
                    vacationCarryoverTaken = vacationCarryoverTaken,
                    vacationCarryoverEarned = vacationCarryoverEarned,
                    vacationCarryoverAvailable = vacationCarryoverAvailable,
                    vacationAvailable = vacationAvailable,
                    vacationAdjustment = vacationAdjustment,
                    ptoUpdateDate = ptoUpdateDate,
                    ptoExpTxtBody = ptoExpTextBody,
                    ptoExpLinkURL = ptoExpLinkUrl,
                    ptoExpLinkTxt = ptoExpLinkTxt,
                    partnerHolidayTaken = partnerHolidayTaken,
                    partnerHolidayEarned = partnerHolidayEarned,
                    partnerHolidayCarryoverTaken = partnerHolidayCarryoverTaken,
                    partnerHolidayCarryoverEarned = partnerHolidayCarryoverEarned,
                    partnerHolidayCarryoverAvailable = partnerHolidayCarryoverAvailable,
                    partnerHolidayAvailable = partnerHolidayAvailable,
                    partnerHolidayAdjustment = partnerHolidayAdjustment,
                    medBankAvailable = medBankAvailable,
                    cvdAvailable = cvdAvailable,
                    companyHolidayTaken = companyHolidayTaken,
                    companyHolidayEarned = companyHolidayEarned,
                    companyHolidayAvailable = companyHolidayAvailable,
                    companyHolidayAdjustment = companyHolidayAdjustment,
                    carryOverExpirationDate = carryoverExpirationDate
                )

                else -> {
                    // Synthetic defaults constructor: 25 strings, the presence mask and the marker
                    val localConstructor: Constructor<MyTimeOff> =
                        this@MyTimeOffJsonAdapter.constructorRef ?: MyTimeOff::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@MyTimeOffJsonAdapter.constructorRef = it }
                    // Arguments follow parameter order: the 25 values, then mask0, whose set bits
                    // mark absent keys that receive defaults, then null for the marker slot. For
                    // example, a body containing only CVD_Available leaves mask0 at 0xfff7ffff, so
                    // every property except cvdAvailable takes its default. Exceptions thrown by
                    // the constructor arrive wrapped in InvocationTargetException.
                    localConstructor.newInstance(
                        vacationTaken,
                        vacationEarned,
                        vacationCarryoverTaken,
                        vacationCarryoverEarned,
                        vacationCarryoverAvailable,
                        vacationAvailable,
                        vacationAdjustment,
                        ptoUpdateDate,
                        ptoExpTextBody,
                        ptoExpLinkUrl,
                        ptoExpLinkTxt,
                        partnerHolidayTaken,
                        partnerHolidayEarned,
                        partnerHolidayCarryoverTaken,
                        partnerHolidayCarryoverEarned,
                        partnerHolidayCarryoverAvailable,
                        partnerHolidayAvailable,
                        partnerHolidayAdjustment,
                        medBankAvailable,
                        cvdAvailable,
                        companyHolidayTaken,
                        companyHolidayEarned,
                        companyHolidayAvailable,
                        companyHolidayAdjustment,
                        carryoverExpirationDate,
                        mask0,
                        null
                    )
                }
            }
        }
    }

    /**
     * Writes every property under the same key names fromJson reads, in options order, so output
     * fed back to fromJson maps to the same fields.
     */
    override fun toJson(writer: JsonWriter, value_: MyTimeOff?) {
        // Rejects a null value instead of writing a JSON null; a nullSafe wrapper is what handles
        // null before this point.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each name is followed by its value. A null property is written as JSON null only when
        // the writer serializes nulls; otherwise the name is dropped as well, and reading that
        // output back sends the field through the defaults path.
        writer.beginObject()
        writer.name("Vacation_Taken")
        nullableStringAdapter.toJson(writer, value_.vacationTaken)
        writer.name("Vacation_Earned")
        nullableStringAdapter.toJson(writer, value_.vacationEarned)
        writer.name("Vacation_Carryover_Taken")
        nullableStringAdapter.toJson(writer, value_.vacationCarryoverTaken)
        writer.name("Vacation_Carryover_Earned")
        nullableStringAdapter.toJson(writer, value_.vacationCarryoverEarned)
        writer.name("Vacation_Carryover_Available")
        nullableStringAdapter.toJson(writer, value_.vacationCarryoverAvailable)
        writer.name("Vacation_Available")
        nullableStringAdapter.toJson(writer, value_.vacationAvailable)
        writer.name("Vacation_Adjustment")
        nullableStringAdapter.toJson(writer, value_.vacationAdjustment)
        // The PTO keys drop the underscore style of the other keys. These exact spellings must
        // match the entries in options.
        writer.name("PTOUpdateDate")
        nullableStringAdapter.toJson(writer, value_.ptoUpdateDate)
        writer.name("PTOExpTxtBody")
        nullableStringAdapter.toJson(writer, value_.ptoExpTxtBody)
        writer.name("PTOExpLinkURL")
        nullableStringAdapter.toJson(writer, value_.ptoExpLinkURL)
        writer.name("PTOExpLinkTxt")
        nullableStringAdapter.toJson(writer, value_.ptoExpLinkTxt)
        writer.name("Partner_Holiday_Taken")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayTaken)
        writer.name("Partner_Holiday_Earned")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayEarned)
        writer.name("Partner_Holiday_Carryover_Taken")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayCarryoverTaken)
        writer.name("Partner_Holiday_Carryover_Earned")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayCarryoverEarned)
        writer.name("Partner_Holiday_Carryover_Available")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayCarryoverAvailable)
        writer.name("Partner_Holiday_Available")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayAvailable)
        writer.name("Partner_Holiday_Adjustment")
        nullableStringAdapter.toJson(writer, value_.partnerHolidayAdjustment)
        writer.name("Med_Bank_Available")
        nullableStringAdapter.toJson(writer, value_.medBankAvailable)
        writer.name("CVD_Available")
        nullableStringAdapter.toJson(writer, value_.cvdAvailable)
        writer.name("Company_Holiday_Taken")
        nullableStringAdapter.toJson(writer, value_.companyHolidayTaken)
        writer.name("Company_Holiday_Earned")
        nullableStringAdapter.toJson(writer, value_.companyHolidayEarned)
        writer.name("Company_Holiday_Available")
        nullableStringAdapter.toJson(writer, value_.companyHolidayAvailable)
        writer.name("Company_Holiday_Adjustment")
        nullableStringAdapter.toJson(writer, value_.companyHolidayAdjustment)
        // The Kotlin property is carryOverExpirationDate, but the key stays CarryOverExpDateStr so
        // it matches index 24 in options.
        writer.name("CarryOverExpDateStr")
        nullableStringAdapter.toJson(writer, value_.carryOverExpirationDate)
        // Closes the object. Every name written above must stay paired one-to-one with a value
        // call between beginObject and here.
        writer.endObject()
    }
}
