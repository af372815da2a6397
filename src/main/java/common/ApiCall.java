package common;

/** One request to the cast service: its name and argument. */
public final class ApiCall {
    public final String name;
    public final Object argument;

    public ApiCall(String name, Object argument) {
        this.name = name;
        this.argument = argument;
    }
}
