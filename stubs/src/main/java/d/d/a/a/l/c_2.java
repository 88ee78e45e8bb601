// Stand-in for the Play services task listener (com.google.android.gms.tasks.OnCompleteListener), which is not served
// here, under the shrunk name its caller uses: a() onComplete.
package d.d.a.a.l;

public interface c_2<TResult> {
    void a(g_2<TResult> task);
}
