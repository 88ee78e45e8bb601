package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function of one argument whose classes name its body a(x), as they were compiled; invoke runs it.
 */
public abstract class Lambda1<P1, R> extends Lambda<R> implements Function1<P1, R> {
    protected Lambda1(int arity) {
        super(arity);
    }

    public abstract Object a(Object p1);

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke(P1 p1) {
        return (R) a(p1);
    }
}
