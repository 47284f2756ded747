/*
 * Reads and writes Paycheck as a JSON object with eight string fields, mapping each JSON name to a
 * property through the options table and one shared nullable string adapter. fromJson records in a
 * bit mask which names appeared. When all eight appear it calls the plain constructor; otherwise
 * it looks up, caches and invokes the constructor that fills the missing fields with the class
 * defaults. toJson always writes all eight names in a fixed order.
 */
package com.soldavex.partnerprofile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaycheckJsonAdapter(moshi: Moshi) : JsonAdapter<Paycheck>() {

    /**
     * Position in this list is the index selectName returns, so it must stay in step with the when
     * branches 0 to 7; names match case-sensitively, hence the lowercase checkDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("TotalTaxes",
        "TotalGrossPay", "TotalDeduction", "NetPay", "checkDate", "PaycheckTxtLinkURL",
        "PaycheckTxtLink", "PaycheckTxt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "totalTaxes")

    /**
     * Caches the reflective defaults constructor after its first lookup; concurrent first calls
     * may each look it up, and whichever stores last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Paycheck>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Paycheck").append(')') }

    override fun fromJson(reader: JsonReader): Paycheck {
        var totalTaxes: String? = null
        var totalGrossPay: String? = null
        var totalDeduction: String? = null
        var netPay: String? = null
        var checkDate: String? = null
        var paycheckTxtLinkURL: String? = null
        var paycheckTxtLink: String? = null
        var paycheckTxt: String? = null
        // Starts with every bit set; each field read clears its own bit, so a bit still set means
        // that name was absent and its default should apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    totalTaxes = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than the empty-string default.
                    mask0 = mask0 and (0x01.inv())
                }

                1 -> {
                    totalGrossPay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02.inv())
                }

                2 -> {
                    totalDeduction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04.inv())
                }

                3 -> {
                    netPay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08.inv())
                }

                4 -> {
                    checkDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }

                5 -> {
                    paycheckTxtLinkURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }

                6 -> {
                    paycheckTxtLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }

                7 -> {
                    paycheckTxt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
            }
        }
        reader.endObject()
        // Equality holds only when all eight low bits were cleared, meaning every name appeared;
        // for example, JSON holding only NetPay leaves mask0 as 0xfffffff7, so the else branch
        // runs and the other seven properties take their empty-string defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Paycheck(
                totalTaxes,
                totalGrossPay,
                totalDeduction,
                netPay,
                checkDate,
                paycheckTxtLinkURL,
                paycheckTxtLink,
                paycheckTxt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            Paycheck::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(totalTaxes,
                totalGrossPay,
                totalDeduction,
                netPay,
                checkDate,
                paycheckTxtLinkURL,
                paycheckTxtLink,
                paycheckTxt,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Paycheck?) {
        // Rejects a null Paycheck outright; null properties inside a Paycheck are still passed on
        // to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("TotalTaxes")
        nullableStringAdapter.toJson(writer, value_.totalTaxes)
        writer.name("TotalGrossPay")
        nullableStringAdapter.toJson(writer, value_.totalGrossPay)
        writer.name("TotalDeduction")
        nullableStringAdapter.toJson(writer, value_.totalDeduction)
        writer.name("NetPay")
        nullableStringAdapter.toJson(writer, value_.netPay)
        writer.name("checkDate")
        nullableStringAdapter.toJson(writer, value_.checkDate)
        writer.name("PaycheckTxtLinkURL")
        nullableStringAdapter.toJson(writer, value_.paycheckTxtLinkURL)
        writer.name("PaycheckTxtLink")
        nullableStringAdapter.toJson(writer, value_.paycheckTxtLink)
        writer.name("PaycheckTxt")
        nullableStringAdapter.toJson(writer, value_.paycheckTxt)
        writer.endObject()
    }
}
