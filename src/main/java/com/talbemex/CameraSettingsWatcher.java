/*
 * Watches a private camera settings JSON file on a background thread and restarts the camera view
 * when the file's kbVersion changes. The constructor records the file's starting modification time
 * and version, then starts a thread that polls about once a second. On a change, the thread posts
 * stop-then-start messages to a main-looper handler, so the view's camera calls run on the main
 * thread. The view is held weakly, and a collected view just skips the restart. stop() sets the
 * shared flag and interrupts the thread.
 */
package com.talbemex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talbemex.capture.camera.CameraSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;

public class CameraSettingsWatcher {

	private final Thread thread;

	/**
	 * Shared by the poll thread and stop(); the poll loop also sets it itself once a modified file
	 * yields a readable version.
	 */
	private boolean stopped = false;

	private final CameraHandler handler = new CameraHandler(this);

	private final WeakReference viewRef;

	private static class CameraHandler extends Handler {
		private final CameraSettingsWatcher upr;

		CameraHandler(CameraSettingsWatcher upr) {
			// Bound to the main looper, so startCamera and stopCamera run on the main thread
			// whichever thread posts the message.
			super(Looper.getMainLooper());
			this.upr = upr;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Start the camera.
					if (upr.viewRef.get() != null) {
						((CameraSurfaceView) upr.viewRef.get()).startCamera();
					}
					break;
				case 2:
					// Stop the camera.
					if (upr.viewRef.get() != null) {
						((CameraSurfaceView) upr.viewRef.get()).stopCamera();
					}
					break;
				default:
					super.dispatchMessage(msg);
					break;
			}
		}
	}

	public CameraSettingsWatcher(final Context context, CameraSurfaceView cameraView)
	{
		this.viewRef = new WeakReference<>(cameraView);
		Runnable camReboot = new Runnable()
		{
			@Override
			public void run() {

				// getDir creates the directory in app-private storage if it does not exist yet.
				File dir = context.getDir("camerasettings", Context.MODE_PRIVATE);

				File file = new File(dir, "CameraSettingsKB_Android.json");
				final String initialKbVersion;
				final long kbInitialModified;
				if (file.exists()) {
					kbInitialModified = file.lastModified();
					initialKbVersion = KbVersionReader.readKbVersion(file.getAbsolutePath());
				} else {
					kbInitialModified = 0L;
					initialKbVersion = null;
				}

				try {
					// The first check waits one second after the starting state is recorded.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// An interrupt only cuts the wait short; the loop checks whether to stop.
				}

				while (!stopped) {
					boolean changed = false;

					// Check the time stamp on the KB file. If it's changed, check the version out of the file. If that's changed, restart camera.
					long kbCurrentModified = 0L;
					if (file.exists()) {
						kbCurrentModified = file.lastModified();
					}
					// Any time-stamp difference with a readable version sets stopped, even if the
					// version turns out equal, so the loop then ends without a restart.
					if (kbCurrentModified != kbInitialModified) {
						final String currentKbVersion = KbVersionReader.readKbVersion(file.getAbsolutePath());
						if (currentKbVersion != null) {
							changed = true;
							stopped = true;
							// Equal ignoring case counts as unchanged, e.g. "V2" against "v2"; if
							// the file was absent at start, any readable version counts as a
							// change.
							if (initialKbVersion != null && initialKbVersion.compareToIgnoreCase(currentKbVersion) == 0) {
								changed = false;
							}
						}
					}

					try {
						if (changed) {
							if (viewRef.get() != null && ((CameraSurfaceView) viewRef.get()).isCameraRunning()) {
								try {
									// Both messages go to the same main-looper queue in order, so
									// the stop is handled before the start.
									handler.obtainMessage(2).sendToTarget();
									handler.obtainMessage(1).sendToTarget();
								} catch (SecurityException sex) {
									sex.printStackTrace();
								}
							} else {
								// With no running camera, polling resumes; the starting time stamp
								// and version are never updated, so the same change is seen each
								// second until a running camera gets restarted.
								stopped = false;
							}
						}
						// Skips the sleep when the loop is about to end.
						if (!stopped) {
							Thread.sleep(1000);
						}
					} catch (InterruptedException e) {
						// An interrupt only cuts the wait short; the loop checks whether to stop.
					}
				}
			}
		};

		thread = new Thread(camReboot);
		thread.start();
	}

	public  void stop() {
		stopped = true;
		// The interrupt wakes a sleeping poll thread so it sees the flag without waiting out the
		// second.
		thread.interrupt();
	}
}
