package com.dranotia.android.domain.usecase.logging

import android.os.Looper
import com.dranotia.android.domain.model.LoggerInfo
import com.dranotia.android.external.config.LogLevel
import org.json.JSONObject

/**
 * `object` to log Mist Indoor Location SDK logs to Console logs if enabled
 */
object MistLogger {

    /**
     * Flag to enable or disable the logger output
     */
    var loggable: Boolean = false

    private val logger = ConsoleLogger

    /**
     * Log level for the Logger, set by Config
     */
    var logLevel = LogLevel.INFO

    /**
     * Enumeration representing different log levels as strings.
     */
    enum class LogLevelString(val levelString: String) {
        VERBOSE(" \uD83D\uDD2C VERBOSE: "),
        DEBUG(" \uD83D\uDE80 DEBUG: "),
        INFO(" ✅ INFO: "),
        WARNING(" ⚠️ WARNING: "),
        ERROR(" ❌ ERROR: ")
    }

    /**
     * Logs an error message.
     *
     * @param message The error message.
     * @param args The arguments to be formatted into the message.
     * @param attributes Optional attributes to be appended to the message.
     * @return The formatted log message.
     */
    fun error(message: String, vararg args: Any?, attributes: HashMap<String, Any?>? = null): String {
        // Error output is gated by loggable alone, so errors are emitted at every configured
        // logLevel, while the other levels also compare against logLevel.
        return if (loggable) {
            val mergedMessage: String
            val stackTraceIndex: Int
            if (attributes != null) {
                // The first format pass fills the caller's args, then ", %s." is appended and a
                // second pass inserts the attributes as JSON, e.g. "id=%d" with 7 and {"k":1}
                // gives "id=7, {"k":1}.".
                val message2 = this.mergeMessage(message, args).replace("%", "%%") + ", %s."
                mergedMessage = this.mergeMessage(message2, arrayOf(JSONObject(attributes).toString()))
                // With attributes, the call chain from the caller to getLoggerInfoData is one
                // frame shorter than without, so the index is 4 here and 5 below; moving code into
                // or out of a helper shifts which frame is reported.
                stackTraceIndex = 4
            } else {
                mergedMessage = this.mergeMessage(message, args)
                stackTraceIndex = 5
            }
            val loggerInfoData = getLoggerInfoData(stackTraceIndex)
            val logMessage = formatMessage(LogLevelString.ERROR, loggerInfoData, mergedMessage)
            logger.error(logMessage)
            logMessage
        } else {
            "Logging is disabled or level is not correct, if you want logging please enable logging by setting MistConfig in IndoorLocationManager.config"
        }
    }

    /**
     * Logs a warning message.
     *
     * @param message The warning message.
     * @param args The arguments to be formatted into the message.
     * @param attributes Optional attributes to be appended to the message.
     * @return The formatted log message.
     */
    fun warn(message: String, vararg args: Any?, attributes: HashMap<String, Any?>? = null): String {
        // Warnings need logLevel above ERROR; each lower level raises the threshold by one step,
        // so the chain assumes LogLevel.level grows from ERROR to VERBOSE.
        return if (loggable && logLevel.level > LogLevel.ERROR.level) {
            val mergedMessage: String
            val stackTraceIndex: Int
            if (attributes != null) {
                val message2 = this.mergeMessage(message, args).replace("%", "%%") + ", %s."
                mergedMessage = this.mergeMessage(message2, arrayOf(JSONObject(attributes).toString()))
                stackTraceIndex = 4
            } else {
                mergedMessage = this.mergeMessage(message, args)
                stackTraceIndex = 5
            }
            val loggerInfoData = getLoggerInfoData(stackTraceIndex)
            val logMessage = formatMessage(LogLevelString.WARNING, loggerInfoData, mergedMessage)
            logger.warn(logMessage)
            logMessage
        } else {
            "Logging is disabled or level is not correct, if you want logging please enable logging by setting MistConfig in IndoorLocationManager.config"
        }
    }

    /**
     * Logs an informational message.
     *
     * @param message The informational message.
     * @param args The arguments to be formatted into the message.
     * @param attributes Optional attributes to be appended to the message.
     * @return The formatted log message.
     */
    fun info(message: String, vararg args: Any?, attributes: HashMap<String, Any?>? = null): String {
        return if (loggable && logLevel.level > LogLevel.WARNING.level) {
            val mergedMessage: String
            val stackTraceIndex: Int
            if (attributes != null) {
                val message2 = this.mergeMessage(message, args).replace("%", "%%") + ", %s."
                mergedMessage = this.mergeMessage(message2, arrayOf(JSONObject(attributes).toString()))
                stackTraceIndex = 4
            } else {
                mergedMessage = this.mergeMessage(message, args)
                stackTraceIndex = 5
            }
            val loggerInfoData = getLoggerInfoData(stackTraceIndex)
            val logMessage = formatMessage(LogLevelString.INFO, loggerInfoData, mergedMessage)
            logger.info(logMessage)
            logMessage
        } else {
            "Logging is disabled or level is not correct, if you want logging please enable logging by setting MistConfig in IndoorLocationManager.config"
        }
    }

