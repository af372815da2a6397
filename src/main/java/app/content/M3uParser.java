package app.content;
public final class M3uParser {
    public enum Key { X }
}
