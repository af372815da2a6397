/*
 * Subclass of G_2 that reads samples from a stream into a single input buffer and decodes each one
 * with the decoder. Each decoded result is handed to the listener once the position passed to q
 * reaches the sample's time. Delivery goes through a Handler on the given looper, or directly when
 * no looper is given. Only one decoded sample is held at a time, and k and s clear it.
 */
package app.loader;

import D.f_2;

import H0.d_2;

import L1.C_2;
import L1.E_2;
import L1.G_2;
import L1.i_2;

import Z1.o_2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.Objects;

public final class SampleLoader<T> extends G_2 implements Handler.Callback {
    /**
     * The decoded sample is held until its time arrives. While it is non-null, q reads nothing
     * new.
     */
    public T decodedSample;
    public final d_2 decoder;
    public boolean endOfStream;
    public final Handler handler;
    public final ResultListener<T> listener;
    public final f_2 formatHolder = new f_2();
    public final E_2 inputBuffer = new E_2(1);
    public long bufferTimeUs;

    public interface ResultListener<T> {
        void onResult(T result);
    }

    public SampleLoader(o_2 sampleStream, d_2 decoder, ResultListener<T> listener, Looper callbackLooper) {
        super(sampleStream);
        this.decoder = decoder;
        this.listener = Objects.requireNonNull(listener);
        // With a null looper, the listener is called on whichever thread runs q.
        this.handler = callbackLooper == null ? null : new Handler(callbackLooper, this);
    }

    @Override
    public final long c() {
        return -3L;
    }

    @Override
    public final boolean h() {
        return this.endOfStream;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        // Only messages with what == 0 carry a result, and only q posts those.
        if (msg.what != 0) {
            return false;
        }
        this.listener.onResult((T) msg.obj);
        return true;
    }

    @Override
    public final boolean i() {
        return true;
    }

    @Override
    public final void k() {
        this.decodedSample = null;
        super.k();
    }

    @Override
    public final void q(long positionUs, long elapsedUs, boolean ready) throws i_2 {
        int result;
        // Reading happens only when nothing is held and the stream hasn't ended, so a pending
        // sample blocks further reads.
        if (!this.endOfStream && this.decodedSample == null) {
            E_2 buffer = this.inputBuffer;
            buffer.a();
            result = n.p(o, positionUs, this.formatHolder, buffer);
            // -3: a sample was read into the buffer, -1: the stream has ended
            if (result == -3) {
                this.bufferTimeUs = buffer.e;
                try {
                    this.decodedSample = (T) this.decoder.n(buffer.b.array(), buffer.c);
                } catch (IOException e) {
                    throw new i_2(e);
                }
            } else if (result == -1) {
                this.endOfStream = true;
            }
        }
        T sample = this.decodedSample;
        // If bufferTimeUs is 2_000_000 and positionUs is 1_500_000, the sample stays held for a
        // later call. At 2_000_000 it is delivered.
        if (sample == null || this.bufferTimeUs > positionUs) {
            return;
        }
        if (this.handler != null) {
            this.handler.obtainMessage(0, sample).sendToTarget();
        } else {
            this.listener.onResult(sample);
        }
        // Clearing the held sample lets the next call read the following sample.
        this.decodedSample = null;
    }

    @Override
    public final boolean r(C_2 format) {
        return this.decoder.c(format.k);
    }

    @Override
    public final void s(long positionUs) {
        // Clears endOfStream so reading resumes from the new position, and drops any sample held
        // from before.
        this.decodedSample = null;
        this.endOfStream = false;
    }
}
