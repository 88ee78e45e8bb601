package app.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin function of no argument whose classes name its body b(), as they were compiled; invoke runs it.
 */
public abstract class Lambda0<R> extends Lambda<R> implements Function0<R> {
    protected Lambda0(int arity) {
        super(arity);
    }

    public abstract Object b();

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke() {
        return (R) b();
    }
}
