/*
 * Recycles a fixed set of frames through two queues. The producer side obtains an idle frame from
 * ready and submits it to returned. The consumer side takes or peeks at returned and recycles
 * frames back to ready.
 */
package com.talbemex;

import java.util.concurrent.LinkedBlockingQueue;

public class FramePool {
  private final LinkedBlockingQueue ready = new LinkedBlockingQueue();
  private final LinkedBlockingQueue returned = new LinkedBlockingQueue();
  private final Producer producer = new Producer();
  private final Consumer2 consumer = new Consumer2();
  private final int size;

  public FramePool(int size, FrameFactory factory) {
    this.size = size;
    for (int i = 0; i < size; i++) {
      // Every frame is made here; none are created later.
      ready.add(factory.createFrame());
    }
  }

  public Producer getProducer() {
    return producer;
  }

  public Consumer2 getConsumer() {
    return consumer;
  }

  /**
   * Moves all returned frames back to the ready pool
   */
  public void moveReturnedToReady() {
    returned.drainTo(ready);
  }

  public class Producer {
    public Frame obtain() {
      // Returns null without waiting once ready is empty.
      return (Frame) ready.poll();
    }

    public void submit(Frame frame) {
      returned.add(frame);
    }
  }

  public class Consumer2 {
    public Frame take() throws InterruptedException {
      return (Frame) returned.take();
    }

    public Frame peek() {
      return (Frame) returned.peek();
    }

    public void recycle(Frame frame) {
      ready.add(frame);
    }
  }
}
