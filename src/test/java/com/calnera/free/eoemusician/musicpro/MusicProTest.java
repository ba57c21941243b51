/*
 * Robolectric tests for the MusicPro tab and its three player screens. Group 0 of the tab's list
 * opens the guitar, bass and drum players, while group 1, child 0 starts nothing and shows the
 * PleaseBuy toast. Each player's buttons are checked against the SoundPool held in a private
 * field. The bass test swaps in StreamsSoundPool to compare the stream ids that were started and
 * stopped.
 */
package com.calnera.free.eoemusician.musicpro;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.clickChild;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.follow;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static com.calnera.free.eoemusician.Screens.startedClass;
import static com.calnera.free.eoemusician.Screens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;

import com.calnera.free.eoemusician.StreamsSoundPool;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.BPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicProTest {

	@Test
	public void musicProTabOpensThePlayersAndKeepsDarkMetalLocked() {
		Activity musicPro = tab(4);
		Class<?>[] players = { GuitarPro.class, BassPro.class, DrumPro.class };
		for (int i = 0; i < 3; i++) {
			clickChild(musicPro, 0, i);
			assertEquals(players[i].getName(), startedClass(musicPro));
		}
		clickChild(musicPro, 1, 0);
		assertNull(startedClass(musicPro));
		assertEquals(musicPro.getString(R.string.PleaseBuy), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachPlayerButtonPlaysItsOwnSample() {
		Activity musicPro = tab(4);
		// For each player, the name of the activity field that holds its player object and the
		// name of that object's SoundPool field, read by reflection in GuitarPro, BassPro, DrumPro
		// order.
		String[][] fields = { { "myGPlayer", "guitarSolo" }, { "myBPlayer", "bassSolo" }, { "myDPlayer", "drumSolo" } };
		int[][] buttons = { { R.id.Play_1, R.id.Play_2, R.id.Play_3, R.id.Play_4 },
				{ R.id.bassPlay_1, R.id.bassPlay_2, R.id.bassPlay_3 },
				{ R.id.drumPlay_1, R.id.drumPlay_2, R.id.drumPlay_3, R.id.drumPlay_4, R.id.drumPlay_5 } };
		int[][] samples = { { R.raw.guitarpro1, R.raw.guitarpro2, R.raw.guitarpro3, R.raw.guitarpro4 },
				{ R.raw.bassplayer1, R.raw.bassplayer2, R.raw.bassplayer3 },
				{ R.raw.drumplayer1, R.raw.drumplayer2, R.raw.drumplayer3, R.raw.drumplayer4, R.raw.drumplayer5 } };
		// Buttons and samples are parallel arrays, so button b of player p must play sample b.
		// Each sample is first checked as not yet played, and playbacks are cleared after each
		// click so the next check starts from nothing.
		for (int p = 0; p < 3; p++) {
			clickChild(musicPro, 0, p);
			Activity player = follow(musicPro);
			SoundPool pool = pool(field(player, fields[p][0]), fields[p][1]);
			for (int b = 0; b < buttons[p].length; b++) {
				assertFalse(played(pool, samples[p][b]));
				player.findViewById(buttons[p][b]).performClick();
				assertTrue(played(pool, samples[p][b]));
				shadowOf(pool).clearPlayed();
			}
			assertAboutAndExit(player);
		}
	}

	@Test
	@Config(shadows = StreamsSoundPool.class)
	public void bassStopsTheSoundThatItsKeyStarted() {
		Activity musicPro = tab(4);
		clickChild(musicPro, 0, 1);
		Activity bass = follow(musicPro);
		bass.findViewById(R.id.bassPlay_2).performClick();
		// Cleared after the click so that only stops caused by stop(2) are recorded.
		StreamsSoundPool.stopped.clear();
		((BPlayer) field(bass, "myBPlayer")).stop(2);
		// stop(2) must stop exactly the one stream the bassPlay_2 click started, which lastStarted
		// reports, and nothing else.
		assertEquals(Arrays.asList(StreamsSoundPool.lastStarted()), StreamsSoundPool.stopped);
	}
}
