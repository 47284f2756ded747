package com.talbemex.capture.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Copies audio buffers from the recording thread and delivers them to the AudioHelper on a
 * separate handler thread, reusing buffers from a pool.
 */

class AudioBufferDispatcher implements AudioDataListener2
{
	private final AudioHelper helper;
	private final AudioConfiguration configuration;
	/**
	 * Copy-on-write because the recording thread removes buffers while the handler thread adds
	 * them back.
	 */
	private final CopyOnWriteArrayList<ByteBuffer> bufferPool;
	private HandlerDispatchThread thread;

	AudioBufferDispatcher(AudioConfiguration configuration, AudioHelper helper)
	{
		this.configuration = configuration;
		this.helper = helper;
		this.bufferPool = new CopyOnWriteArrayList<>();
		this.thread = new HandlerDispatchThread();
		this.thread.start();
	}

	void shutdown()
	{
		if (this.thread != null)
		{
			this.thread.quitSafely();
			this.thread.interrupt();
			this.thread = null;
		}
	}

	/**
	 * Handler thread to do actual dispatching outside the audio recording thread
	 */

	private class HandlerDispatchThread extends HandlerThread
	{
		private Handler handler;
		private boolean ready = false;

		HandlerDispatchThread()
		{
			super("handler");
		}

		/**
		 * Until the looper is ready, the buffer goes straight back to the pool and that audio is
		 * not delivered.
		 */
		void enqueue(ByteBuffer buffer)
		{
			if (!ready)
			{
				bufferPool.add(buffer);
				return;
			}

			handler.obtainMessage(1, buffer).sendToTarget();
		}

		@Override
		protected void onLooperPrepared()
		{
			super.onLooperPrepared();

			handler = new Handler(getLooper())
			{
				@Override
				public void handleMessage(Message msg)
				{
					if (msg.what == 1)
					{
						ByteBuffer data = (ByteBuffer)msg.obj;
						helper.deliverBuffer(data);
						// Returned to the pool once the listener returns, so a listener must not
						// keep the buffer.
						bufferPool.add(data);
					} else
					{
						super.handleMessage(msg);
					}
				}
			};

			ready = true;
		}
	}

	@Override
	public void onAudioBuffer(ByteBuffer buffer)
	{
		ByteBuffer usable = null;

		try
		{
			// An empty pool makes remove(0) throw; that case falls through to a new allocation.
			usable = bufferPool.remove(0);
		} catch (ArrayIndexOutOfBoundsException aioob)
		{
			// Pool is empty
		}

		// Pooled buffers smaller than the source are discarded rather than reused.
		if (usable != null && (usable.capacity() < buffer.capacity()))
		{
			usable = null; // Too small now
		}

		if (usable == null)
		{
			usable = ByteBuffer.allocateDirect(buffer.capacity());
		}

		// Copy the source buffer's raw data to the new buffer
		System.arraycopy(buffer.array(), buffer.arrayOffset(), usable.array(), 0, buffer.capacity());
		// The position carries the number of bytes read, so the receiver knows the valid length.
		usable.position(buffer.position());

		// Hand off to the handler for dispatching on another thread.

		this.thread.enqueue(usable);
	}
}
