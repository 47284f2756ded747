/*
 * Maps each Environment entry to its REST host and URL, its WebSocket host and URL, a topic
 * string, the single letter that Utility.getEnvironment matches against a token, and raw resource
 * ids. Every mapping is an exhaustive when over the enum with no else branch. Adding an entry to
 * Environment therefore stops compilation until each function here gets a branch for it. findBy
 * inverts any of these mappings by scanning entries in declaration order.
 */
package com.dranotia.android.utils.constant

import com.dranotia.android.R

/**
 * Returns the first entry of [E] that this mapping turns into [value], or null.
 */
inline fun <reified E : Enum<E>, V> ((E) -> V).findBy(value: V): E? {
    // Applies the receiver to every entry and returns the first equal result, so a mapping with
    // duplicate results, such as topic, can only find the earliest declared entry. For example,
    // Environment::initialChar.findBy('g') returns STAGING_GCP, and an unmatched value returns
    // null.
    return enumValues<E>().firstOrNull { this(it) == value }
}

/**
 * Builds only the scheme and host, with no port, path or trailing slash, so any request path must
 * be appended with its own leading '/'.
 */
fun Environment.restURL(): String = "https://" + this.restHost()

/**
 * These are bare host names without scheme or port. restURL and websocketURL add those, so entries
 * here must not include them.
 */
fun Environment.restHost(): String = when (this) {
    Environment.PRODUCTION_AWS -> "api.vendor.example"
    Environment.PRODUCTION_AWS_EAST -> "api.ac2.vendor.example"
    Environment.PRODUCTION_AWS_GOV -> "api.us.vendor-gov.example"
    Environment.PRODUCTION_AWS_EU -> "api.eu.vendor.example"
    Environment.PRODUCTION_AWS_AU -> "api.ac5.vendor.example"
    Environment.PRODUCTION_GCP -> "api.gc1.vendor.example"
    Environment.PRODUCTION_GCP_CANADA -> "api.gc2.vendor.example"
    Environment.STAGING_AWS -> "api.vendor-staging.example"
    Environment.STAGING_GCP -> "api.gc1.vendor-staging.example"
    Environment.STAGING_AWS_GOV -> "api.staging.vendor-gov.example"
    Environment.CANARY_AWS_US -> "api.ac99.vendor.example"
    Environment.PRODUCTION_GCP_UK -> "api.gc3.vendor.example"
    Environment.PRODUCTION_AWS_UAE -> "api.ac6.vendor.example"
    Environment.PRODUCTION_GCP_CENTRAL -> "api.gc4.vendor.example"
    Environment.PRODUCTION_GCP_SAUDI_ARABIA -> "api.gc6.vendor.example"
    Environment.PRODUCTION_GCP_JAPAN -> "api.gc7.vendor.example"
    Environment.PRODUCTION_GCP_INDIA -> "api.gc5.vendor.example"
    Environment.STAGING_AWS_TRUE_NORTH -> "api.global100.vendor-staging.example"
}

/**
 * Each letter must stay unique, because getEnvironment returns the first entry whose letter equals
 * a token's first character. Case matters, so 'G' and 'g', 'F' and 'f', and 'C' and 'c' each
 * select different entries.
 */
fun Environment.initialChar(): Char {
    return when (this) {
        Environment.PRODUCTION_AWS -> 'P'
        Environment.PRODUCTION_AWS_EAST -> 'M'
        Environment.PRODUCTION_AWS_GOV -> 'F'
        Environment.PRODUCTION_AWS_EU -> 'E'
        Environment.PRODUCTION_AWS_AU -> 'A'
        Environment.PRODUCTION_GCP -> 'G'
        Environment.PRODUCTION_GCP_CANADA -> 'C'
        Environment.STAGING_AWS -> 'S'
        Environment.STAGING_GCP -> 'g'
        Environment.STAGING_AWS_GOV -> 'f'
        Environment.CANARY_AWS_US -> 'c'
        Environment.PRODUCTION_GCP_UK -> 'U'
        Environment.PRODUCTION_AWS_UAE -> 'Y'
        Environment.PRODUCTION_GCP_CENTRAL -> 'W'
        Environment.PRODUCTION_GCP_SAUDI_ARABIA -> 'B'
        Environment.PRODUCTION_GCP_JAPAN -> 'J'
        Environment.PRODUCTION_GCP_INDIA -> 'I'
        Environment.STAGING_AWS_TRUE_NORTH -> 'N'
    }
}

