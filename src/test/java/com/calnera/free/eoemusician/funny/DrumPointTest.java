/*
 * Tests the drum editor end to end. It opens the editor from the Funny list, marks three cells,
 * plays the pattern and times the loop by polling the shadow SoundPool, then checks stop, clear
 * and the menu. Two more tests open the editor's help screen and check its solos and its ways
 * back.
 */
package com.calnera.free.eoemusician.funny;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.assertAboutShown;
import static com.calnera.free.eoemusician.Screens.awaitLoaded;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.funnyChild;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.widget.CompoundButton;

import com.calnera.free.eoemusician.help.DrumPorintEditHelp;
import com.calnera.free.eoemusician.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrumPointTest {
	/**
	 * Menu item ids that DrumPoint adds for play and clear.
	 */
	private static final int PLAY = 886, CLEAR = 887;

	/**
	 * Group 0, child 2 of the Funny list opens the editor; waiting for the loading dialog to close
	 * means myDrum exists before any field is read.
	 */
	private static Activity editor() throws InterruptedException {
		Activity editor = funnyChild(0, 2);
		awaitLoaded();
		return editor;
	}

	private static Activity help() throws InterruptedException {
		return openHelp(editor(), DrumPorintEditHelp.class);
	}

	@Test
	public void playLoopsTheMarkedCellsAtTheirSteps() throws Exception {
		Activity editor = editor();
		Object drum = field(editor, "myDrum");
		SoundPool pool = pool(drum, "DrumSound");
		// drumResID holds the raw sound for Drum key k at index k - 1.
		int[] sounds = field(drum, "drumResID");
		// hi-hat (key 1) on step 1, bass drum (key 6) on step 5, snare (key 5) on step 9
		int[] cells = { R.id.Close_Hi_Hat_one1, R.id.Acoustic_Bass_Drum_two1, R.id.Acoustic_Snare_three1 };
		for (int cell : cells)
			editor.findViewById(cell).performClick();

		shadowOf(editor).clickMenuItem(PLAY);
		StringBuilder heard = new StringBuilder();
		// Indexed by key, 1 to 8; slot 0 is unused.
		int[] counts = new int[9];
		long begin = System.currentTimeMillis();
		// Polls every 5 ms, far less than a 125 ms step, so hits are appended in the order they
		// play; the loop gives up after 8 s.
		while (heard.length() < 5 && System.currentTimeMillis() - begin < 8000) {
			for (int key = 1; key <= 8; key++) {
				int n = shadowOf(pool).getResourcePlaybacks(sounds[key - 1]).size();
				// Appends the key once for each new playback, so a key heard twice appears twice.
				for (; counts[key] < n; counts[key]++)
					heard.append(key);
			}
			Thread.sleep(5);
		}
		long elapsed = System.currentTimeMillis() - begin;
		shadowOf(editor).clickMenuItem(PLAY);
		// steps 1, 5, 9, then 17 and 21 of the next loop: each marked drum at its own step only
		assertEquals("16516", heard.toString());
		// The fifth hit is step 21, which starts 20 × 125 = 2500 ms after the first, so the check
		// leaves 100 ms of slack.
		assertTrue("21 steps of 125 ms, not " + elapsed, elapsed >= 2400);

		Thread.sleep(50); // a step already running may still finish
		shadowOf(pool).clearPlayed();
		// The longest gap between marked steps runs from step 9 to step 17, which is 1000 ms, so a
		// running timer would sound at least one marked cell within 1100 ms.
		Thread.sleep(1100);
		for (int key : new int[] { 1, 6, 5 })
			assertFalse("stopped", played(pool, sounds[key - 1]));

		shadowOf(editor).clickMenuItem(CLEAR);
		for (int cell : cells)
			assertFalse(((CompoundButton) editor.findViewById(cell)).isChecked());
		assertAboutAndExit(editor);
	}

	@Test
	public void helpPlaysTheThreeSolos() throws Exception {
		Activity help = help();
		// The help screen keeps its sounds in a pool inside drumPointHelpSounder.
		SoundPool pool = pool(field(help, "drumPointHelpSounder"), "HelpDemoSound");
		int[] buttons = { R.id.drumpoint_pro_play_soloa, R.id.drumpoint_pro_play_solob, R.id.drumpoint_pro_play_soloc };
		int[] solos = { R.raw.midi_drumpoint_help_a, R.raw.midi_drumpoint_help_b, R.raw.midi_drumpoint_help_c };
		for (int i = 0; i < 3; i++) {
			help.findViewById(buttons[i]).performClick();
			assertTrue(played(pool, solos[i]));
		}
		shadowOf(help).clickMenuItem(R.id.item_about);
		assertAboutShown();
		help.findViewById(R.id.help_Exit).performClick();
		// Exit sets RESULT_OK before it finishes the help screen.
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}

	@Test
	public void helpMenuBackReturnsOk() throws Exception {
		Activity help = help();
		// item_back comes from the help screen's own menu.
		shadowOf(help).clickMenuItem(R.id.item_back);
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}
}
