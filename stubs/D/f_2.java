// Stand-in for ExoPlayer's FormatHolder (obfuscated as D.f_2): what a renderer hands the sample
// stream to receive a format; nothing of it is called.
package D;

public final class f_2 {
}
