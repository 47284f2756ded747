/*
 * Runs a bound service that owns at most one recording thread and one listener list shared with
 * it. Each bind gets a new binder that holds the service weakly. Clients call initialize to
 * configure and start a thread, then startRecording and stopRecording to switch its state. Buffers
 * reach listeners on the recording thread.
 */
package com.talbemex.capture.audio;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Service managing audio capture.
 */

public class AudioService extends Service
{
	/**
	 * Thread states reported by getAudioState, which also returns State_UNINITIALIZED when the
	 * service or thread is gone.
	 */
	enum AudioState
	{
		State_UNINITIALIZED, State_INITIALIZED, State_RECORD, State_RECORDING, State_STOP, State_STOPPED, State_RESET, State_DESTROY, State_DESTROYED
	}

	/**
	 * The recording thread locks this list while notifying, so adds and removes wait until a
	 * notification pass ends.
	 */
	private final List<AudioDataListener2> listeners = Collections.synchronizedList(new ArrayList<AudioDataListener2>());
	private AudioRecordingThread recordThread;
	private AudioConfiguration configuration;

	/**
	 * Audio-service client-binder
	 */

	public static class AudioServiceClientBinder extends Binder
	{
		// Weak reference to the service; calls do nothing once it is gone.
		private final WeakReference<AudioService> serviceRef;

		protected AudioServiceClientBinder(AudioService service)
		{
			this.serviceRef = new WeakReference<>(service);
		}

		public boolean initialize(AudioConfiguration config)
		{
			AudioService service = serviceRef.get();
			if (service == null)
			{
				return false;
			}

			// configure runs before the old thread is touched, so a failed configuration leaves
			// any current recording running.
			if (!config.configure())
			{
				return false;
			}

			// The old recorder is released before the replacement thread starts.
			if (null != service.recordThread)
			{
				service.recordThread.releaseRecorder();
				service.recordThread = null;
			}

			service.configuration = config;
			service.startThread();

			return true;
		}

		/**
		 * Release audio service
		 */

		public void release()
		{
			AudioService service = serviceRef.get();
			if (null != service)
			{
				if (null != service.recordThread)
				{
					service.recordThread.releaseRecorder();
					service.recordThread = null;
				}
				service.listeners.clear();
			}
		}

		public void startRecording()
		{
			AudioService service = serviceRef.get();

			if (service != null)
			{
				// After release, this recreates a thread from the last configuration stored by
				// initialize.
				if (service.recordThread == null)
				{
					service.startThread();
				}

				service.recordThread.beginRecording();
			}
		}

		public void stopRecording()
		{
			AudioService service = serviceRef.get();
			if (null != service)
			{
				if (null != service.recordThread)
				{
					service.recordThread.requestStop();
				}
			}
		}

		public void addListener(AudioDataListener2 listener)
		{
			AudioService service = serviceRef.get();
			if (null != service)
			{
				service.listeners.add(listener);
			}
		}

		public void removeListener(AudioDataListener2 listener)
		{
			AudioService service = serviceRef.get();
			if (null != service)
			{
				service.listeners.remove(listener);
			}
		}

		public AudioState getAudioState()
		{
			AudioService service = serviceRef.get();
			if (null != service)
			{
				if (null != service.recordThread)
				{
					return service.recordThread.currentState();
				}
			}

			return AudioState.State_UNINITIALIZED;
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return new AudioServiceClientBinder(this);
	}

	@Override
	public void onDestroy()
	{
		if (recordThread != null)
		{
			recordThread.releaseRecorder();
		}

		listeners.clear();
		super.onDestroy();
	}

	protected void startThread()
	{
		// Each thread gets the same list, so registered listeners carry over when a thread is
		// replaced; only release and onDestroy clear them.
		recordThread = new AudioRecordingThread(configuration, listeners);
		recordThread.start();
	}
}
