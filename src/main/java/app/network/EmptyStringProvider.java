package app.network;

public final class EmptyStringProvider extends f.d.b.j implements f.d.a.a_2 {
    public static final EmptyStringProvider instance = new EmptyStringProvider();

    public EmptyStringProvider() {
        super(0);
    }

    @Override
    public Object b() {
        // Always yields the empty string; every call returns the same literal.
        return "";
    }
}
