package com.calnera.free.eoemusician.funny;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.assertAboutShown;
import static com.calnera.free.eoemusician.Screens.awaitLoaded;
import static com.calnera.free.eoemusician.Screens.clickChild;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.follow;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static com.calnera.free.eoemusician.Screens.tab;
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
	private static final int PLAY = 886, CLEAR = 887;

	private static Activity editor() throws InterruptedException {
		Activity funny = tab(2);
		clickChild(funny, 0, 2);
		Activity editor = follow(funny);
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
		int[] sounds = field(drum, "drumResID");
		// hi-hat (key 1) on step 1, bass drum (key 6) on step 5, snare (key 5) on step 9
		int[] cells = { R.id.Close_Hi_Hat_one1, R.id.Acoustic_Bass_Drum_two1, R.id.Acoustic_Snare_three1 };
		int[] keys = { 1, 6, 5 };
		for (int cell : cells)
			editor.findViewById(cell).performClick();

		shadowOf(editor).clickMenuItem(PLAY);
		StringBuilder heard = new StringBuilder();
		int[] counts = new int[18];
		long begin = System.currentTimeMillis();
		while (System.currentTimeMillis() - begin < 2700) {
			for (int key = 1; key <= 8; key++) {
				int n = shadowOf(pool).getResourcePlaybacks(sounds[key - 1]).size();
				for (; counts[key] < n; counts[key]++)
					heard.append(key);
			}
			Thread.sleep(5);
		}
		shadowOf(editor).clickMenuItem(PLAY);
		// about 21 steps of 125 ms: more than one loop, each marked drum only at its own step
		assertTrue(heard.toString(), heard.toString().matches("(165)*1?6?"));
		assertTrue(heard.toString(), heard.length() >= 4 && heard.length() <= 6);

		Thread.sleep(300);
		int after = shadowOf(pool).getResourcePlaybacks(sounds[0]).size();
		Thread.sleep(400);
		assertEquals("stopped", after, shadowOf(pool).getResourcePlaybacks(sounds[0]).size());

		shadowOf(editor).clickMenuItem(CLEAR);
		for (int cell : cells)
			assertFalse(((CompoundButton) editor.findViewById(cell)).isChecked());
		assertAboutAndExit(editor);
	}

	@Test
	public void helpPlaysTheThreeSolos() throws Exception {
		Activity help = help();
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
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}

	@Test
	public void helpMenuBackReturnsOk() throws Exception {
		Activity help = help();
		shadowOf(help).clickMenuItem(R.id.item_back);
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}
}
