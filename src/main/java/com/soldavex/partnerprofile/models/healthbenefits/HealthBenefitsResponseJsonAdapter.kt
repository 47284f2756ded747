/*
 * Reads and writes HealthBenefitsResponse as a JSON object with four optional sections, handing
 * each section to the Moshi adapter for its type, built once in the constructor and reused on
 * every call. fromJson starts all four values at null, fills in whichever known names appear in
 * any order, skips the rest, and builds the response without requiring any field. toJson writes
 * all four names in a fixed order and passes each value, null or not, to its section adapter.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HealthBenefitsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthBenefitsResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 Alight_Benefits, 1
     * Partner_Profile, 2 PNet_Content, 3 Benefits_Content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Alight_Benefits", "Partner_Profile",
        "PNet_Content", "Benefits_Content")

    private val nullableAlightBenefitsAdapter: JsonAdapter<AlightBenefits?> =
        moshi.adapter(AlightBenefits::class.java, emptySet(), "alightBenefits")

    private val nullableHealthBenefitsPartnerProfileAdapter: JsonAdapter<HealthBenefitsPartnerProfile?> =
        moshi.adapter(HealthBenefitsPartnerProfile::class.java, emptySet(), "healthBenefitsPartnerProfile")

    /**
     * List<PnetContent> needs a parameterized Type because the class literal alone would lose the
     * element type to erasure.
     */
    private val nullableListOfPnetContentAdapter: JsonAdapter<List<PnetContent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PnetContent::class.java),
            emptySet(), "pnetContent")

    private val nullableBenefitsContentAdapter: JsonAdapter<BenefitsContent?> =
        moshi.adapter(BenefitsContent::class.java, emptySet(), "benefitsContent")

    override fun toString(): String = "GeneratedJsonAdapter(HealthBenefitsResponse)"

    override fun fromJson(reader: JsonReader): HealthBenefitsResponse {
        var alightBenefits: AlightBenefits? = null
        var healthBenefitsPartnerProfile: HealthBenefitsPartnerProfile? = null
        var pnetContent: List<PnetContent>? = null
        var benefitsContent: BenefitsContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name seen twice keeps the later value, since each branch simply reassigns its
            // variable.
            when (reader.selectName(options)) {
                0 -> alightBenefits = nullableAlightBenefitsAdapter.fromJson(reader)
                1 -> healthBenefitsPartnerProfile = nullableHealthBenefitsPartnerProfileAdapter.fromJson(reader)
                2 -> pnetContent = nullableListOfPnetContentAdapter.fromJson(reader)
                3 -> benefitsContent = nullableBenefitsContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing here throws on an absent field, unlike the partner profile adapter; for example,
        // input {} yields a response with all four properties null.
        return HealthBenefitsResponse(
            alightBenefits = alightBenefits,
            healthBenefitsPartnerProfile = healthBenefitsPartnerProfile,
            pnetContent = pnetContent,
            benefitsContent = benefitsContent,
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthBenefitsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Alight_Benefits")
        nullableAlightBenefitsAdapter.toJson(writer, value.alightBenefits)
        writer.name("Partner_Profile")
        nullableHealthBenefitsPartnerProfileAdapter.toJson(writer, value.healthBenefitsPartnerProfile)
        writer.name("PNet_Content")
        nullableListOfPnetContentAdapter.toJson(writer, value.pnetContent)
        writer.name("Benefits_Content")
        nullableBenefitsContentAdapter.toJson(writer, value.benefitsContent)
        writer.endObject()
    }
}