/**
 * WebSocket hosts are kept apart from restHost. For PRODUCTION_AWS and STAGING_AWS they sit under
 * a different domain than the REST hosts, so one cannot be derived from the other by swapping the
 * first label.
 */
fun Environment.websocketHost(): String = when (this) {
    Environment.PRODUCTION_AWS -> "client-terminator.vendor-net.example"
    Environment.PRODUCTION_AWS_EAST -> "client-terminator.ac2.vendor.example"
    Environment.PRODUCTION_AWS_GOV -> "client-terminator.us.vendor-gov.example"
    Environment.PRODUCTION_AWS_EU -> "client-terminator.eu.vendor.example"
    Environment.PRODUCTION_AWS_AU -> "client-terminator.ac5.vendor.example"
    Environment.PRODUCTION_GCP -> "client-terminator.gc1.vendor.example"
    Environment.PRODUCTION_GCP_CANADA -> "client-terminator.gc2.vendor.example"
    Environment.STAGING_AWS -> "client-terminator-staging.vendor-net.example"
    Environment.STAGING_GCP -> "client-terminator.gc1.vendor-staging.example"
    Environment.STAGING_AWS_GOV -> "client-terminator.staging.vendor-gov.example"
    Environment.CANARY_AWS_US -> "client-terminator.ac99.vendor.example"
    Environment.PRODUCTION_GCP_UK -> "client-terminator.gc3.vendor.example"
    Environment.PRODUCTION_AWS_UAE -> "client-terminator.ac6.vendor.example"
    Environment.PRODUCTION_GCP_CENTRAL -> "client-terminator.gc4.vendor.example"
    Environment.PRODUCTION_GCP_SAUDI_ARABIA -> "client-terminator.gc6.vendor.example"
    Environment.PRODUCTION_GCP_JAPAN -> "client-terminator.gc7.vendor.example"
    Environment.PRODUCTION_GCP_INDIA -> "client-terminator.gc5.vendor.example"
    Environment.STAGING_AWS_TRUE_NORTH -> "client-terminator.global100.vendor-staging.example"
}

fun Environment.websocketURL(): String = "wss://" + this.websocketHost() + ":443/ws"

/**
 * Two pairs share a topic: PRODUCTION_AWS with PRODUCTION_GCP, and STAGING_AWS with STAGING_GCP.
 * The topic alone therefore does not identify an environment, and findBy over topic returns only
 * the earlier declared entry of each pair.
 */
fun Environment.topic(): String = when (this) {
    Environment.PRODUCTION_AWS,
    Environment.PRODUCTION_GCP -> "mobile-client-production"
    Environment.PRODUCTION_AWS_EAST -> "mobile-client-use1prod2"
    Environment.PRODUCTION_AWS_GOV -> "mobile-client-usge1prod4"
    Environment.PRODUCTION_AWS_EU -> "mobile-client-eu"
    Environment.PRODUCTION_AWS_AU -> "mobile-client-apse2prod5"
    Environment.PRODUCTION_GCP_CANADA -> "mobile-client-nane1prod1"
    Environment.STAGING_AWS,
    Environment.STAGING_GCP -> "mobile-client-staging"
    Environment.STAGING_AWS_GOV -> "mobile-client-usgw1staging"
    Environment.CANARY_AWS_US -> "mobile-client-use2canary99"
    Environment.PRODUCTION_GCP_UK -> "mobile-client-euwe1prod3"
    Environment.PRODUCTION_AWS_UAE -> "mobile-client-mec1prod6"
    Environment.PRODUCTION_GCP_CENTRAL -> "mobile-client-usc1prod4"
    Environment.PRODUCTION_GCP_SAUDI_ARABIA -> "mobile-client-mec2prod6"
    Environment.PRODUCTION_GCP_JAPAN -> "mobile-client-asne1prod7"
    Environment.PRODUCTION_GCP_INDIA -> "mobile-client-aso1prod5"
    Environment.STAGING_AWS_TRUE_NORTH -> "mobile-client-use2tndev01"
}

