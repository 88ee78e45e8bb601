package app.network;

public final class EmptyStringProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final EmptyStringProvider instance = new EmptyStringProvider();

    public EmptyStringProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        // Always yields the empty string; every call returns the same literal.
        return "";
    }
}
