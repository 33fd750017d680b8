/*
 * Robolectric tests of FeedbackUtils.sendFeedbackEmail against mail apps registered by hand in the
 * shadow package manager. With no mail app, it must show an error toast and start nothing. With
 * one, it must start a send intent pinned to that package. With several, it must show a chooser
 * sheet whose tapped row starts the send. Each check takes started intents off the activity's
 * queue, one per call, so sends and reads must alternate.
 */
package com.evrelia.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.qrcorde.scan.barcode.reader.generator.R;
import com.scanner.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {

    private static final String ADDRESS = "support@feedback.example";
    /**
     * A SplashActivity driven to resumed. It is both the context handed to FeedbackUtils and the
     * recorder of the activities it starts.
     */
    private final Activity activity = Robolectric.setupActivity(SplashActivity.class);

    /**
     * Registers <package>.Compose as an activity whose app label is label, which the chooser later
     * shows.
     */
    private void addMailApp(String packageName, String label) {
        ComponentName component = new ComponentName(packageName, packageName + ".Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component)
                .applicationInfo.nonLocalizedLabel = label;
        // An app counts as a mail app only through this filter: SENDTO on the mailto scheme, plus
        // the default category that targets of implicit startActivity must declare.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private Intent nextStarted() {
        // Removes and returns the oldest recorded start, or null, so each call consumes one
        // intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void noMailAppShowsToast() {
        FeedbackUtils.sendFeedbackEmail(activity, ADDRESS, true);
        // The error string is followed directly by the reason, with no separator.
        assertEquals(activity.getString(R.string.feedback_error) + "No Email Found",
                ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void oneMailAppGetsTheMail() {
        addMailApp("org.mail.one", "Mail One");

        FeedbackUtils.sendFeedbackEmail(activity, ADDRESS, true);
        Intent sent = nextStarted();
        // Apps are found by SENDTO, yet the mail itself goes out as ACTION_SEND pinned to the one
        // app.
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.mail.one", sent.getPackage());
        assertEquals(ADDRESS, sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = sent.getStringExtra(Intent.EXTRA_TEXT);
        // Passing body as the message prints it when the check fails. The channel and version
        // lines must be adjacent and end in newlines.
        assertTrue(body, body.contains("Channel: standin\nVersion: 1.0.20190522232557\n"));
        assertEquals("[Coreader]Feedback", sent.getStringExtra(Intent.EXTRA_SUBJECT));

        FeedbackUtils.sendFeedbackEmail(activity, ADDRESS, false);
        sent = nextStarted();
        // With false, the body is an empty string rather than absent, and no subject is set at
        // all.
        assertEquals("", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sent.hasExtra(Intent.EXTRA_SUBJECT));

        // The app takes mailto: but no plain-text send: the user is told.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no activity resolves. The app registered only SENDTO, so the ACTION_SEND fails
        // here; earlier sends went through only because the check was off.
        FeedbackUtils.sendFeedbackEmail(activity, ADDRESS, true);
        // The failed start is not recorded, so the queue stays empty.
        assertNull(nextStarted());
        assertEquals(activity.getString(R.string.feedback_error) + "Email App Not Supported",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void severalMailAppsOpenChooser() {
        addMailApp("org.mail.one", "Mail One");
        addMailApp("org.mail.two", "Mail Two");

        FeedbackUtils.sendFeedbackEmail(activity, ADDRESS, true);
        // With two apps, nothing starts until a row is picked.
        assertNull(nextStarted());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // RecyclerView creates its rows only in a layout pass, so one is forced here. measure(0,
        // 0) passes UNSPECIFIED specs, and 800 by 400 leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 800, 400);
        assertEquals(2, list.getChildCount());
        // The test expects rows in registration order, so the first row is the first app added.
        assertEquals("Mail One", ((TextView) list.getChildAt(0).findViewById(R.id.appName)).getText().toString());

        list.getChildAt(1).performClick();
        // Runs the tasks the click posted to the main looper, so the start and the dismissal are
        // done before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("org.mail.two", nextStarted().getPackage());
        assertFalse(sheet.isShowing());
    }
}
