/*
 * Provides stateless helpers: mapping a token's first character to an Environment, hex encoding
 * and decoding, small string and number checks, a UTC timestamp, proxy setup and a connectivity
 * check. The proxy helpers form a chain: getProxyInfo reads JVM system properties, isValidForProxy
 * decides whether a host should use that proxy, and getProxy builds the java.net.Proxy, which
 * needs the host and port that isValidForProxy checks.
 */
package com.dranotia.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import com.dranotia.android.domain.model.websocket.ProxyInfo
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.utils.constant.Environment
import com.dranotia.android.utils.constant.initialChar
import java.net.InetSocketAddress
import java.net.Proxy
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.round

internal object Utility {

    private val hexArray = "0123456789ABCDEF".toCharArray()
    private val hexArrayLowerCase = "0123456789abcdef".toCharArray()

    /**
     * The match against initialChar is case-sensitive, so a token starting with 'g' gives
     * STAGING_GCP and one starting with 'G' gives PRODUCTION_GCP. An unknown letter yields null,
     * and an empty token throws StringIndexOutOfBoundsException.
     */
    fun getEnvironment(token: String): Environment? {
        val c = token[0]
        Environment.values().forEach { if (it.initialChar() == c) return it }
        return null
    }

    /**
     * Strips '-' from the org id and keeps its first 20 characters.
     */
    fun String.getOrgNamespace(): String {
        return if (this.length >= 23) {
            this.replace("-", "").substring(0, 20)
        } else {
            MistLogger.error("Invalid Org Id")
            ""
        }
    }

    fun ByteArray.bytesToHex(): String {
        val hexChars = CharArray(this.size * 2)
        for (j in this.indices) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes 255 and encodes
            // as "FF" instead of indexing the table with a negative value.
            val v: Int = this[j].toInt().and(0xFF)
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }

    fun ByteArray.bytesToHexLC(): String {
        val hexChars = CharArray(this.size * 2)
        for (j in this.indices) {
            val v = this[j].toInt() and 0xFF
            hexChars[j * 2] = hexArrayLowerCase[v ushr 4]
            hexChars[j * 2 + 1] = hexArrayLowerCase[v and 0x0F]
        }
        return String(hexChars)
    }

    fun String.hexToBytes(): ByteArray {
        // An odd length fails with IllegalStateException. Each pair is then parsed in base 16 in
        // either case, so "0aFF" gives bytes 10 and -1, and a non-hex pair throws
        // NumberFormatException.
        check(this.length % 2 == 0) { "Must have an even length" }
        return this.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    /**
     * Multiplies by 10^decimals, rounds with ties going to even and divides back, so
     * 3.14159.round(2) rounds 314.159 to 314 and returns 3.14. Zero or negative decimals leave the
     * multiplier at 1 and give a whole number.
     */
    fun Double.round(decimals: Int): Double {
        var multiplier = 1.0
        repeat(decimals) { multiplier *= 10 }
        return round(this * multiplier) / multiplier
    }

    fun isAlphaNumeric(chars: String): Boolean = chars.all { it.isLetterOrDigit() }

    /**
     * The '+' makes an empty string false here, whereas isAlphaNumeric returns true for one.
     */
    fun isHexString(chars: String): Boolean = chars.matches("[0-9a-fA-F]+".toRegex())

    fun utf8Charset(): Charset {
        return Charset.forName("UTF8")
    }

    fun getDateString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    fun isValidForProxy(host: String, proxyInfo: ProxyInfo): Boolean {
        // A missing host or port, or a negative port, means no proxy. A port that is not an
        // integer throws NumberFormatException from this method.
        if (proxyInfo.proxyHost.isNullOrEmpty() || proxyInfo.proxyPort.isNullOrEmpty() || proxyInfo.proxyPort.toInt() <= -1)
            return false

        // Each '|'-separated entry of nonProxyHosts is compiled as a regex, with a leading '*'
        // read as a wildcard, and must match the whole host. Any match sends the host direct. An
        // entry that fails to compile is logged and skipped.
        proxyInfo.nonProxyHosts?.takeIf { it.isNotEmpty() }?.let { nonProxy ->
            nonProxy.split("\\|".toRegex()).let { list ->
                (list.indexOfLast { it.isNotEmpty() }.takeIf { it >= 0 } ?: -1)
                    .let {
                        // Trailing empty entries are dropped. "a||b|" splits to "a", "", "b", "";
                        // the last non-empty index is 2, so "a", "", "b" are kept. If every entry
                        // is empty, nothing is checked.
                        if (it >= 0) list.take(it + 1) else emptyList()
                    }
            }.forEach { regexFilter ->
                try {
                    // A leading '*' becomes ".*", so "*.corp.local" matches "x.corp.local"; a bare
                    // leading '*' would not compile as a regex. The labeled return at the first
                    // match ends the whole method, not just the lambda.
                    val pattern = if (regexFilter.startsWith("*")) ".$regexFilter" else regexFilter
                    if (pattern.toRegex().matches(host)) {
                        return@isValidForProxy false
                    }
                } catch (e: Exception) {
                    Log.d("ProxyUtil", " error while matching non proxy host list" + e.message)
                }
            }
        }
        return true
    }

    fun getProxyInfo(): ProxyInfo {
        val proxyHost = System.getProperty("https.proxyHost")
        val proxyPort = System.getProperty("https.proxyPort")
        val nonProxyHosts = System.getProperty("http.nonProxyHosts")
        return ProxyInfo(proxyHost, proxyPort, nonProxyHosts)
    }

    fun getProxy(proxyInfo: ProxyInfo): Proxy {
        return Proxy(
            Proxy.Type.HTTP,
            InetSocketAddress(
                proxyInfo.proxyHost,
                proxyInfo.proxyPort?.toInt() ?: -1
            )
        )
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        return if (context == null) {
            MistLogger.info("network reachable = notConnected")
            false
        } else {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the transports are checked in the order cellular, Wi-Fi, then Ethernet,
            // and only the first match is logged. No active network, or none of these transports,
            // counts as not connected. Older releases use NetworkInfo and accept any connected
            // network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                when {
                    capabilities == null -> {
                        MistLogger.info("network reachable = notConnected")
                        false
                    }

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        MistLogger.info("network reachable = connectedViaCellular")
                        true
                    }

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        MistLogger.info("network reachable = connectedViaWiFi")
                        true
                    }

                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        MistLogger.info("network reachable = connectedViaEthernet")
                        true
                    }

                    else -> {
                        MistLogger.info("network reachable = notConnected")
                        false
                    }
                }
            } else {
                val activeNetwork = connectivityManager.activeNetworkInfo
                if (activeNetwork?.isConnected == true) {
                    MistLogger.info("network reachable = Connected")
                    true
                } else {
                    MistLogger.info("network reachable = notConnected")
                    false
                }
            }
        }
    }
}
