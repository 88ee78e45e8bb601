package app.support;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function of two arguments whose classes name its body a(x, y), as they were compiled; invoke runs it.
 */
public abstract class Lambda2<P1, P2, R> extends Lambda<R> implements Function2<P1, P2, R> {
    protected Lambda2(int arity) {
        super(arity);
    }

    public abstract Object a(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke(P1 p1, P2 p2) {
        return (R) a(p1, p2);
    }
}
