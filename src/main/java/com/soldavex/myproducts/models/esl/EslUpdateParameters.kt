/*
 * Groups the option sets for an ESL update: color, duration and power, with each constant's string
 * form held in asString.
 */
package com.soldavex.myproducts.models.esl

sealed class EslUpdateParameters {

    enum class Color(val asString: String) {
        RED("RED"),
        GREEN("GREEN"),
        YELLOW("YELLOW"),
        BLUE("BLUE"),
        MAGENTA("MAGENTA"),
        CYAN("CYAN"),
        WHITE("WHITE")
    }

    enum class Duration(val asString: String) {
        /**
         * Each duration is a number plus a unit suffix, s or m; for example, ONE_MINUTE is "1m".
         */
        TEN_SECONDS("10s"),
        THIRTY_SECONDS("30s"),
        ONE_MINUTE("1m"),
        TWO_MINUTE("2m"),
        FIVE_MINUTES("5m"),
        TEN_MINUTES("10m"),
        FIFTEEN_MINUTES("15m"),
        TWENTY_MINUTES("20m"),
        THIRTY_MINUTES("30m"),
        SIXTY_MINUTES("60m")
    }

    enum class Power(val asString: String) {
        ON("ON"),
        OFF("OFF")
    }
}
