// Stand-in for the Play services task (com.google.android.gms.tasks.Task), which is not served here, under the
// shrunk name and members its caller uses: d() isSuccessful, a() getException, b() getResult. The task is finished
// when made; a listener is called on the main thread, as in the library.
package d.d.a.a.l;

import android.os.Handler;
import android.os.Looper;

public class g_2<TResult> {
    private final TResult result;
    private final Exception exception;

    public g_2(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean d() {
        return exception == null;
    }

    public Exception a() {
        return exception;
    }

    public TResult b() {
        return result;
    }

    public g_2<TResult> addOnCompleteListener(c_2<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
