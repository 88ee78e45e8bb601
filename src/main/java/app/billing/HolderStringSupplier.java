package app.billing;

import f.d.a.a_2;
import f.d.b.i;
import f.d.b.j;

/**
 * holder.value is read on each b() call, not at construction. A null value ends in throw null.
 */
public final class HolderStringSupplier extends j implements a_2 {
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
        i.a();
        throw null;
    }
}
