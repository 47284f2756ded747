/*
 * Enumerates four environments, each pairing a portal base URL with its own preference key string,
 * exposed as read-only properties.
 */
package com.soldavex.core.constants

enum class LogileEnv(val url: String, val keyPreference: String) {
    PROD("https://acme-api.workforce.example/portal", "logile_key_prod"),
    DEV("https://acme-dev.workforce.example/portal", "logile_key_dev"),
    CERT("https://acme-cert-api.workforce.example/portal", "logile_key_cert"),
    TRAINING("https://acme-training.workforce.example/portal", "logile_key_training")
}
