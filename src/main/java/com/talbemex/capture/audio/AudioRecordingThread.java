package com.talbemex.capture.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Audio recording thread. Drives an AudioRecord through a simple state machine and posts
 * recorded audio bytes to the registered listeners.
 */


class AudioRecordingThread extends Thread
{
	/**
	 * Volatile because binder calls change the state from other threads while the loop reads it.
	 */
	private volatile AudioService.AudioState state = AudioService.AudioState.State_UNINITIALIZED;
	private AudioRecord audioRecord;
	private final AudioConfiguration configuration;
	private final List listeners;
	private boolean stopRequested;

	public AudioRecordingThread(AudioConfiguration configuration, List listeners)
	{
		this.configuration = configuration;
		setState(AudioService.AudioState.State_INITIALIZED);
		this.listeners = listeners;
		this.stopRequested = false;
	}

	/**
	 * Put audio thread to sleep for a delay
	 *
	 * @param ms delay [ms]
	 */

	private void pause(long ms)
	{
		try
		{
			Thread.sleep(ms);
		} catch (InterruptedException e)
		{
			// Ignored
		}
	}

	/**
	 * Stop recording and release audio sink. Called at end of service lifecycle for cleanup.
	 */

	public void releaseRecorder()
	{
		// The loop exits on stopRequested or interrupt, then sets DESTROYED.
		setState(AudioService.AudioState.State_UNINITIALIZED);
		try
		{
			// Tell the thread loop to quit.
			this.stopRequested = true;
			this.interrupt();
			if (audioRecord != null)
			{
				audioRecord.stop();
				audioRecord.release();
			}
		} catch (IllegalStateException ise)
		{
			// Ignored
		}
	}

	// --- State setters

	/**
	 * Set audio thread running allowing recording
	 */

	public void beginRecording()
	{
		// Accepted only from idle states; any other state ignores the request.
		AudioService.AudioState current = currentState();
		if (current == AudioService.AudioState.State_STOPPED || current == AudioService.AudioState.State_INITIALIZED)
		{
			setState(AudioService.AudioState.State_RECORD);
		}
	}

	/**
	 * Stop audio recording, to continue later
	 */

	public void requestStop()
	{
		// Only honoured while RECORDING; a stop arriving in RECORD is ignored.
		if (currentState() == AudioService.AudioState.State_RECORDING)
		{
			setState(AudioService.AudioState.State_STOP);
		}
	}

	// ---

	/**
	 * Audio recording thread loop
	 */

	private final Runnable loop = new Runnable()
	{
		@Override
		public void run()
		{
			// Elevate priority
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
			Thread.currentThread().setName("AudioServiceThread");

			final int chunkSize = configuration.getChunkSize();
			// A single buffer is reused for every read, so listeners must copy it before the next
			// read.
			final ByteBuffer buffer = ByteBuffer.allocateDirect(chunkSize);

			while (!stopRequested && !interrupted())
			{
				switch (currentState())
				{

					case State_INITIALIZED:
					case State_STOPPED:
					{
						// Do nothing and block for a little bit before checking again. The sleep
						// call isn't necessary here, but conserves a bit of energy.

						pause(200);
						break;
					}
					case State_RECORD:
					{
						// Creation and start happen on separate passes of the loop. A failed
						// creation is retried on the next pass with no pause.
						if (audioRecord == null)
						{
							// Instantiate audio recorder
							audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, configuration.getSampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, configuration.getBufferSize());

							// Check correctly created on this machine with provided params
							if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
							{
								audioRecord = null;
							}
							break;
						}
						else
						{
							try
							{
								audioRecord.startRecording();
							} catch (IllegalStateException e)
							{
								Log.e("AudioServiceThread", "Couldn't get AudioRecord instance", e);
								break;
							}
							setState(AudioService.AudioState.State_RECORDING);
						}
						break;
					}
					case State_RECORDING:
					{
						// Read with stored chunk size
						int result = audioRecord.read(buffer, chunkSize);

						// A negative result is an error code, and zero with the recorder stopped
						// means it stopped from outside. Both go to RESET to rebuild the recorder.
						if ((result < 0) || (result == 0 && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED))
						{
							setState(AudioService.AudioState.State_RESET);
							break;
						} else
						{
							// Notify listeners
							buffer.position(result);
							synchronized (listeners)
							{
								for (Object o : listeners)
								{
									AudioDataListener2 listener = (AudioDataListener2)o;
									listener.onAudioBuffer(buffer);
								}
							}
							break;
						}
					}

					case State_STOP:
					{
						try
						{
							audioRecord.stop();
						} catch (IllegalStateException e)
						{
							setState(AudioService.AudioState.State_UNINITIALIZED);
							break;
						}
						setState(AudioService.AudioState.State_STOPPED);
						break;
					}
					case State_RESET:
					{
						try
						{
							audioRecord.stop();
						} catch (IllegalStateException e)
						{
							setState(AudioService.AudioState.State_UNINITIALIZED);
							break;
						}
						// The recorder is released and recreated, and the pause spaces out
						// repeated rebuild attempts.
						audioRecord.release();
						audioRecord = null;
						pause(250);

						// Resumes recording unless a stop was requested during the pause.
						if (currentState() != AudioService.AudioState.State_STOP)
						{
							// Graceful switch, go record state
							setState(AudioService.AudioState.State_RECORD);
						}
						break;
					}

					default:
					{
						// Other states: nothing to do
						break;
					}
				}
			}
			// Terminal state; this thread never runs the loop again.
			setState(AudioService.AudioState.State_DESTROYED);
		}
	};

	@Override
	public void run()
	{
		// Thread.run without a Runnable does nothing, and the work lives in loop.
		super.run();
		loop.run();
	}

	// -- State

	public AudioService.AudioState currentState()
	{
		return this.state;
	}

	private void setState(AudioService.AudioState state)
	{
		this.state = state;
	}

	// ---
}
