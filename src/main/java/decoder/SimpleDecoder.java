package decoder;

import app.dispatch.DispatchHolder;

import b3.e_2;
import b3.h_2;
import b3.i_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import o2.g;

/**
 * Decoder with a fixed pool of 10 input and 2 output buffers. Queued input is decoded in timestamp
 * order, but only up to the current playback position.
 */
public abstract class SimpleDecoder implements e_2 {

  public final PriorityQueue<PrioritizedBuffer> queuedInputBuffers;
  public final ArrayDeque<i_2> availableOutputBuffers;
  public final ArrayDeque<PrioritizedBuffer> availableInputBuffers;

  public PrioritizedBuffer currentInputBuffer;
  public long nextSequenceNumber;
  public long playbackPositionUs;

  public SimpleDecoder() {
    availableInputBuffers = new ArrayDeque<>();
    // The input pool never grows; once all 10 buffers are held or queued, dequeueInputBuffer
    // returns null.
    for (int i = 0; i < 10; i++) {
      availableInputBuffers.add(new PrioritizedBuffer());
    }
    availableOutputBuffers = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      // Each output buffer gets its own releaser bound to this decoder; calling j() on the buffer
      // hands it to that releaser.
      DispatchHolder owner = new DispatchHolder(5, this);
      ReleasableOutputBuffer outputBuffer = new ReleasableOutputBuffer(0);
      outputBuffer.releaser = owner;
      availableOutputBuffers.add(outputBuffer);
    }
    queuedInputBuffers = new PriorityQueue<>();
  }

  /**
   * Updates the playback position up to which queued input buffers are decoded.
   *
   * @param updateUs The updated playback position, in microseconds.
   */
  @Override
  public final void a(long updateUs) {
    playbackPositionUs = updateUs;
  }

  @Override
  public i_2 dequeueOutputBuffer() {
    // With no free output buffer nothing can be emitted, so queued input is left untouched until
    // one is released.
    if (availableOutputBuffers.isEmpty()) {
      return null;
    }
    while (!queuedInputBuffers.isEmpty()) {
      PrioritizedBuffer inputBuffer = queuedInputBuffers.peek();
      // The queue head has the earliest timestamp, so once it is past the playback position no
      // later buffer is due either.
      if (inputBuffer.n > playbackPositionUs) {
        break;
      }
      inputBuffer = queuedInputBuffers.poll();
      // Flag 4 marks the end of the stream.
      if (inputBuffer.f(4)) {
        // Decoding stops here; the output carries flag 4 and the input goes back to the pool.
        i_2 outputBuffer = availableOutputBuffers.pollFirst();
        outputBuffer.c(4);
        inputBuffer.d();
        availableInputBuffers.add(inputBuffer);
        return outputBuffer;
      }
      decodeInputBuffer(inputBuffer);
      if (hasDecodeError()) {
        F1.e_2 decodeException = createDecodeException();
        i_2 outputBuffer = availableOutputBuffers.pollFirst();
        // When createDecodeException content is emitted, the output takes the input's timestamp in
        // both k and n.
        outputBuffer.k = inputBuffer.n;
        outputBuffer.m = decodeException;
        outputBuffer.n = inputBuffer.n;
        inputBuffer.d();
        availableInputBuffers.add(inputBuffer);
        return outputBuffer;
      }
      // Decoding produced nothing to emit, so the input is recycled and the next due buffer is
      // tried.
      inputBuffer.d();
      availableInputBuffers.add(inputBuffer);
    }
    return null;
  }

  @Override
  public final Object dequeueInputBuffer() {
    // Only one input buffer may be held at a time; it must be queued or flushed before another is
    // taken.
    o3.a_2.f(currentInputBuffer == null);
    if (availableInputBuffers.isEmpty()) {
      return null;
    } else {
      currentInputBuffer = availableInputBuffers.pollFirst();
      return currentInputBuffer;
    }
  }

  /** Creates the content attached to the output buffer that is returned next. */
  public abstract F1.e_2 createDecodeException();

  /**
   * Decodes a queued input buffer.
   *
   * @param inputBuffer The buffer to decode.
   */
  public abstract void decodeInputBuffer(PrioritizedBuffer inputBuffer);

  /** Returns whether decoding produced output that should be emitted. */
  public abstract boolean hasDecodeError();

  @Override
  public void flush() {
    // Sequence numbers restart at 0. Queued and held input returns to the pool, while output
    // buffers already handed out are not reclaimed.
    nextSequenceNumber = 0;
    playbackPositionUs = 0;
    while (!queuedInputBuffers.isEmpty()) {
      PrioritizedBuffer inputBuffer = queuedInputBuffers.poll();
      inputBuffer.d();
      availableInputBuffers.add(inputBuffer);
    }
    if (currentInputBuffer != null) {
      currentInputBuffer.d();
      availableInputBuffers.add(currentInputBuffer);
      currentInputBuffer = null;
    }
  }

  @Override
  public void release() {}

  @Override
  public final void queueInputBuffer(Object inputBuffer) {
    PrioritizedBuffer inputBuffer_ = (PrioritizedBuffer) inputBuffer;
    o3.a_2.c(inputBuffer_ == currentInputBuffer);
    // Buffers with the Integer.MIN_VALUE flag go straight back to the pool and are never decoded.
    if (inputBuffer_.f(Integer.MIN_VALUE)) {
      inputBuffer_.d();
      availableInputBuffers.add(inputBuffer_);
    } else {
      // Assigned only when queued, so equal-timestamp buffers come out in the order they were
      // queued.
      inputBuffer_.sequenceNumber = nextSequenceNumber++;
      queuedInputBuffers.add(inputBuffer_);
    }
    currentInputBuffer = null;
  }

  /** An output buffer that hands itself back to its releaser when released. */
  public static final class ReleasableOutputBuffer extends i_2 {

    public g.a_2<ReleasableOutputBuffer> releaser;

    public ReleasableOutputBuffer(int i) {}

    @Override
    public final void j() {
      releaser.f(this);
    }
  }

  /**
   * An input buffer ordered by timestamp and then by queueing order, with end-of-stream buffers
   * placed last.
   */
  public static final class PrioritizedBuffer extends h_2
      implements Comparable<PrioritizedBuffer> {

    /**
     * The sequence number, which is used to ensure that buffer comparison is stable. A buffer with
     * a lower sequence number will have higher priority.
     */
    public long sequenceNumber;

    @Override
    public int compareTo(PrioritizedBuffer other) {
      // A buffer with flag 4 sorts after every other buffer, whatever its timestamp.
      if (f(4) != other.f(4)) {
        return f(4) ? 1 : -1;
      }
      // Example: two buffers at n = 100 with sequence numbers 3 and 5 compare as -1, so the one
      // queued first is polled first.
      long timeDifferenceUs = n - other.n;
      if (timeDifferenceUs == 0) {
        timeDifferenceUs = sequenceNumber - other.sequenceNumber;
        if (timeDifferenceUs == 0) {
          return 0;
        }
      }
      return timeDifferenceUs > 0 ? 1 : -1;
    }
  }
}
