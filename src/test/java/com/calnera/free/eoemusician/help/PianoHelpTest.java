package com.calnera.free.eoemusician.help;

import static com.calnera.free.eoemusician.Screens.assertAboutShown;
import static com.calnera.free.eoemusician.Screens.clickChild;
import static com.calnera.free.eoemusician.Screens.follow;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static com.calnera.free.eoemusician.Screens.tab;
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

	private static Activity help() {
		Activity funny = tab(2);
		clickChild(funny, 2, 0);
		Activity piano = follow(funny);
		return openHelp(piano, PianoHelp.class);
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
