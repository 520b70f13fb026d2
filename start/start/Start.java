/*
 * Runs the app without a device. main starts a StubServer, passes its URL through a system
 * property and runs Launch under JUnitCore. Robolectric builds Launch.App, which stores that URL
 * before the normal start-up. openLauncher then starts the manifest's launcher activity and walks
 * its views, and those of any showing dialog, printing their texts.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbeto.GlobalConstants;
import com.belbeto.util.ContextUtil;
import com.obreno.BaseApplication;
import com.obreno.baselib.utils.Preferences;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Starts the backend stand-in on this machine, points the app at it through its own "ip" setting
 * and the OSS setting, lets Robolectric create BaseApplication and open the manifest's launcher
 * screen, prints the texts that screen shows, then ends.
 */
public class Start {
    public static void main(String[] args) {
        StubServer server = StubServer.start(0);
        // The app runs in Robolectric's own class loader: the address crosses as a property.
        System.setProperty("start.baseUrl", server.baseUrl());
        // Failures are printed as traces rather than thrown. The server is stopped before
        // System.exit, whose status is 0 only if the run fully passed.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = Launch.App.class)
    public static class Launch {
        public static class App extends BaseApplication {
            @Override
            public void onCreate() {
                // This is null if Launch runs without main having set the property, and then the
                // substring below throws.
                String baseUrl = System.getProperty("start.baseUrl");
                ContextUtil.setContext(this);
                Preferences.saveString("ip", baseUrl, Preferences.getSharedPreferences());
                GlobalConstants.OSS_ENDPOINT = baseUrl.substring(0, baseUrl.length() - 1);
                // Called last, so BaseApplication's own start-up already finds the ip setting and
                // the OSS endpoint.
                super.onCreate();
            }
        }

        @Test
        public void openLauncher() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // get(0) takes the first matching activity and throws if the manifest declares no
            // launcher.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before printing.
            Activity activity = Robolectric.buildActivity(type, main).setup().get();
            System.out.println("App at " + GlobalConstants.BASE_URL + ", launcher " + type.getSimpleName() + " shows:");
            print(activity.getWindow().getDecorView());
            // The latest dialog Robolectric saw created; it is printed only while it still shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("and over it a dialog:");
                print(dialog.getWindow().getDecorView());
            }
        }

        private static void print(View view) {
            // A hidden or gone view is skipped together with its whole subtree.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Any TextView subclass counts, so buttons and edit fields print too; empty texts are
            // left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
