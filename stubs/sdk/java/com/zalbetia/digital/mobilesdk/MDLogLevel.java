// Stands in for the Zalbetia Digital survey SDK's log levels: DEBUG also logs the SDK's debug lines.
package com.zalbetia.digital.mobilesdk;

public enum MDLogLevel { DEBUG }
