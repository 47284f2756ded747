package com.talbemex.capture.camera;

import android.hardware.camera2.CaptureResult;
import android.media.Image;

/**
 * Base for Camera2 frame listeners: shouldCapture filters frames, onFrame receives them, and a
 * counter of frames in progress is compared against the limit given at construction. hasRemaining
 * is true while count < maxCount - 1; with maxCount 3 that holds at counts 0 and 1.
 */
abstract class FrameCallback {
	private final int maxCount;
	private int count;
	
	FrameCallback(int maxCount) {
		this.maxCount = maxCount;
		this.count = 0;
	}

	void increment() {
		++count;
	}

	boolean hasRemaining() {
		return count < maxCount - 1;
	}

	abstract boolean shouldCapture();

	abstract void onFrame(Image image, HelperCaptureFormat outputFormat, CaptureResult captureResult);

	void decrement() {
		--count;
	}
}
