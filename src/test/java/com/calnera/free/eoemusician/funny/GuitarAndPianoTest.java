/*
 * Tests the guitar and the piano from the Funny list. It covers single strings, strums made by
 * flinging, the seven chord toggles, the locked choices in the tune dialogs, and the Help, About,
 * Back and Exit paths. Sounds are checked through the shadow of each instrument's private
 * SoundPool, which is read by reflection.
 */
package com.calnera.free.eoemusician.funny;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.assertAboutShown;
import static com.calnera.free.eoemusician.Screens.awaitLoaded;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.funnyChild;
import static com.calnera.free.eoemusician.Screens.idle;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static com.calnera.free.eoemusician.Screens.vibrated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.calnera.free.eoemusician.help.PianoHelp;
import com.calnera.free.eoemusician.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuitarAndPianoTest {

	/**
	 * Sends down, move and up events at y = 50 over 20 ms, so the view's touch handling sees a
	 * fast horizontal swipe from fromX to toX.
	 */
	private static void fling(View view, float fromX, float toX) {
		// Uses uptimeMillis because MotionEvent times are on that clock.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	private static void chooseAndConfirm(int item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Selects list item item, presses the positive button, then idles so work the dialog posts
		// runs on the main looper.
		shadowOf(dialog).clickOnItem(item);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void guitarPlaysStringsChordsAndStrums() throws Exception {
		// Group 1, child 0 of the Funny list is the guitar.
		Activity guitar = funnyChild(1, 0);
		awaitLoaded();
		// Open strings and strums play from noChord's pool, which is separate from the chord
		// pools.
		SoundPool open = pool(field(guitar, "noChord"), "NO_Pool");
		int[] strings = { R.id.play_string01, R.id.play_string02, R.id.play_string03,
				R.id.play_string04, R.id.play_string05, R.id.play_string06 };
		int[] openSounds = { R.raw.guitar_one_string0, R.raw.guitar_two_string0, R.raw.guitar_three_string0,
				R.raw.guitar_four_string0, R.raw.guitar_five_string0, R.raw.guitar_six_string0 };
		for (int s = 0; s < 6; s++) {
			guitar.findViewById(strings[s]).performClick();
			assertTrue(played(open, openSounds[s]));
		}
		View strum = guitar.findViewById(R.id.play_Par);
		// A right-to-left fling must play the up strum, and the reverse must play the down strum.
		fling(strum, 250, 30);
		assertTrue(played(open, R.raw.guitar_string_up));
		fling(strum, 30, 250);
		assertTrue(played(open, R.raw.guitar_string_down));

		Object cChord = field(guitar, "myCchord");
		SoundPool chords = pool(cChord, "C_Pool");
		int[] sounds = field(cChord, "C_chords");
		RadioButton[] toggles = field(guitar, "chordRadioButton");
		for (int c = 0; c < 7; c++) {
			toggles[c].performClick();
			// Cycles the strings so each chord is tested on a different one; chord 6 wraps to
			// string 0.
			int s = c % 6;
			guitar.findViewById(strings[s]).performClick();
			// The test reads sound s of chord c at 8 * c + s. Example: chord 2 on string 2 is
			// index 18.
			assertTrue("chord " + c, played(chords, sounds[8 * c + s]));
		}

		// 885 is the guitar's menu item that opens the tune choice.
		shadowOf(guitar).clickMenuItem(885);
		chooseAndConfirm(3);
		assertEquals(guitar.getString(R.string.Buy), ShadowToast.getTextOfLatestToast());
		assertEquals(1000, vibrated(guitar));
		// A locked choice leaves tune at "C" and the second toggle still labelled Dm.
		assertEquals("C", field(guitar, "tune"));
		assertEquals("Dm", toggles[1].getText().toString());

		assertAboutAndExit(guitar);
	}

	@Test
	public void pianoPlaysEachKeyAndKeepsOtherSoundsLocked() throws Exception {
		// Group 2, child 0 of the Funny list is the piano.
		Activity piano = funnyChild(2, 0);
		awaitLoaded();
		Object acoustic = field(piano, "acousticPiano");
		SoundPool pool = pool(acoustic, "PianoSound1");
		int[] notes = field(acoustic, "AcousticGrand");
		int[] keys = { R.id.Piano_C, R.id.Piano_sC, R.id.Piano_D, R.id.Piano_sD, R.id.Piano_E,
				R.id.Piano_F, R.id.Piano_sF, R.id.Piano_G, R.id.Piano_sG, R.id.Piano_A,
				R.id.Piano_sA, R.id.Piano_B, R.id.Piano_Cc };
		// Each note is first checked as not yet played, so a key that played a neighbour's note
		// would fail the test.
		for (int k = 0; k < 13; k++) {
			assertFalse(played(pool, notes[k]));
			piano.findViewById(keys[k]).performClick();
			assertTrue("key " + k, played(pool, notes[k]));
		}

		piano.findViewById(R.id.piano_Tune).performClick();
		// Choice 4 is locked, so it shows the Buy toast and buzzes for 1000 ms.
		chooseAndConfirm(4);
		assertEquals(piano.getString(R.string.Buy), ShadowToast.getTextOfLatestToast());
		assertEquals(1000, vibrated(piano));
		// Cleared so the next check sees only the tap below.
		shadowOf(pool).clearPlayed();
		piano.findViewById(R.id.Piano_C).performClick();
		assertTrue("still the grand piano", played(pool, notes[0]));

		int toasts = ShadowToast.shownToastCount();
		// 111 is the piano's menu item for the sound choice; choosing item 0 must not add a toast.
		shadowOf(piano).clickMenuItem(111);
		chooseAndConfirm(0);
		assertEquals("the grand piano is free", toasts, ShadowToast.shownToastCount());

		openHelp(piano, PianoHelp.class);
		shadowOf(piano).clickMenuItem(R.id.item_About);
		assertAboutShown();
		// The piano_Back button finishes the screen, as menu Exit does in the next test.
		piano.findViewById(R.id.piano_Back).performClick();
		assertTrue(piano.isFinishing());
	}

	@Test
	public void pianoExitFinishes() throws Exception {
		Activity piano = funnyChild(2, 0);
		awaitLoaded();
		shadowOf(piano).clickMenuItem(R.id.item_Exit);
		assertTrue(piano.isFinishing());
	}
}
