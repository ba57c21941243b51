/*
 * Robolectric tests for the piano help screen. Each test opens it through the helper below and
 * checks that it finishes with RESULT_OK and is finishing, once from the on-screen Back button and
 * once from the Back menu item after About has been shown from the menu.
 */
package com.calnera.free.eoemusician.help;

import static com.calnera.free.eoemusician.Screens.assertAboutShown;
import static com.calnera.free.eoemusician.Screens.funnyChild;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.calnera.free.eoemusician.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PianoHelpTest {

	/**
	 * Opens PianoHelp starting from funnyChild(2, 0); in MainWindowTest that same Funny-tab
	 * position (group 2, child 0) starts PianoBar.
	 */
	private static Activity help() {
		return openHelp(funnyChild(2, 0), PianoHelp.class);
	}

	@Test
	public void backReturnsOk() {
		Activity help = help();
		help.findViewById(R.id.piano_help_Back).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}

	@Test
	public void menuAboutAndBack() {
		Activity help = help();
		shadowOf(help).clickMenuItem(R.id.item_about);
		assertAboutShown();
		shadowOf(help).clickMenuItem(R.id.item_back);
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}
}
