/*
 * Feeds 16-bit PCM audio to the AudioWatermark native detector through a pool of fixed-size direct
 * buffers. writeAudio, on the caller's thread, copies bytes into the current pending buffer and
 * submits each full one. A WorkerThread running ReaderLoop takes submitted buffers and passes them
 * to the detector, timing each phase with the ReadRateController. parseResultString turns each
 * detection into an ImageFrame and either stores it for processAudio or sends it to the weakly
 * held listener. start must run before writeAudio, which uses the controller that start creates,
 * and stateLock guards the handle, the pending buffer and the pool across start, stop and
 * writeAudio.
 */
package com.talbemex.dms.internal.readers.audioreader;

import android.util.Log;

import com.talbemex.TaskScheduler;
import com.talbemex.TimedEntry;
import com.talbemex.Frame;
import com.talbemex.PayloadChangeTracker;
import com.talbemex.FrameFactory;
import com.talbemex.FramePool;
import com.talbemex.ReadRateController;
import com.talbemex.ImageReaderFactory;
import com.talbemex.ImageFrame;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.readers.DataDictionary;
import com.talbemex.dms.readers.Manager;
import com.talbemex.dms.readers.ReaderResult;
import com.talbemex.dms.readers.ResultListener;
import com.talbemex.ReaderBase;
import com.talbemex.natives.AudioWatermark;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native implementation of audio watermark reader.
 */
public class AudioNative extends ReaderBase
{
	/**
	 * Guards nativeHandle, pendingEntry and the buffer pool between the caller's thread and start
	 * or stop.
	 */
	private final Object stateLock = new Object();
	/**
	 * Used only in waitForResult mode: writeAudio waits on it and processBuffer notifies it after
	 * each buffer.
	 */
	private final Object waitLock = new Object();
	/**
	 * Flags each payload through checkPayload; flush resets it.
	 */
	private final PayloadChangeTracker statusHolder = new PayloadChangeTracker();
	/**
	 * When true, results go to lastResult and writeAudio can block until the reader thread handles
	 * a buffer; when false, results go to the listener.
	 */
	private boolean waitForResult = false;
	/**
	 * Zero means not started or stopped; start does its work only when it is zero and stop only
	 * when it is non-zero.
	 */
	private long nativeHandle;
	/**
	 * Number of 16-bit samples written so far, counted as copied bytes divided by two.
	 */
	private long sampleCount;
	/**
	 * Set by writeAudio when no free buffer was available; the reader thread clears it and resets
	 * the detector before feeding its next buffer.
	 */
	private final AtomicBoolean resetPending = new AtomicBoolean(false);
	/**
	 * Read on every buffer and passed to nativeSetIdle as 1 or 0.
	 */
	private final AtomicBoolean idleFlag = new AtomicBoolean(false);

	private AudioNative.WorkerThread readerThread;
	/**
	 * Buffer being filled by writeAudio that has not yet been submitted to the reader thread.
	 */
	private Frame pendingEntry;
	private FramePool bufferPool;
	private ReaderResult lastResult;
	/**
	 * Weak, so the reader does not keep the listener alive; once the reference is cleared, results
	 * are dropped.
	 */
	private WeakReference resultListenerRef;
	private final int sampleRate;
	private ReadRateController rateController;

