package app.notification;

import d.d.a.a.l.g_2;
import d.d.c.d.W;

import app.api.error.ServiceUnavailableException;

public final class TokenCompleteListener<TResult> implements d.d.a.a.l.c_2<d.d.c.d.a_2> {
    public static final TokenCompleteListener instance = new TokenCompleteListener<>();

    @Override
    public final void a(g_2<d.d.c.d.a_2> task) {
        if (task == null) {
            f.d.b.i.a("task");
            throw null;
        }

        // A failed task posts a Failure with code -1 and returns.
        if (!task.d()) {
            NotificationHelper.instance.getTokenData().a(new TokenResult.Failure(new ServiceUnavailableException(String.valueOf(task.a()), -1)));
            return;
        }

        d.d.c.d.a_2 result = task.b();
        // A successful task whose result is null posts nothing.
        if (result != null) {
            TokenResult token = new TokenResult.Token(((W) result).a);
            NotificationHelper.instance.getTokenData().a(token);
        }

    }
}
