/*
 * Completion callback for a task carrying an InstanceIdResult, which posts the outcome to
 * NotificationHelper's token LiveData as a TokenResult. postValue may be called from any thread,
 * and observers get the value on the main thread.
 */
package app.notification;

import d.d.a.a.l.g_2;
import com.google.firebase.iid.InstanceIdResult;

import app.api.error.ServiceUnavailableException;

import kotlin.jvm.internal.Intrinsics;

public final class TokenCompleteListener<TResult> implements d.d.a.a.l.c_2<InstanceIdResult> {
    public static final TokenCompleteListener instance = new TokenCompleteListener<>();

    @Override
    public final void a(g_2<InstanceIdResult> task) {
        if (task == null) {
            Intrinsics.checkParameterIsNotNull(task, "task");
            throw null;
        }

        // When task.d() is false, a Failure wraps a ServiceUnavailableException built from
        // String.valueOf(task.a()) with code -1.
        if (!task.d()) {
            NotificationHelper.INSTANCE.getTokenLiveData().postValue(new TokenResult.Failure(new ServiceUnavailableException(String.valueOf(task.a()), -1)));
            return;
        }

        InstanceIdResult result = task.b();
        // A null result posts nothing, so observers see no update in that case.
        if (result != null) {
            TokenResult token = new TokenResult.Token(result.a);
            NotificationHelper.INSTANCE.getTokenLiveData().postValue(token);
        }

    }
}
