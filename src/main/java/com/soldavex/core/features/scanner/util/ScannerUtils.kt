/*
 * Normalizes raw barcode strings from two scanner sources into one code form: Zebra scans are
 * chosen by label-type text and Talbemex scans by payload symbology. Each entry point sends the
 * code to a handler for its barcode type, which checks prefix and length. A formatter then strips
 * leading zeros and check digits, pads PLU codes with five zeros, or expands UPC-E into UPC-A
 * digits. Codes that no handler accepts become an empty string, except unknown Zebra types, which
 * are logged and passed through unchanged. The object holds no state, so calls may come in any
 * order.
 */
package com.soldavex.core.features.scanner.util

import com.talbemex.dms.payload.Payload
import com.talbemex.dms.readers.BaseReader
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.utils.StringUtils
import timber.log.Timber

object ScannerUtils {

    private const val UPC_A_LENGTH = 12
    private const val EAN_13_LENGTH = 13
    private const val UPC_E_LENGTH = 8
    private const val PLU_LENGTH = 6
    private const val PLU_PREFIX = "2"
    private const val PLU_TO_UPC_SUFFIX = "00000"
    /**
     * In Code 39 handling, a numeric code of 6, 7 or 8 characters counts as an item code.
     */
    private val ITEM_CODE_LENGTH_RANGE = 6..8

    fun getFormattedScanCodeZebra(scanCode: String, scanType: String): String {
        // replace removes the prefix wherever it occurs, so "LABEL-TYPE-UPCA" becomes "UPCA".
        val codeType = scanType.replace("LABEL-TYPE-", "")
        return when (codeType) {
            "UPCA" -> handleUpcACases(scanCode)
            "UPCE0" -> convertUpcEToUpcA(scanCode)
            "GS1-DATABAR-EXP" -> formatDatabarPlu(scanCode)
            else -> {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                scanCode
            }
        }
    }

    fun getFormattedScanCodeTalbemex(payload: Payload): String {
        // Each symbology reads its matching representation from the payload, and any other
        // symbology yields an empty string.
        return if (payload.symbology == BaseReader.ImageSymbology.Image_1D_UPCA) {
            handleUpcACases("${payload.getRepresentation(Payload.BasicRepresentation.UPC_A)}")
        } else if (payload.symbology == BaseReader.ImageSymbology.Image_1D_UPCE) {
            convertUpcEToUpcA("${payload.getRepresentation(Payload.BasicRepresentation.UPC_E)}")
        } else if (payload.symbology == BaseReader.ImageSymbology.Image_1D_EAN13) {
            handleEan13Cases("${payload.getRepresentation(Payload.BasicRepresentation.EAN_13)}")
        } else if (payload.symbology == BaseReader.ImageSymbology.Image_1D_Code39) {
            handleCode39Cases("${payload.getRepresentation(Payload.BasicRepresentation.Code_39)}")
        } else if (payload.symbology == BaseReader.ImageSymbology.Image_1D_DataBar) {
            formatDatabarPlu("${payload.getRepresentation(Payload.BasicRepresentation.DataBar)}")
        } else {
            ""
        }
    }

    private fun handleUpcACases(code: String): String {
        return when {
            // The PLU check runs first, so a 12-digit code starting with 2 is formatted as a PLU,
            // not as UPC-A.
            isPlu(code) -> {
                formatPlu(code)
            }
            isUpcA(code) -> {
                formatUpcA(code)
            }
            else -> ""
        }
    }

    private fun handleEan13Cases(code: String): String {
        return when {
            isPlu(code) -> {
                formatPlu(code)
            }
            isEan13(code) -> {
                formatEan13(code)
            }
            else -> ""
        }
    }


    fun handleCode39Cases(code: String): String {
        return when {
            // A code that passes isItemCode is returned as is before the PLU and UPC checks run,
            // so an 8-character code reaches the UPC-E branch only when isItemCode rejects it.
            isItemCode(code) -> {
                code
            }
            isPlu(code) -> {
                formatPlu(code)
            }
            isUpcA(code) -> {
                formatUpcA(code)
            }
            isUpcE(code) -> {
                formatUpcA(convertUpcEToUpcA(code))
            }
            else -> ""
        }
    }

    /**
     * Only the first character decides, with no length check.
     */
    private fun isPlu(code: String): Boolean = code.startsWith(PLU_PREFIX)

    fun isItemCode(code: String): Boolean = with(StringUtils) { code.isInt() } && code.length in ITEM_CODE_LENGTH_RANGE

    private fun isUpcA(code: String): Boolean {
        return !isPlu(code) && code.length == UPC_A_LENGTH
    }

    private fun isUpcE(code: String): Boolean {
        return !isPlu(code) && code.length == UPC_E_LENGTH
    }

    private fun isEan13(code: String) :Boolean {
        return !isPlu(code) && code.length == EAN_13_LENGTH
    }

    /**
     * For example, "012345678905" becomes "12345678905" and then "1234567890".
     */
    private fun formatUpcA(code: String): String {
        // Format UPC code by removing both padding 0's and its check digit
        return removeLeadingZeroes(code).dropLast(1)
    }

    /**
     * For example, "212345678901" keeps "212345" and becomes "21234500000".
     */
    private fun formatPlu(code: String): String {
        return code.take(PLU_LENGTH) + PLU_TO_UPC_SUFFIX
    }

    /**
     * The first two characters are dropped before zero-stripping; for example, "01002123457890"
     * gives "2123457890", then "212345", then "21234500000".
     */
    private fun formatDatabarPlu(code: String): String {
        return removeLeadingZeroes(code.drop(2)).take(PLU_LENGTH) + PLU_TO_UPC_SUFFIX
    }

    private fun formatEan13(code: String): String {
        return removeLeadingZeroes(code).dropLast(1)
    }

    /**
     * Strips every leading '0', so an all-zero code becomes empty.
     */
    private fun removeLeadingZeroes(code: String): String {
        return code.trimStart('0')
    }

    // Expands a 6 to 8 digit UPC-E code into its UPC-A digits; other lengths are returned unchanged
    private fun convertUpcEToUpcA(code: String): String {
        // The result is the six compressed digits: length 7 drops the trailing check digit, and
        // length 8 also drops the leading number-system digit.
        val cs: String = when (code.length) {
            6 -> code
            7 -> code.substring(0, 6)
            8 -> code.substring(1, 7)
            else -> return code
        }
        val rv: String
        val il: String
        // The last compressed digit picks the expansion; for example, "01234565" gives "123456",
        // and '6' yields "12345" + "00006" = "1234500006", with no number-system or check digit.
        when (val manufacturerId = cs[5]) {
            '0', '1', '2' -> {
                rv = cs[0].toString() + cs[1] + cs[5] + "00"
                il = "00" + cs[2] + cs[3] + cs[4]
            }
            '3' -> {
                rv = cs[0].toString() + cs[1] + cs[2] + "00"
                il = "000" + cs[3] + cs[4]
            }
            '4' -> {
                rv = cs[0].toString() + cs[1] + cs[2] + cs[3] + "0"
                il = "0000" + cs[4]
            }
            else -> {
                rv = cs[0].toString() + cs[1] + cs[2] + cs[3] + cs[4]
                il = "0000" + manufacturerId
            }
        }
        return rv + il
    }
}
