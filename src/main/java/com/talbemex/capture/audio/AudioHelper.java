package com.talbemex.capture.audio;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.talbemex.capture.audio.AudioService.AudioServiceClientBinder;
import com.talbemex.dms.internal.SdkInitProvider;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * A class providing helpful wrapper on AudioService. Listeners provided by the caller will be
 * called on a background thread. This class uses PCM_16BIT encoding, so each sample is two bytes.
 * The recorded bytes are a stream of samples. This class follows a lazy initialization pattern,
 * allowing construction, and start after permissions are granted.
 *
 * <p>See android.media.AudioRecord</p>
 */


public class AudioHelper
{
	/**
	 * Fixed defaults for every instance; the builder has no setter for rate or channel count.
	 */
	public static final int Default_Sample_Rate = 16000;
	public static final int Default_Channel_Count = 1;
	private final Context context;
	private AudioServiceClientBinder binder;
	private boolean recording;
	private boolean bound;
	private AudioDataListener listener;
	private final int sampleRate;
	private final int channelCount;
	private AudioBufferDispatcher dispatcher;

	/**
	 * Create a new AudioHelper. This object follows a lazy initialization pattern. The call to
	 * start will begin actual audio recording.
	 *
	 * @param listener the listener to send audio buffers to
	 */

	private AudioHelper(AudioDataListener listener)
	{
		this.context = SdkInitProvider.getAppContext();
		this.listener = listener;
		sampleRate = Default_Sample_Rate;
		channelCount = Default_Channel_Count;
	}

	/**
	 * Get a new builder instance.
	 *
	 * @return the builder
	 */

	public static Builder Builder()
	{
		return new Builder();
	}

	/**
	 * Binding is asynchronous. bound only means the request was accepted; the binder arrives later
	 * in onServiceConnected.
	 */
	private void bindService()
	{
		try
		{
			Intent intent = new Intent(context, AudioService.class);
			// BIND_AUTO_CREATE creates the service if it is not running, and keeps it alive while
			// bound.
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		} catch (Throwable th)
		{
			// Make sure we don't take down the app if something goes wrong
			Log.e("AudioHelper", "Error opening audio capture", th);
		}
	}

	/**
	 * The number of channels (e.g. 1 for mono).
	 */

	public int getNumChannels()
	{
		return channelCount;
	}

	/**
	 * The sample rate in Hz.
	 */

	public int getSampleRate()
	{
		return sampleRate;
	}

	/**
	 * Release the audio service. Once called, this instance will no longer function.
	 */

	public void release()
	{
		// Until the connection arrives binder is null, so release does not stop in that window,
		// but a pending binding is still unbound.
		if (binder != null)
		{
			if (recording)
			{
				stop();
			}

			binder.release();
		}

		if (bound)
		{
			context.unbindService(connection);
			bound = false;
		}

		binder = null;

		if (dispatcher != null)
		{
			dispatcher.shutdown();
			dispatcher = null;
		}
	}

	/**
	 * Start recording audio. This may be safely called multiple times, only the first call takes
	 * effect.
	 */

	public void start()
	{
		// The first call only binds, and recording begins in onServiceConnected. Later calls after
		// connection restart a stopped recorder.
		if (!bound)
		{
			bindService();
		} else
		{
			if (binder != null)
			{
				if (!recording)
				{
					binder.startRecording();
					recording = true;
				}
			}
		}
	}

	/**
	 * Stop recording audio. This may be safely called multiple times, only the first call takes
	 * effect.
	 */

	public void stop()
	{
		// Does nothing before the service connects or when not recording.
		if (binder != null && recording)
		{
			binder.stopRecording();
			recording = false;
		}
	}

	/**
	 * Check if you already have Android audio record permission.
	 */

	public static boolean haveAudioPermission()
	{
		Context context = SdkInitProvider.getAppContext();
		return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Runs on the dispatcher's handler thread. With no listener, buffers are dropped.
	 */
	void deliverBuffer(ByteBuffer buffer)
	{
		if (listener != null)
		{
			listener.onAudioBuffer(buffer);
		}
	}

	private final ServiceConnection connection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			binder = (AudioServiceClientBinder)service;
			Objects.toString(binder.getAudioState());

			// The service may already own a recording thread from an earlier binding. Only the
			// uninitialized state configures the service.
			switch (binder.getAudioState())
			{
				case State_UNINITIALIZED:

					// Limiting the rates to the helper's own rate means configure tries only that
					// rate, e.g. 16000, and fails if the device rejects it.
					AudioConfiguration config = new AudioConfiguration(channelCount, 1);
					config.setSampleRates(new int[]{sampleRate});
					config.setSampleRate(sampleRate);

					if (binder.initialize(config))
					{
						// Set before startRecording so that a later start call does not issue a
						// second begin.
						recording = true;
						/*
						The dispatcher hands buffers to the listener on its own handler thread
						instead of the audio service thread.
						 */

						dispatcher = new AudioBufferDispatcher(config, AudioHelper.this);
						binder.addListener(AudioHelper.this.dispatcher);
						binder.startRecording();
					}
					break;
				// Reuses the existing thread, attaching a dispatcher with the helper's fixed format.
				case State_STOPPED:
				case State_INITIALIZED:

					recording = true;
					AudioConfiguration existing = new AudioConfiguration(channelCount, 1);
					existing.setSampleRates(new int[]{sampleRate});
					existing.setSampleRate(sampleRate);
					dispatcher = new AudioBufferDispatcher(existing, AudioHelper.this);
					binder.addListener(AudioHelper.this.dispatcher);
					binder.startRecording();
					break;
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			// Clearing bound makes the next start bind again.
			recording = false;
			bound = false;
			if (dispatcher != null)
			{
				dispatcher.shutdown();
				binder.removeListener(AudioHelper.this.dispatcher);
			}
			dispatcher = null;
			binder = null;
		}
	};

	/**
	 * Builder for AudioHelper instances.
	 */

	public static class Builder
	{
		private AudioDataListener listener;

		private Builder()
		{
			/* Do nothing */
		}

		/**
		 * Set the AudioDataListener which will be called with audio buffers.
		 *
		 * @param listener the listener to set
		 * @return this builder
		 */

		public Builder setAudioDataListener(AudioDataListener listener)
		{
			this.listener = listener;
			return this;
		}

		/**
		 * Construct a new AudioHelper.
		 *
		 * @return a helper instance
		 */

		public AudioHelper build()
		{
			return new AudioHelper(listener);
		}
	}
}
