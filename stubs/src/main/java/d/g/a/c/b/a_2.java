// Stand-in for the crash reporter SDK's crash report (the SDK and its server are not served here).
// install(context, listener) keeps the report of an uncaught crash in the app's files dir
// (crash_report.txt); on the next start it asks the listener a() about a kept report, or sends it at
// once when "always send" was chosen. Sending calls the listener's b(report), then a(report) or
// a(report, exception); a sent report moves to files/crash_reports_sent/ (the stand-in's server).
package d.g.a.c.b;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public final class a_2 {
    private static Context context;
    private static d.g.a.c.a_2 listener;
    private static boolean handlerInstalled;

    public final File file;

    private a_2(File file) {
        this.file = file;
    }

    public static void install(Context appContext, d.g.a.c.a_2 crashListener) {
        context = appContext.getApplicationContext();
        listener = crashListener;
        if (!handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    keep(e);
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    }
                }
            });
        }
        a_2 report = kept();
        if (report != null) {
            if (context.getSharedPreferences("crash_reporter", Context.MODE_PRIVATE).getBoolean("always_send", false)) {
                report.send();
            } else {
                listener.a();
            }
        }
    }

    /** The report kept from an earlier run, or null. */
    public static a_2 kept() {
        File file = new File(context.getFilesDir(), "crash_report.txt");
        return file.exists() ? new a_2(file) : null;
    }

    /** From now on kept reports are sent without asking. */
    public static void setAlwaysSend() {
        context.getSharedPreferences("crash_reporter", Context.MODE_PRIVATE).edit().putBoolean("always_send", true).apply();
    }

    static void keep(Throwable e) {
        try (PrintStream out = new PrintStream(new FileOutputStream(new File(context.getFilesDir(), "crash_report.txt")))) {
            e.printStackTrace(out);
        } catch (IOException ignored) {
            // Nothing to keep then.
        }
    }

    public void send() {
        listener.b(this);
        File sent = new File(context.getFilesDir(), "crash_reports_sent");
        if ((sent.isDirectory() || sent.mkdirs()) && file.renameTo(new File(sent, "report-" + sent.list().length + ".txt"))) {
            listener.a(this);
        } else {
            listener.a(this, new IOException("could not send " + file));
        }
    }

    /** Drops the report unsent. */
    public void delete() {
        file.delete();
    }
}
