/*
 * Robolectric tests for the tabbed main window and the screens its tabs launch. The first test
 * checks the five tab specs, the loading dialog that closes itself and every options-menu item.
 * The other two click each Home button and each Funny child and compare the class of the activity
 * started next. Home buttons start their screen only after a delay, so that test polls for it
 * instead of reading it at once.
 */
package com.calnera.free.eoemusician.main;

import static com.calnera.free.eoemusician.Screens.clickChild;
import static com.calnera.free.eoemusician.Screens.idle;
import static com.calnera.free.eoemusician.Screens.main;
import static com.calnera.free.eoemusician.Screens.startedClass;
import static com.calnera.free.eoemusician.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.WindowManagerGlobal;
import android.widget.TabHost;

import com.calnera.free.eoemusician.funny.DrumPoint;
import com.calnera.free.eoemusician.funny.Funny;
import com.calnera.free.eoemusician.funny.GravityDrum;
import com.calnera.free.eoemusician.funny.GuitarPlayer;
import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.funny.ProfessionalDrum;
import com.calnera.free.eoemusician.home.Home;
import com.calnera.free.eoemusician.musicpro.MusicPro;
import com.calnera.free.eoemusician.teach.Teach;
import com.calnera.free.eoemusician.tools.ChordsSearcher;
import com.calnera.free.eoemusician.tools.GuitarTuner;
import com.calnera.free.eoemusician.tools.RhythmBeaterTool;
import com.calnera.free.eoemusician.tools.ScaleSearcher;
import com.calnera.free.eoemusician.tools.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

	@Test
	public void mainWindowHasFiveTabsAndItsMenuWorks() throws Exception {
		eoeMusician main = main();
		TabHost tabs = main.getTabHost();
		String[] labels = { "Home", "Tools", "Funny", "Teach", "MusicPro" };
		Class<?>[] screens = { Home.class, Tools.class, Funny.class, Teach.class, MusicPro.class };
		// Tags and indicator labels are the same strings, so one array serves both getSpecByTag
		// and the label check; index i pairs a label with its screen class.
		for (int i = 0; i < 5; i++) {
			TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(labels[i]);
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(screens[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}

		// The latest dialog right after main() is the one the main window shows while starting,
		// and it must be showing before the timed wait below.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// a second main window, left at once: its windows go, as a device removes them
		Activity left = Robolectric.buildActivity(eoeMusician.class).setup().pause().stop().destroy().get();
		WindowManagerGlobal.getInstance().closeAll(left.getActivityToken(), "eoeMusician", "Activity");
		// A real-time sleep past five seconds, followed by idle() to run whatever was posted to
		// the main looper meanwhile; the closed-dialog check relies on both.
		Thread.sleep(5300);
		idle();
		assertFalse("the loading dialog closes by itself", loading.isShowing());

		// Help titles follow the current tab: Home is current after start, and switching to Teach
		// changes both the title and the message.
		shadowOf(main).clickMenuItem(R.id.item_Help);
		assertEquals("About Home", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		tabs.setCurrentTabByTag("Teach");
		shadowOf(main).clickMenuItem(R.id.item_Help);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About Teach", shadowOf(help).getTitle());
		assertEquals(main.getString(R.string.teaching_info), shadowOf(help).getMessage());

		shadowOf(main).clickMenuItem(R.id.item_About);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.about_Logo));

		shadowOf(main).clickMenuItem(R.id.item_MoreAPPs);
		// getNextStartedActivity removes the intent from the shadow's queue, so it is read exactly
		// once here.
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=eoe", more.getDataString());

		shadowOf(main).clickMenuItem(R.id.item_Exit);
		assertTrue(main.isFinishing());
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		Activity home = tab(0);
		int[] buttons = { R.id.homeToGuitar, R.id.homeToDrum, R.id.homeToPaino, R.id.homeToTuner,
				R.id.homeToChordor, R.id.homeToScaler, R.id.homeToRhythmer };
		Class<?>[] screens = { GuitarPlayer.class, ProfessionalDrum.class, PianoBar.class,
				GuitarTuner.class, ChordsSearcher.class, ScaleSearcher.class, RhythmBeaterTool.class };
		// Buttons and screens are paired by index, and each click is checked twice: nothing has
		// started right away, then the expected class appears.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals("not before the delay", null, startedClass(home));
			String started = null;
			// Up to 60 polls of 50 ms each, so a start later than about three seconds leaves
			// started null and fails; the loop stops at the first class found.
			for (int wait = 0; wait < 60 && started == null; wait++) {
				Thread.sleep(50);
				started = startedClass(home);
			}
			assertEquals(screens[i].getName(), started);
		}
	}

	@Test
	public void funnyChildrenOpenTheirScreens() {
		Activity funny = tab(2);
		// Each pair is {group, child} in the Funny tab's list, matched by index with screens:
		// group 0 holds the three drums, group 1 the guitar and group 2 the piano.
		int[][] children = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 1, 0 }, { 2, 0 } };
		Class<?>[] screens = { ProfessionalDrum.class, GravityDrum.class, DrumPoint.class,
				GuitarPlayer.class, PianoBar.class };
		for (int i = 0; i < children.length; i++) {
			clickChild(funny, children[i][0], children[i][1]);
			assertEquals(screens[i].getName(), startedClass(funny));
		}
	}
}
