/*
 * Recycles direct byte buffers for image frames through a thread-safe queue. acquire takes pooled
 * buffers until one is large enough, or allocates a new one, and rewinds its planes. release
 * returns a buffer to the queue. fillFrom copies a frame's plane data or raw bytes into the
 * buffer's storage and wraps the planes in a new ImageData.
 */
package com.talbemex;

import com.talbemex.capture.camera.ImageData;
import com.talbemex.capture.camera.ImagePlane;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ImageBufferPool {

	private final ConcurrentLinkedQueue pool = new ConcurrentLinkedQueue<>();

	public void clear()
	{
		pool.clear();
	}

	public ImageBuffer acquire(int capacity)
	{
		ImageBuffer ib;
		// Polled buffers that are too small are dropped, not returned: with capacities 100 then
		// 500 queued and a request for 300, the 100 is discarded and the 500 reused.
		do {
			ib = (ImageBuffer) pool.poll();
			if (ib == null) {
				ib = null;
				break;
			}
		} while (ib.buffer.capacity() < capacity);

		if (ib == null) {
			ib = new ImageBuffer(capacity);
		}

		// Rewinds every plane already created, so reused planes start at their beginning.
		for (ImagePlane p : ib.planes) {
			if (p != null) {
				p.rewind();
			}
		}

		return ib;
	}

	public void release(ImageBuffer buffer)
	{
		pool.add(buffer);
	}

	public class ImageBuffer
	{
		final ByteBuffer buffer;
		final ImagePlane[] planes;

		ImageBuffer(int capacity)
		{
			buffer = ByteBuffer.allocateDirect(capacity);
			// Only the first plane exists up front and wraps the whole buffer; fillFrom creates
			// the other slots on first use.
			planes = new ImagePlane[]{
				new ImagePlane(buffer, 0, 0),
				null,
				null
			};
		}

		public ImageData fillFrom(ImageData source)
		{
			Object bytes = source.mImageData;
			if (bytes instanceof ImagePlane[]) {
				final ImagePlane[] sourcePlanes = (ImagePlane[]) bytes;
				for (int i = 0; i < sourcePlanes.length; i++) {
					// Each source plane is copied into the matching slot, creating that slot's
					// plane the first time.
					if (planes[i] == null) {
						planes[i] = new ImagePlane(sourcePlanes[i]);
					} else {
						planes[i].copy(sourcePlanes[i]);
					}
				}
				return new ImageData(planes, source);
			} else if (bytes instanceof byte[]) {
				// Bytes go in at the buffer's current position; without room, put throws
				// BufferOverflowException.
				buffer.put((byte[])bytes);
				return new ImageData(planes, source);
			} else {
				// Any other source type gives null.
				return null;
			}
		}

		public ImagePlane[] getPlanes()
		{
			return planes;
		}

		public ByteBuffer getBuffer()
		{
			return buffer;
		}
	}

}
