/*
 * Drives the app under Robolectric the way a user reaches each screen. main builds the main tab
 * activity, and tab starts a tab's activity from its TabSpec intent. funnyChild and tool click a
 * row, then start whatever activity that click requested. The other helpers read private fields by
 * reflection, query Robolectric shadows for sounds, vibration and dialogs, and assert the shared
 * Help, About and Exit menu behaviour. Every screen is built fresh from an intent, so each call
 * returns a new activity instance.
 */
package com.calnera.free.eoemusician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.main.eoeMusician;

import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: reach each screen the way the app does, from its main window. */
public final class Screens {
	private Screens() {
	}

	public static eoeMusician main() {
		// setup() runs create, start, post-create, resume and visible, so the returned screen is
		// fully shown.
		return Robolectric.buildActivity(eoeMusician.class).setup().get();
	}

	/** Starts the activity of tab i from that tab's own intent, as TabHost would. */
	public static Activity tab(int i) {
		TabHost tabs = ((TabActivity) main()).getTabHost();
		ShadowTabHost shadowTabs = shadowOf(tabs);
		// ShadowTabHost keeps its specs in a private field named tabSpecs, which is read here by
		// reflection; index i follows the order in which the tabs were added.
		List<TabHost.TabSpec> specs = ReflectionHelpers.getField(shadowTabs, "tabSpecs");
		return start(shadowOf(specs.get(i)).getContentAsIntent());
	}

	/** Taps child c of group g in the Funny tab and starts the screen it opens. */
	public static Activity funnyChild(int g, int c) {
		// Tab 2 holds the Funny list.
		Activity funny = tab(2);
		clickChild(funny, g, c);
		return follow(funny);
	}

	/** Taps row {@code row} of the Tools tab and starts the tool it opens. */
	public static Activity tool(int row) {
		// Tab 1 holds the Tools list.
		Activity tools = tab(1);
		ListView list = tools.findViewById(R.id.tools_List);
		// Position and id are both row, and the view is the row's child as currently laid out, so
		// the row must be on screen.
		list.performItemClick(list.getChildAt(row), row, row);
		return follow(tools);
	}

	public static Activity start(Intent intent) {
		try {
			// The class named by the intent's component must be an Activity on the test classpath;
			// otherwise the lookup fails and the test fails with an AssertionError.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The activity that {@code from} started last, now started itself. */
	public static Activity follow(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a later call sees the next
		// intent or null.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started", next);
		return start(next);
	}

	public static String startedClass(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Returns null when nothing was started; like follow, it consumes the intent.
		return next == null ? null : next.getComponent().getClassName();
	}

	/** Clicks child c of group g of the ExpendList that fills the activity. */
	public static void clickChild(Activity activity, int g, int c) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Assumes that the first child of the content view's first child is the
		// ExpandableListView; any other layout throws ClassCastException.
		ExpandableListView list = (ExpandableListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		list.expandGroup(g);
		// Children sit in the flat list right after their expanded group, so group g must be
		// expanded first. Example: with group 0 expanded, child (0, 2) is at flat position 3.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
		list.performItemClick(null, flat, 0);
	}

	/**
	 * Sets up {@code type} and runs {@code then} on it while its context's system services are
	 * locked, so a thread of the screen that asks for one (its AudioManager, say) waits until then.
	 */
	public static <T extends Activity> void withServicesHeld(Class<T> type, Consumer<T> then) {
		ActivityController<T> screen = Robolectric.buildActivity(type);
		// The cast to Object lets the generic field result serve as a monitor. The activity is
		// built before the lock is taken, and setup runs while the lock is held.
		synchronized ((Object) field(screen.get().getBaseContext(), "mServiceCache")) {
			then.accept(screen.setup().get());
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits (at most ten seconds) until the timer-driven loading dialog has closed. */
	public static void awaitLoaded() throws InterruptedException {
		// Takes the most recent dialog, so call this right after opening a screen that shows the
		// loading dialog and before any other dialog appears.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Each pass sleeps to let the timer thread move on, then idles the main looper so posted
		// work runs.
		for (int i = 0; i < 200 && dialog.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse("loading dialog still open", dialog.isShowing());
	}

	/** The SoundPool held in field {@code pool} of instrument (a private field of the app). */
	public static SoundPool pool(Object instrument, String pool) {
		return ReflectionHelpers.getField(instrument, pool);
	}

	public static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	public static boolean played(SoundPool pool, int raw) {
		// True if that raw resource has played at least once since the shadow was last cleared.
		return shadowOf(pool).wasResourcePlayed(raw);
	}

	/** All the text that the activity's screen shows. */
	public static String textOf(Activity activity) {
		return textOf(activity.findViewById(android.R.id.content));
	}

	private static String textOf(View view) {
		// A TextView, buttons included, adds its text and one newline, and its children are not
		// visited.
		if (view instanceof TextView)
			return ((TextView) view).getText() + "\n";
		StringBuilder text = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				text.append(textOf(((ViewGroup) view).getChildAt(i)));
		return text.toString();
	}

	public static long vibrated(Activity activity) {
		// The length of the last vibration the shadow recorded, so after a 50 ms buzz and then a
		// 1000 ms buzz it reads 1000.
		return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	public static void assertAboutShown() {
		// Checks that the latest alert dialog contains the about logo view.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.about_Logo));
	}

	/** Menu About shows the About dialog, menu Exit finishes. */
	public static void assertAboutAndExit(Activity screen) {
		shadowOf(screen).clickMenuItem(R.id.item_About);
		assertAboutShown();
		shadowOf(screen).clickMenuItem(R.id.item_Exit);
		assertTrue(screen.isFinishing());
	}

	/** Menu Help starts {@code help} for a result; that activity, started. */
	public static Activity openHelp(Activity screen, Class<?> help) {
		shadowOf(screen).clickMenuItem(R.id.item_Help);
		// Reads the next start made for a result, which also consumes it.
		Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(help.getName(), started.getComponent().getClassName());
		return start(started);
	}
}
