// Stand-in for the crash reporter SDK's dialog listener (the SDK is not served here): the app's
// CrashReportDialogHandler extends it. d.g.a.c.b.a_2 calls it.
package d.g.a.c;

public abstract class a_2 {
    /** A report of a crash of an earlier run is kept: ask the user (true when asked). */
    public abstract boolean a();

    /** Before the report is sent. */
    public abstract void b(d.g.a.c.b.a_2 report);

    /** The report was sent. */
    public abstract void a(d.g.a.c.b.a_2 report);

    /** Sending the report failed. */
    public abstract void a(d.g.a.c.b.a_2 report, Exception exc);
}
