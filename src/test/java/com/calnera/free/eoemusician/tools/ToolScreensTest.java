/*
 * Robolectric tests for three tool screens: the guitar tuner, the chord finder and the metronome,
 * each opened by tool(n) with its index in the Tools list. Much of each screen's setup and
 * playback happens over time, so the tests poll private fields and pools in bounded sleep loops
 * instead of expecting results at once. Sound is checked through the shadow SoundPool's played
 * resources. The metronome test also uses StreamsSoundPool stream ids and collects exceptions
 * thrown on other threads.
 */
package com.calnera.free.eoemusician.tools;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.awaitLoaded;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.idle;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static com.calnera.free.eoemusician.Screens.tool;
import static com.calnera.free.eoemusician.Screens.vibrated;
import static com.calnera.free.eoemusician.Screens.withServicesHeld;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.graphics.drawable.AnimationDrawable;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.calnera.free.eoemusician.StreamsSoundPool;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.Chords;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

	/**
	 * Polls a private field until it is non-null, at most 200 × 20 ms ≈ 4 s. If the field stays
	 * unset it returns null instead of failing, so a later step is what fails.
	 */
	private static <T> T await(Object owner, String name) throws InterruptedException {
		for (int i = 0; i < 200 && field(owner, name) == null; i++)
			Thread.sleep(20);
		return field(owner, name);
	}

	@Test
	public void tunerPlaysEachStringAndStrums() throws Exception {
		Activity tuner = tool(3);
		// a tap while the tuner is still being built
		withServicesHeld(GuitarTuner.class, early -> early.findViewById(R.id.c_string01).performClick());
		// guitarTuner is set some time after the screen opens, so await polls for it before its
		// TunerSound pool is read.
		SoundPool pool = pool(await(tuner, "guitarTuner"), "TunerSound");
		int[] strings = { R.id.c_string01, R.id.c_string02, R.id.c_string03, R.id.c_string04, R.id.c_string05, R.id.c_string06 };
		int[] notes = { R.id.tuner_noteHE, R.id.tuner_noteB, R.id.tuner_noteG, R.id.tuner_noteD, R.id.tuner_noteA, R.id.tuner_noteLE };
		int[] sounds = { R.raw.guitar_one_string0, R.raw.guitar_two_string0, R.raw.guitar_three_string0,
				R.raw.guitar_four_string0, R.raw.guitar_five_string0, R.raw.guitar_six_string0 };
		// For string s, both the string image and its note label must play the same sample and
		// restart that string's animation. The animation is stopped before each click, so
		// isRunning proves that the click started it.
		for (int s = 0; s < 6; s++) {
			for (int button : new int[] { strings[s], notes[s] }) {
				shadowOf(pool).clearPlayed();
				View string = tuner.findViewById(strings[s]);
				((AnimationDrawable) string.getBackground()).stop();
				tuner.findViewById(button).performClick();
				assertTrue(played(pool, sounds[s]));
				assertTrue(((AnimationDrawable) string.getBackground()).isRunning());
			}
		}
		View strum = tuner.findViewById(R.id.ImageView_BA);
		long t = SystemClock.uptimeMillis();
		// Each pair is {start y, end y} at x = 100; {300, 40} is paired with guitar_string_down
		// and {40, 300} with guitar_string_up.
		float[][] flings = { { 300, 40 }, { 40, 300 } };
		int[] strums = { R.raw.guitar_string_down, R.raw.guitar_string_up };
		for (int f = 0; f < 2; f++) {
			strum.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, flings[f][0], 0));
			// A move 10 ms after the down and an up 10 ms later make a quick three-event gesture;
			// for f = 0 the move passes y = (300 + 40) / 2 = 170.
			strum.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (flings[f][0] + flings[f][1]) / 2, 0));
			strum.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, flings[f][1], 0));
			assertTrue("fling " + f, played(pool, strums[f]));
		}
		assertAboutAndExit(tuner);
	}

	@Test
	public void chordFinderShowsAndPlaysTheChordsOfC() throws Exception {
		Activity finder = tool(1);
		// The finder shows a key chooser on opening. Item 2 is a paid key, so it shows the Buy
		// toast, vibrates for 1000 ms and leaves tune at C, while item 0 (C) shows no toast.
		AlertDialog keys = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(keys.isShowing());
		assertEquals(finder.getString(R.string.PleaseChoice), shadowOf(keys).getTitle());
		shadowOf(keys).clickOnItem(2);
		assertEquals(finder.getString(R.string.Buy), ShadowToast.getTextOfLatestToast());
		assertEquals(1000, vibrated(finder));
		assertEquals("C", field(finder, "tune"));
		ShadowToast.reset();
		shadowOf(keys).clickOnItem(0);
		assertEquals("C is free", 0, ShadowToast.shownToastCount());
		assertEquals("C", field(finder, "tune"));

		new Chords(finder).playChords(7, 0, 7); // at once, while its samples still load
		// the first chord plays on opening, before a thread could have built Chords
		withServicesHeld(ChordsSearcher.class, early -> {
		});
		Object chords = field(finder, "myChords");
		SoundPool pool = pool(chords, "CchordSound");
		int[] sounds = field(chords, "C_chords");
		ImageView[] cells = field(finder, "chords");
		// The map fills as samples load. Polling stops at seven entries, one per chord toggle, or
		// after about 4 s.
		Map<Integer, Integer> loaded = field(chords, "CsoundPoolMap");
		for (int i = 0; i < 200 && size(chords, loaded) < 7; i++)
			Thread.sleep(20);
		RadioButton[] toggles = field(finder, "chordRadioButton");
		List<Set<Integer>> fingerings = new ArrayList<Set<Integer>>();
		// Toggle c must play C_chords[c] and mark at least one fretboard cell; each set of marked
		// cells is kept for the comparison below.
		for (int c = 0; c < 7; c++) {
			toggles[c].performClick();
			assertTrue("chord " + c, played(pool, sounds[c]));
			Set<Integer> fingers = fingers(cells);
			assertFalse("chord " + c, fingers.isEmpty());
			fingerings.add(fingers);
		}
		// A second click on toggle 0 after toggle 6 must give exactly the cells of its first
		// click, so no cell from the last chord may stay marked.
		toggles[0].performClick();
		assertEquals("the G7 fingering is cleared", fingerings.get(0), fingers(cells));

		shadowOf(finder).clickMenuItem(885);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertAboutAndExit(finder);
	}

	/**
	 * Reads the map's size while holding the chords object's monitor, so a writer that fills the
	 * map under that same monitor cannot be caught mid-update.
	 */
	private static int size(Object chords, Map<Integer, Integer> map) {
		synchronized (chords) {
			return map.size();
		}
	}

	/**
	 * Returns the indices of cells whose image was not created from R.drawable.blank, that is, the
	 * marked finger positions; an empty set means nothing is drawn.
	 */
	private static Set<Integer> fingers(ImageView[] cells) {
		Set<Integer> fingers = new HashSet<Integer>();
		for (int i = 0; i < cells.length; i++)
			if (shadowOf(cells[i].getDrawable()).getCreatedFromResId() != R.drawable.blank)
				fingers.add(i);
		return fingers;
	}

	@Test
	@Config(shadows = StreamsSoundPool.class)
	public void metronomePlaysTheCheckedNoteUntilStopped() throws Exception {
		// An exception on a timer thread would end that thread without failing the test, so the
		// default handler collects such exceptions here. The handler is restored in finally, and
		// the list is checked only after that.
		final List<Throwable> thrown = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
		try {
			Activity metronome = tool(0);
			awaitLoaded();
			SoundPool pool = pool(field(metronome, "Beater"), "BeatSound");
			Spinner styles = metronome.findViewById(R.id.Spinner);
			// Spinner positions 1 to 3 are paid styles, each of which must show the Buy toast and
			// vibrate for 1000 ms; the toast is reset first so each check sees its own.
			for (int style = 1; style <= 3; style++) {
				ShadowToast.reset();
				styles.setSelection(style);
				idle();
				assertEquals(metronome.getString(R.string.Buy), ShadowToast.getTextOfLatestToast());
				assertEquals(1000, vibrated(metronome));
			}

			// Starting the beat and waiting 400 ms of real time must give at least one four_four
			// play with the default settings, and the first light must be visible.
			metronome.findViewById(R.id.ToggleButton).performClick();
			Thread.sleep(400);
			idle();
			assertTrue("4/4 with a quarter, Normal kept", played(pool, R.raw.four_four));
			assertEquals(View.VISIBLE, metronome.findViewById(R.id.ligheViewA).getVisibility());

			Instrumentation host = new Instrumentation(); // its lifecycle calls only call the activity
			host.callActivityOnPause(metronome);
			host.callActivityOnStop(metronome);
			shadowOf(pool).clearPlayed();
			// Playbacks are cleared between stop and restart, so a four_four play after resuming
			// proves that the beat carried on.
			host.callActivityOnRestart(metronome);
			host.callActivityOnStart(metronome);
			host.callActivityOnResume(metronome);
			Thread.sleep(400);
			assertTrue("the beat goes on after coming back", played(pool, R.raw.four_four));

			((RadioButton) metronome.findViewById(R.id.Beat_fourone_RB)).setChecked(true);
			((RadioButton) metronome.findViewById(R.id.sixteen_note_RB)).setChecked(true);
			shadowOf(pool).clearPlayed();
			Thread.sleep(1300);
			idle();
			assertTrue(shadowOf(pool).getResourcePlaybacks(R.raw.one_sixteen).size() >= 2);
			assertFalse(played(pool, R.raw.two_sixteen));

			// Relies on stream ids growing with each start: the first stop after switching to
			// quarter notes must have an id no lower than the last sixteenth started.
			int sixteenth = StreamsSoundPool.lastStarted();
			StreamsSoundPool.stopped.clear();
			((RadioButton) metronome.findViewById(R.id.four_note_RB)).setChecked(true);
			assertTrue("the sixteenths that played are stopped", StreamsSoundPool.stopped.get(0) >= sixteenth);

			metronome.findViewById(R.id.ToggleButton).performClick();
			Thread.sleep(50); // a beat already running may still finish
			// Clearing after the grace period, a 700 ms window with no one_four play shows the
			// beat has stopped.
			shadowOf(pool).clearPlayed();
			Thread.sleep(700);
			assertFalse("stopped", played(pool, R.raw.one_four));
			assertEquals(View.INVISIBLE, metronome.findViewById(R.id.ligheViewA).getVisibility());
			assertAboutAndExit(metronome);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// The check runs after the handler is restored, so a failed assertion inside the try still
		// restores it; comparing with an empty list prints any exceptions caught.
		assertEquals("a timer task threw", new ArrayList<Throwable>(), thrown);
	}
}
