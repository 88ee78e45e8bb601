package unnamed;

import android.content.DialogInterface;

/**
 * The crash dialog's buttons (CrashReportDialogHandler): a sends the kept report, b drops it, c
 * sends it and every later one without asking.
 */
public final class a_2 implements DialogInterface.OnClickListener {
    public static final a_2 a = new a_2(0);
    public static final a_2 b = new a_2(1);
    public static final a_2 c = new a_2(2);

    public final int button;

    public a_2(int i) {
        this.button = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        d.g.a.c.b.a_2 report = d.g.a.c.b.a_2.kept();
        if (this.button == 1) {
            report.delete();
            return;
        }
        if (this.button == 2) {
            d.g.a.c.b.a_2.setAlwaysSend();
        }
        report.send();
    }
}