/**
 * Returns one raw resource id per entry, and that id is always the first element of the list from
 * certificates. Code that needs every resource for an entry should read certificates instead.
 */
fun Environment.certificate(): Int = when (this) {
    Environment.PRODUCTION_AWS -> R.raw.production_aws
    Environment.PRODUCTION_AWS_EAST -> R.raw.production_aws_east
    Environment.PRODUCTION_AWS_GOV -> R.raw.production_aws_gov
    Environment.PRODUCTION_AWS_EU -> R.raw.production_aws_eu
    Environment.PRODUCTION_AWS_AU -> R.raw.production_aws_au
    Environment.PRODUCTION_GCP -> R.raw.production_gcp
    Environment.PRODUCTION_GCP_CANADA -> R.raw.production_gcp_canada
    Environment.STAGING_AWS -> R.raw.staging_aws
    Environment.STAGING_GCP -> R.raw.staging_gcp
    Environment.STAGING_AWS_GOV -> R.raw.staging_aws_gov
    Environment.CANARY_AWS_US -> R.raw.canary_aws_us
    Environment.PRODUCTION_GCP_UK -> R.raw.production_gcp_uk
    Environment.PRODUCTION_AWS_UAE -> R.raw.production_aws_uae
    Environment.PRODUCTION_GCP_CENTRAL -> R.raw.production_gcp_central
    Environment.PRODUCTION_GCP_SAUDI_ARABIA -> R.raw.production_gcp_saudi_arabia
    Environment.PRODUCTION_GCP_JAPAN -> R.raw.production_gcp_japan
    Environment.PRODUCTION_GCP_INDIA -> R.raw.production_gcp_india
    Environment.STAGING_AWS_TRUE_NORTH -> R.raw.staging_aws_true_north
}

/**
 * Only PRODUCTION_AWS, with three resources, and STAGING_AWS, with two, return more than one.
 * Every other entry gets a single-element list holding the same id as certificate.
 */
fun Environment.certificates(): List<Int> = when (this) {
    Environment.PRODUCTION_AWS -> listOf(
        R.raw.production_aws,
        R.raw.production_aws_01,
        R.raw.production_aws_02
    )
    Environment.PRODUCTION_AWS_EAST -> listOf(R.raw.production_aws_east)
    Environment.PRODUCTION_AWS_GOV -> listOf(R.raw.production_aws_gov)
    Environment.PRODUCTION_AWS_EU -> listOf(R.raw.production_aws_eu)
    Environment.PRODUCTION_AWS_AU -> listOf(R.raw.production_aws_au)
    Environment.PRODUCTION_GCP -> listOf(R.raw.production_gcp)
    Environment.PRODUCTION_GCP_CANADA -> listOf(R.raw.production_gcp_canada)
    Environment.STAGING_AWS -> listOf(
        R.raw.staging_aws,
        R.raw.staging_aws_01
    )
    Environment.STAGING_GCP -> listOf(R.raw.staging_gcp)
    Environment.STAGING_AWS_GOV -> listOf(R.raw.staging_aws_gov)
    Environment.CANARY_AWS_US -> listOf(R.raw.canary_aws_us)
    Environment.PRODUCTION_GCP_UK -> listOf(R.raw.production_gcp_uk)
    Environment.PRODUCTION_AWS_UAE -> listOf(R.raw.production_aws_uae)
    Environment.PRODUCTION_GCP_CENTRAL -> listOf(R.raw.production_gcp_central)
    Environment.PRODUCTION_GCP_SAUDI_ARABIA -> listOf(R.raw.production_gcp_saudi_arabia)
    Environment.PRODUCTION_GCP_JAPAN -> listOf(R.raw.production_gcp_japan)
    Environment.PRODUCTION_GCP_INDIA -> listOf(R.raw.production_gcp_india)
    Environment.STAGING_AWS_TRUE_NORTH -> listOf(R.raw.staging_aws_true_north)
}
