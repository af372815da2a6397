// Stand-in for media3's BaseRenderer (obfuscated as L1.G_2): a renderer over one sample stream (o)
// that it reads through n.p. Nothing is extracted here, so reading finds the stream at its end.
package L1;

public abstract class G_2 {
    /** What samples are read through: the renderer itself here. */
    public final G_2 n = this;
    /** The sample stream. */
    public final Object o;

    protected G_2(Object sampleStream) {
        this.o = sampleStream;
    }

    /** Reads the next sample of stream into buffer; -1 is the end of the stream. */
    public int p(Object stream, long positionUs, Object formatHolder, E_2 buffer) {
        return -1;
    }

    /** The position up to which samples have been read (-3: all of them). */
    public abstract long c();

    /** Whether the renderer has rendered everything. */
    public abstract boolean h();

    /** Whether the renderer is ready to render. */
    public abstract boolean i();

    /** Called when the renderer is disabled. */
    public void k() {
    }

    /** Renders what is due at positionUs. */
    public abstract void q(long positionUs, long elapsedRealtimeUs, boolean ready) throws i_2;

    /** Whether the renderer can render the format. */
    public abstract boolean r(C_2 format);

    /** Called when the position is reset to positionUs. */
    public abstract void s(long positionUs);
}
