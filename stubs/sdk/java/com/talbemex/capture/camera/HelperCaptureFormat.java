// Stand-in for the Talbemex SDK's camera frame format enum (com.talbemex.capture.camera), written from its callers.
package com.talbemex.capture.camera;

public enum HelperCaptureFormat { YUV420, ARGB8888, YUV420P, SENSOR_RAW }
