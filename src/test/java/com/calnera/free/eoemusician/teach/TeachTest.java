/*
 * Robolectric tests for the Teach tab. Group 0's two children open BeatTeach and NoteTeach, and
 * group 1, child 0 only shows the PleaseBuy toast. Each lesson's screen text must contain a phrase
 * from its topic before its About and Exit menu is checked.
 */
package com.calnera.free.eoemusician.teach;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.clickChild;
import static com.calnera.free.eoemusician.Screens.follow;
import static com.calnera.free.eoemusician.Screens.startedClass;
import static com.calnera.free.eoemusician.Screens.tab;
import static com.calnera.free.eoemusician.Screens.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calnera.free.eoemusician.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeachTest {

	@Test
	public void teachTabOpensTheLessonsAndKeepsMoreLocked() {
		Activity teach = tab(3);
		clickChild(teach, 0, 0);
		assertEquals(BeatTeach.class.getName(), startedClass(teach));
		clickChild(teach, 0, 1);
		assertEquals(NoteTeach.class.getName(), startedClass(teach));
		clickChild(teach, 1, 0);
		// The locked child starts no activity at all, so startedClass is null and only the toast
		// is left to check.
		assertNull(startedClass(teach));
		assertEquals(teach.getString(R.string.PleaseBuy), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lessonsShowTheirTextAndMenu() {
		Activity teach = tab(3);
		String[] words = { "time signature", "quarter note" };
		// words[child] is a phrase expected in the lesson that child opens.
		for (int child = 0; child < 2; child++) {
			clickChild(teach, 0, child);
			Activity lesson = follow(teach);
			assertTrue(textOf(lesson).contains(words[child]));
			assertAboutAndExit(lesson);
		}
	}
}
