/*
 * Robolectric tests of the MainApplication that Robolectric creates and starts before each test.
 * Through ShadowLog messages and SDK state, they check what a start in the main process does: it
 * initialises the consent wrapper, hands the app itself to the SDK as its config, sets the
 * notification icon and the exit fragment provider, and leaves the app flag false. A start whose
 * pid maps to another process name does none of this. The assertions read the SDK's logs and
 * static fields, so the order of clearing logs and calling onCreate matters.
 */
package com.evrelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

import com.cootek.business.bbase;
import com.cootek.business.config.IBConfig;
import com.evrelia.common.app.ShortcutAssist;
import com.qrcorde.scan.barcode.reader.generator.R;
import com.scanner.fragment.ExitProgressFragment;
import com.scanner.prefs.AppPrefs;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * Robolectric builds this from the manifest's application class and has already run its
     * onCreate once; the cast fails if the manifest names another class.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * True when any message logged under the tag equals msg exactly. Entries pile up over the
     * test, so a repeated start adds entries rather than replacing them.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void mainProcessStartInitialisesConsentSdkAndPrefs() {
        // Nothing in this test has called onCreate yet, so these three checks read what
        // Robolectric's own start of the app left behind.
        assertTrue(logged("GdprWrapper", "init debugMode=false"));
        // The application object itself is the config the SDK keeps, so the app must implement
        // IBConfig and pass itself in.
        assertEquals(app, bbase.ibc());
        // The expected text is built the way the SDK logs it: the launcher mipmap's int id
        // appended to the message.
        assertTrue(logged("bbase", "setNotificationIcon " + R.mipmap.ic_launcher));

        AppPrefs.setFlag(true);
        // Matching by value avoids naming the key. apply() updates the in-memory map at once, and
        // the same name returns the same preferences object, so the write shows without waiting.
        assertTrue(app.getSharedPreferences("sp_common", Context.MODE_PRIVATE).getAll().containsValue(true));
        // A second main-process start must leave the flag reading false even though it was just
        // set true.
        app.onCreate();
        assertFalse(AppPrefs.getFlag());
    }

    @Test
    public void otherProcessSkipsAllInit() {
        AppPrefs.setFlag(true);
        // Cleared so that only logs from the onCreate below are judged, not those from
        // Robolectric's start.
        ShadowLog.clear();
        // This pid now reports a ":daemon" process name, so a pid-based process-name lookup during
        // onCreate sees a process other than the main one.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":daemon", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));

        app.onCreate();

        // The flag still reads true and both tags are silent, which shows onCreate returned before
        // any init step.
        assertTrue(AppPrefs.getFlag());
        assertTrue(ShadowLog.getLogsForTag("GdprWrapper").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("bbase").isEmpty());
    }

    @Test
    public void sdkReadsTheAppConfig() {
        // Reads the config the app registered at startup, which the first test shows is the app
        // object itself.
        IBConfig config = bbase.ibc();
        assertEquals("QR Scanner", config.getAppName());
        assertTrue(config.getIconAssist() instanceof ShortcutAssist);
        assertEquals("https://docs.example/privacy-policy", config.getPrivacyPolicyURL().getEEA());
        assertEquals("https://docs.example/user-agreement", config.getUserAgreementURL().getUS());
    }

    @Test
    public void exitScreenShowsProgressFragment() throws Exception {
        // exitFragmentProvider is private and static in bbase, so it is read by reflection with a
        // null receiver. It holds whatever provider the app registered during its start.
        Field field = bbase.class.getDeclaredField("exitFragmentProvider");
        field.setAccessible(true);
        Fragment fragment = ((bbase.ExitFragmentProvider) field.get(null)).newFragment();
        assertTrue(fragment instanceof ExitProgressFragment);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously to the activity's content root, so its
        // view exists and sits in a window when checked. isShown needs the view and all its
        // ancestors visible and attached.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.getView() instanceof ProgressBar);
        assertTrue(fragment.getView().isShown());
    }
}
