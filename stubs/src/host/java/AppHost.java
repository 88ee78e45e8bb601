// Host stand-in for the start command (not part of the app; there is no device here): under Robolectric
// it starts the app as a launcher does (TTAppActivity, with the stand-ins of stubs/ and the platform API
// stand-in running), prints what the WebView loads, every dialog shown and every script the app
// evaluates in the page, and hands each bridge URL of -Dapp.urls (separated by spaces) to the web view
// client as the page would. Run: mvn -q test -Dtest=AppHost -Dapp.urls="ninjatribes-en://device/device_info/request"
import android.app.AlertDialog;
import android.app.Dialog;

import app.testing.AppTest;
import app.testing.StartedApp;

import java.util.List;

import org.junit.Test;

public class AppHost extends AppTest {
    private int loads;
    private int dialogs;
    private int scripts;

    @Test
    public void start() {
        StartedApp app = StartedApp.start();
        System.out.println("[host] started " + app.activity().getClass().getName() + " showing "
            + app.fragment().getClass().getName() + " with " + app.webView().getClass().getName());
        print(app);
        String urls = System.getProperty("app.urls", "");
        for (String url : urls.startsWith("${") ? new String[0] : urls.trim().split("\\s+")) {
            if (!url.isEmpty()) {
                System.out.println("[host] page sends " + url);
                app.send(url);
                print(app);
            }
        }
    }

    private void print(StartedApp app) {
        List<String> loaded = app.loadedUrls();
        for (; loads < loaded.size(); loads++) {
            System.out.println("[host] WebView loads " + loaded.get(loads));
        }
        List<Dialog> shown = app.dialogs();
        for (; dialogs < shown.size(); dialogs++) {
            Dialog dialog = shown.get(dialogs);
            StringBuilder text = new StringBuilder("[host] dialog \"" + StartedApp.title(dialog) + "\"");
            if (dialog instanceof AlertDialog) {
                text.append(" \"").append(StartedApp.message((AlertDialog) dialog)).append("\" buttons:");
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    CharSequence label = StartedApp.button((AlertDialog) dialog, which);
                    if (label != null) {
                        text.append(" [").append(label).append("]");
                    }
                }
            }
            System.out.println(text);
        }
        List<String> evaluated = app.scripts();
        for (; scripts < evaluated.size(); scripts++) {
            System.out.println("[host] page evaluates " + evaluated.get(scripts).trim().replaceAll("\\s+", " "));
        }
    }
}
