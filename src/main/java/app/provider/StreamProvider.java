package app.provider;

public class StreamProvider {
}