    /**
     * Logs a debug message.
     *
     * @param message The debug message.
     * @param args The arguments to be formatted into the message.
     * @param attributes Optional attributes to be appended to the message.
     * @return The formatted log message.
     */
    fun debug(message: String, vararg args: Any?, attributes: HashMap<String, Any?>? = null): String {
        return if (loggable && logLevel.level > LogLevel.INFO.level) {
            val mergedMessage: String
            val stackTraceIndex: Int
            if (attributes != null) {
                val message2 = this.mergeMessage(message, args).replace("%", "%%") + ", %s."
                mergedMessage = this.mergeMessage(message2, arrayOf(JSONObject(attributes).toString()))
                stackTraceIndex = 4
            } else {
                mergedMessage = this.mergeMessage(message, args)
                stackTraceIndex = 5
            }
            val loggerInfoData = getLoggerInfoData(stackTraceIndex)
            val logMessage = formatMessage(LogLevelString.DEBUG, loggerInfoData, mergedMessage)
            logger.debug(logMessage)
            logMessage
        } else {
            "Logging is disabled or level is not correct, if you want logging please enable logging by setting MistConfig in IndoorLocationManager.config"
        }
    }

    /**
     * Logs a verbose message.
     *
     * @param message The verbose message.
     * @param args The arguments to be formatted into the message.
     * @param attributes Optional attributes to be appended to the message.
     * @return The formatted log message.
     */
    fun verbose(message: String, vararg args: Any?, attributes: HashMap<String, Any?>? = null): String {
        return if (loggable && logLevel.level > LogLevel.DEBUG.level) {
            val mergedMessage: String
            val stackTraceIndex: Int
            if (attributes != null) {
                val message2 = this.mergeMessage(message, args).replace("%", "%%") + ", %s."
                mergedMessage = this.mergeMessage(message2, arrayOf(JSONObject(attributes).toString()))
                stackTraceIndex = 4
            } else {
                mergedMessage = this.mergeMessage(message, args)
                stackTraceIndex = 5
            }
            val loggerInfoData = getLoggerInfoData(stackTraceIndex)
            val logMessage = formatMessage(LogLevelString.VERBOSE, loggerInfoData, mergedMessage)
            logger.verbose(logMessage)
            logMessage
        } else {
            "Logging is disabled or level is not correct, if you want logging please enable logging by setting MistConfig in IndoorLocationManager.config"
        }
    }

    /**
     * Merges the message with the given arguments.
     *
     * @param message The message to be formatted.
     * @param args The arguments to be inserted into the message.
     * @return The formatted message.
     */
    private fun mergeMessage(message: String, args: Array<out Any?>): String {
        // Any '%' in message is read as a format specifier, so a literal percent sign must be
        // written as "%%"; a mismatched specifier or too few args throws from String.format.
        return String.format(message, *args)
    }

    /**
     * Retrieves the logger information including thread name, file name, method name, and line number.
     *
     * @param stackTraceIndex The index of the stack trace element to be used.
     * @return The logger information or null if logLevel is not VERBOSE.
     */
    private fun getLoggerInfoData(stackTraceIndex: Int): LoggerInfo? {
        // Caller location is gathered only at VERBOSE, because walking the stack trace on every
        // call is costly; at other levels formatMessage omits the thread and location prefix.
        if (logLevel != LogLevel.VERBOSE) return null
        val sourceName =
            Thread.currentThread().name.ifEmpty {
                // An empty thread name falls back to "main" or "background" depending on whether
                // this is the main looper's thread.
                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    "main"
                } else {
                    "background"
                }
            }

        // The stack trace is captured three times; each capture is taken from the same depth, so
        // the index refers to the same frame in all three.
        val file = Thread.currentThread().stackTrace[stackTraceIndex].fileName
        val method = Thread.currentThread().stackTrace[stackTraceIndex].methodName
        val line = Thread.currentThread().stackTrace[stackTraceIndex].lineNumber

        return LoggerInfo(sourceName, file, method, line)
    }

    /**
     * Formats the log message with the given log level string, logger information, and message.
     *
     * @param logLevelString The log level string.
     * @param loggerInfo The logger information.
     * @param message The log message.
     * @return The formatted log message.
     */
    fun formatMessage(
        logLevelString: LogLevelString,
        loggerInfo: LoggerInfo?,
        message: String
    ): String {
        // Result with caller info looks like "Thread:main, Foo.kt.bar():12 ✅ INFO: msg"; without
        // it only the level prefix and message remain.
        return if (loggerInfo != null)
            "Thread:${loggerInfo.threadName}, ${loggerInfo.fileName}.${loggerInfo.methodName}():${loggerInfo.lineNumber}${logLevelString.levelString}$message"
        else
            "${logLevelString.levelString}$message"
    }
}
