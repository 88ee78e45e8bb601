package app.push.dialog;

import f.d.a.a_2;
import f.d.b.i;
import f.r;

/**
 * Adapts a zero-argument action to Runnable; each run calls b exactly once.
 */
public final class ActionRunnable implements Runnable {
    public final a_2<r> action;

    public ActionRunnable(a_2<r> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        i.a(this.action.b(), "invoke(...)");
    }
}