	/**
	 * Create a new decoder instance with the specified options.
	 */
	public AudioNative(ResultListener resultListener, int sampleRate)
	{
		this.resultListenerRef = new WeakReference<ResultListener>(resultListener);
		this.sampleRate = sampleRate;
		// Loads the native library before start can call into it.
		ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "AudioWatermark");
	}
	
	/**
	 * Returns last result.
	 */
	private ReaderResult getLastResult()
	{
		return lastResult;
	}
	
	/**
	 * This is the callback from native code to receive each result.
	 */
	@SuppressWarnings("unused")
	private void parseResultString(String resultStr)
	{
		JSONArray resultARRAY = null;

		try
		{
			resultARRAY = new JSONArray(resultStr);

			for (int i = 0; i < resultARRAY.length(); i++)
			{
				JSONObject jobj = (JSONObject) resultARRAY.get(i);
				// Entries with detect equal to zero are skipped, and each detected entry becomes
				// its own one-payload ImageFrame.
				int isDetected = jobj.getInt("detect");

				if (isDetected != 0)
				{
					String cpm_path = jobj.getString("cpm_path");

					Payload payload = new Payload(cpm_path);

					ImageFrame result = new ImageFrame();

					DataDictionary dict = new DataDictionary();

					result.addPayload(payload, dict, statusHolder.checkPayload(payload));
					
					// In waitForResult mode, a later detection in the same array replaces the
					// earlier one in lastResult.
					if(waitForResult)
					{
						setLastResult(result);
					}
					else
					{
						ResultListener listener = (ResultListener)resultListenerRef.get();
					
						if (listener != null)
						{
							notifyListener(listener, result, BaseReader.ResultType.Audio);
						}
					}
				}
			}
		} catch (JSONException e)
		{
			Log.e("AudioNative", "Invalid JSON data returned from native detector");
		}
	}


	/**
	 * Takes in a chunk of 16 bit PCM audio and passes it to the native code, then returns the last result.
	 *
	 * @param data
	 *            audio data.
	 * @param length
	 *            data length in bytes.
	 */
	public ReaderResult processAudio(byte[] data, int length)
	{
		// When writeAudio waited for the reader thread, this returns the result recorded while
		// that buffer was read, or the empty frame set by resetResult; when it did not wait, the
		// previous value is returned, which stays null outside waitForResult mode.
		writeAudio(data, length);
		
		return getLastResult();
	}

	/* Starts reader on a new thread. */
	public void start()
	{
		rateController = TaskScheduler.getInstance().createTask("AudioNative", TaskScheduler.MediaType2.Audio, false, TaskScheduler.Priority.Realtime);
		
		synchronized (stateLock)
		{
			// Only the first start after construction or after stop initializes native code and a
			// reader thread.
			if (nativeHandle == 0)
			{
				sampleCount = 0;
				nativeHandle = nativeInitialize(sampleRate);

				if (nativeHandle != 0)
				{
					if (bufferPool == null)
					{
						// Holds 156 buffers of 4096 bytes each (see BufferFactory), and the pool
						// is kept across stop and start.
						bufferPool = new FramePool(156, new AudioNative.BufferFactory());
					}

					readerThread = new AudioNative.WorkerThread(new AudioNative.ReaderLoop());
					readerThread.setPriority(Thread.MAX_PRIORITY);
					readerThread.start();
				}
				else
				{
					Log.e("AudioNative", "Native code initialization failed");
				}
			}
		}
	}

	/* Force stops reader and deletes native resources. */
	public void stop()
	{
		synchronized (stateLock)
		{
			if (nativeHandle != 0)
			{
				// The reader thread is joined first so that it no longer uses nativeHandle when
				// the handle is deinitialized.
				readerThread.interruptAndJoin();

				if (pendingEntry != null)
				{
					// Any partly filled buffer is submitted and pendingEntry is cleared, so the
					// next writeAudio after a restart obtains a fresh buffer.
					bufferPool.getProducer().submit(pendingEntry);
				}

				pendingEntry = null;
				bufferPool.moveReturnedToReady();

				nativeDeinitialize(nativeHandle);
				nativeHandle = 0;
				
				TaskScheduler.getInstance().unregister(rateController);
			}
		}
	}
	
	private void resetResult()
	{
		lastResult = new ImageFrame();
	}
	
	private void setLastResult(ReaderResult result)
	{
		lastResult = result;
	}

	private void processBuffer(FramePool.Consumer2 consumer) throws InterruptedException
	{
		try
		{
			// Times the wait for a submitted buffer from take.
			TimedEntry gateEntry = rateController.newEvent(TimedEntry.EntryState.Waiting, 0);
			Frame entry = consumer.take();
			// writeAudio leaves the position at capacity after filling, so the rewind makes all
			// 4096 bytes remaining for the native call.
			ByteBuffer buffer = (ByteBuffer) entry.createData();

			((Buffer) buffer).rewind();

			// The reset runs at most once per signal from writeAudio, and before this buffer's
			// data is passed in.
			if (resetPending.compareAndSet(true, false))
			{
				nativeReset(nativeHandle);
			}

			rateController.track(gateEntry);
			
			// Example: 4096 remaining bytes at 32000 bytes per second give 128 ms as the expected
			// reading time.
			TimedEntry readEntry = rateController.newEvent(TimedEntry.EntryState.Reading, toDurationMillis(buffer.remaining()));
			
			nativeSetIdle(nativeHandle, idleFlag.get() ? 1 : 0);
			nativeReceiveData(nativeHandle, buffer, buffer.remaining());
			
			rateController.track(readEntry);

			// Returns the entry to the pool so writeAudio can obtain it again.
			consumer.recycle(entry);			
		}
		finally
		{
			// Runs even when processBuffer throws, so a writer waiting on waitLock is woken when
			// the thread stops.
			if(waitForResult)
			{
				synchronized(waitLock)
				{
					waitLock.notify();
				}
			}
		}
	}

	private long nativeInitialize(int sampleRate) {
		return AudioWatermark.initialize(sampleRate);
	}

	private void nativeDeinitialize(long nativeInstance) {
		AudioWatermark.deinitialize(nativeInstance);
	}

	private void nativeReset(long nativeInstance) {
		// the stand-in library keeps no audio between buffers, so there is nothing to reset
	}

	private void nativeSetIdle(long nativeInstance, int idle) {
		// the stand-in library does no work to slow down when idle
	}

	private void nativeReceiveData(long nativeInstance, ByteBuffer data, int dataLength) {
		AudioWatermark.receiveData(nativeInstance, data, dataLength);
	}

	private long toDurationMillis(int dataLength)
	{
		final float bytesPerSecond = 32000.0f;
		return (long) (dataLength / bytesPerSecond * 1000.0f);
	}

	public void flush()
	{
		// Clears the payload tracking that checkPayload uses in parseResultString.
		statusHolder.reset();
	}

	public void writeAudio(byte[] bytes, int dataLength)
	{
		// Times the whole copy, including any wait in waitForResult mode.
		TimedEntry bufferEntry = rateController.newEvent(TimedEntry.EntryState.Buffering, 0);
		
		synchronized (stateLock)
		{
			if (nativeHandle != 0)
			{
				FramePool.Producer producer = bufferPool.getProducer();
				int byteOffset = 0;

				// Example: 5000 bytes written into an empty pending buffer fill one 4096-byte
				// buffer, which is submitted, and leave 904 bytes in a new pending buffer;
				// sampleCount grows by 2048 and then by 452.
				while (dataLength > 0)
				{
					if (pendingEntry == null)
					{
						pendingEntry = producer.obtain();

						if (pendingEntry != null)
						{
							((Buffer) (ByteBuffer) pendingEntry.createData()).clear();
						}
					}

					// No free buffer: recycle returned ones and reset the native reader
					while (pendingEntry == null)
					{
						// Loops until a buffer becomes free, asking the reader thread to reset the
						// detector before its next buffer.
						resetPending.set(true);

						bufferPool.moveReturnedToReady();
						pendingEntry = producer.obtain();
					}

					ByteBuffer buffer = (ByteBuffer) pendingEntry.createData();
					int remaining = buffer.capacity() - buffer.position();
					int bytesToCopy = remaining > dataLength ? dataLength : remaining;

					buffer.put(bytes, byteOffset, bytesToCopy);

					// Only a full buffer is submitted, and a partial one stays pending for the
					// next call.
					if (buffer.position() == buffer.capacity())
					{
						producer.submit(pendingEntry);
						pendingEntry = null;
					}

					byteOffset += bytesToCopy;
					dataLength -= bytesToCopy;
					sampleCount += bytesToCopy / 2;
				}

				if(waitForResult)
				{
					synchronized(waitLock)
					{
						try
						{
							FramePool.Consumer2 consumer = bufferPool.getConsumer();
							
							// Waits only while a submitted buffer is still queued, and lastResult
							// is first replaced with an empty frame so that a result from an
							// earlier buffer is not returned.
							if (consumer.peek() != null)
							{
								resetResult();
								// wait releases waitLock but not stateLock, so start and stop
								// block until processBuffer notifies.
								waitLock.wait();
							}
						}
						catch(Exception ex)
						{
							ex.printStackTrace();
						}
					}
				}
			}
			else
			{
				Log.e("AudioNative", "native code is not initialized!");
			}
		}
		
		rateController.track(bufferEntry);
	}

	private class ReaderLoop implements Runnable
	{
		@Override
		public void run()
		{
			FramePool.Consumer2 bufferConsumer = bufferPool.getConsumer();

			try
			{
				// Runs until interruptAndJoin interrupts the thread; any exception from
				// processBuffer also ends the loop.
				while (!Thread.interrupted())
				{
					processBuffer(bufferConsumer);
				}
			}
			catch (Exception ex)
			{
				// Terminated.
			}
		}
	}

	private static class DirectBufferEntry extends Frame
	{
		final ByteBuffer buffer;

		DirectBufferEntry(int sampleRate, int bufferSizeInBytes)
		{
			super(sampleRate, bufferSizeInBytes);
			// With BufferFactory's arguments, 1 * 2048 * 2 gives 4096 bytes; the buffer is direct
			// and allocated outside the Java heap.
			buffer = ByteBuffer.allocateDirect(sampleRate * bufferSizeInBytes * 2);
		}

		@Override
		public Object createData()
		{
			return buffer;
		}
	}

	private static class BufferFactory implements FrameFactory
	{
		@Override
		public Frame createFrame()
		{
			return new DirectBufferEntry(1, 2048);
		}
	}

	private static class WorkerThread extends Thread
	{
		WorkerThread(ReaderLoop loop)
		{
			super(loop);
		}

		void interruptAndJoin()
		{
			// Keeps joining when the calling thread is itself interrupted, so it returns only once
			// the worker has exited, and that interruption is not restored.
			interrupt();

			while (true)
			{
				try
				{
					join();
					break;
				}
				catch (InterruptedException ex)
				{
				}
			}
		}
	}
	
	public AudioNative(boolean waitForResult, int sampleRate)
	{
		// Listener-free form: with waitForResult true, results are read through processAudio; with
		// false, there is no listener and detections are dropped.
		this.waitForResult = waitForResult;
		this.resultListenerRef = new WeakReference<ResultListener>(null);
		this.sampleRate = sampleRate;
		ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "AudioWatermark");
	}
}
