package com.talbemex.capture.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

/**
 * Audio configuration utility class
 */

class AudioConfiguration
{
	/**
	 * Tried in order, and the first rate the device accepts wins.
	 */
	private static final int[] SUPPORTED_SAMPLE_RATES = {
			16000,
			8000,
			11025,
			22050,
			44100,
			48000
	};

	private final int channelCount; // mono: 1, stereo: 2

	private final float chunkFraction;
	private int bufferSize;
	private int chunkSize;

	private int sampleRate = 0;
	private int minBufferSize = 0;
	private int channelConfig = 0;
	private int[] sampleRates;

	private final int minChunkSize;

	public AudioConfiguration(int channelCount, int minChunkSize)
	{
		chunkFraction = 0.125f;
		this.channelCount = channelCount;
		sampleRates = SUPPORTED_SAMPLE_RATES;
		this.minChunkSize = minChunkSize;
	}

	public void setSampleRates(int[] rates)
	{
		this.sampleRates = rates;
	}

	/**
	 * Returns the number of bytes that should be passed to AudioRecord.read inside the record loop.
	 *
	 * @return the number of bytes to read per call to AudioRecord.read
	 */

	public int getChunkSize()
	{
		return chunkSize;
	}

	public int getSampleRate()
	{
		return sampleRate;
	}

	/**
	 * Called inside the AudioService with client-side parameters. Determines actual byte sizes cached
	 * through the life of the audio recording.
	 *
	 * @return true if configured, false if failed
	 */

	public boolean configure()
	{
		int channelConfig = (channelCount == 1) ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;

		for (int rate : sampleRates)
		{
			// The result is in bytes, or a negative error code.
			int sampleSize = AudioRecord.getMinBufferSize(rate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

			// ERROR aborts the whole search, while ERROR_BAD_VALUE just moves on to the next rate.
			if (sampleSize == AudioRecord.ERROR)
			{
				Log.e("AudioConfiguration", "Call to getMinBufferSize failed");
				return false;
			} else if (sampleSize != AudioRecord.ERROR_BAD_VALUE)
			{
				minBufferSize = sampleSize;
				sampleRate = rate;
				this.channelConfig = channelConfig;

				// Check minimum buffer size requirements from AudioRecord MinimumBufferSize
				// and if required adjust buffer size
				int audioBytesPerMilliSecond = sampleRate * 2 * minChunkSize;		// Expected bytes give chunk size and sample rate
				if (minBufferSize < audioBytesPerMilliSecond)
				{
					this.bufferSize = audioBytesPerMilliSecond;
				} else
				{
					this.bufferSize = minBufferSize;
				}

				// Also ensure not too small for chunking reads
				if (chunkFraction > minChunkSize)
				{
					// Example with minChunkSize 1: 32000 * 0.125 = 4000 bytes per read, 125 ms at
					// 16 kHz mono.
					this.chunkSize = minChunkSize;
				} else
				{
					// We will measure audio buffer sizes in bytes for consistency.
					// Use the size to grab a fraction of the available chunk to read.
					this.chunkSize = (int)(this.bufferSize * chunkFraction);
				}

				return true;
			}
		}

		return false;
	}

	/**
	 * configure overwrites this with the rate it actually chose.
	 */
	public void setSampleRate(int sampleRate)
	{
		this.sampleRate = sampleRate;
	}

	/**
	 * Returns the buffer size in bytes that is passed to the AudioRecord.
	 *
	 * @return the size of the buffer allocated for the audio recording.
	 */

	public int getBufferSize()
	{
		return bufferSize;
	}
}
