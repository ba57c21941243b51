/*
 * Robolectric tests for the Tools tab's list. The five rows must show a name, an info text and an
 * icon, and clicking a row must start the matching tool, set the title and show the name as a
 * toast. Selecting a row also sets the title, and the scale chart screen must show C major.
 */
package com.calnera.free.eoemusician.tools;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.idle;
import static com.calnera.free.eoemusician.Screens.tab;
import static com.calnera.free.eoemusician.Screens.textOf;
import static com.calnera.free.eoemusician.Screens.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnera.free.eoemusician.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
	/**
	 * NAMES and SCREENS follow the list's row order: row i shows NAMES[i] and opens SCREENS[i].
	 */
	private static final String[] NAMES = { "Metronome", "Chord finder", "Scale chart",
			"Guitar tuner", "Drum pads" };
	private static final Class<?>[] SCREENS = { RhythmBeaterTool.class, ChordsSearcher.class,
			ScaleSearcher.class, GuitarTuner.class, DrumProGraphics.class };

	@Test
	public void rowsShowTheToolsAndOpenThem() {
		Activity tools = tab(1);
		ListView list = tools.findViewById(R.id.tools_List);
		assertEquals(5, list.getAdapter().getCount());
		for (int i = 0; i < 5; i++) {
			// getChildAt indexes the visible children, so it equals row i only while all five rows
			// are laid out on screen.
			View row = list.getChildAt(i);
			assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.TextView_Option_tools)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.TextView_Option_toolsInfo)).getText().length() > 0);
			assertNotNull(((ImageView) row.findViewById(R.id.ImageView_Option_tools)).getDrawable());

			// Position and id are both i here; getNextStartedActivity removes the intent from the
			// queue, so each pass sees only its own start.
			list.performItemClick(row, i, i);
			assertEquals(SCREENS[i].getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
			assertEquals(NAMES[i], tools.getTitle().toString());
			assertEquals(NAMES[i], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void selectingARowSetsTheTitle() {
		Activity tools = tab(1);
		ListView list = tools.findViewById(R.id.tools_List);
		// The list is made focusable and focused before setSelection, and idle() runs what the
		// selection posted; index 3 in NAMES is Guitar tuner.
		list.setFocusableInTouchMode(true);
		list.requestFocus();
		list.setSelection(3);
		idle();
		assertEquals("Guitar tuner", tools.getTitle().toString());
	}

	@Test
	public void scaleChartShowsTheScale() {
		Activity chart = tool(2);
		assertTrue(textOf(chart).contains("C major"));
		assertAboutAndExit(chart);
	}
}
