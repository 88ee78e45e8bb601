/*
 * Hands out the holder's current value each time b() runs, reading it at call time, and throws a
 * NullPointerException if value is null at that moment.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import app.support.Lambda0;

public final class HolderStringSupplier extends Lambda0 {
    public final StringHolder holder;

    public HolderStringSupplier(StringHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object b() {
        String str = this.holder.value;
        if (str != null) {
            return str;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
