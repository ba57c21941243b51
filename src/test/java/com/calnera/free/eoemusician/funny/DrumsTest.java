/*
 * Tests the drum screens: the pad kit reached from the Funny list and its help solos, the
 * seventeen-pad kit from the Tools list, and the swing-driven drum with its help. Each test reads
 * the instrument's SoundPool by reflection and asks the shadow whether a given raw sound played.
 * The vibration length tells a played pad (50 ms) from a locked one (1000 ms).
 */
package com.calnera.free.eoemusician.funny;

import static com.calnera.free.eoemusician.Screens.assertAboutAndExit;
import static com.calnera.free.eoemusician.Screens.awaitLoaded;
import static com.calnera.free.eoemusician.Screens.field;
import static com.calnera.free.eoemusician.Screens.funnyChild;
import static com.calnera.free.eoemusician.Screens.openHelp;
import static com.calnera.free.eoemusician.Screens.played;
import static com.calnera.free.eoemusician.Screens.pool;
import static com.calnera.free.eoemusician.Screens.tool;
import static com.calnera.free.eoemusician.Screens.vibrated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.StreamsSoundPool;
import com.calnera.free.eoemusician.help.GravityDrumHelp;
import com.calnera.free.eoemusician.help.ProDrumHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.tools.DrumProGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrumsTest {

	/** The sound that Drum key k (1 to 17) loads. */
	private static int drumSound(Object drum, int key) {
		// Key k maps to index k - 1, so key 1 is index 0.
		return ((int[]) field(drum, "drumResID"))[key - 1];
	}

	@Test
	public void proDrumPlaysOpenPadsAndKeepsLockedOnes() throws Exception {
		Activity drum = funnyChild(0, 0);
		awaitLoaded();
		Object myDrum = field(drum, "myDrum");
		SoundPool pool = pool(myDrum, "DrumSound");
		int[] pads = { R.id.Close_Hi_Hat, R.id.Ride_Cymbal, R.id.High_Tom, R.id.Crash_Cymbal,
				R.id.Acoustic_Snare, R.id.Acoustic_Bass_Drum, R.id.High_Mid_Tom, R.id.Chinese_Cymbal,
				R.id.High_Floor_Tom, R.id.Low_Floor_Tom };
		// keys[i] is the Drum key that pad i should sound; keys 8, 13, 16 and 17 belong to the
		// locked pads below.
		int[] keys = { 1, 2, 3, 4, 5, 6, 7, 12, 14, 15 };
		for (int i = 0; i < pads.length; i++) {
			drum.findViewById(pads[i]).performClick();
			assertTrue("pad " + i, played(pool, drumSound(myDrum, keys[i])));
			// The last vibration stays at 50 ms as long as each pad plays.
			assertEquals(50, vibrated(drum));
		}
		int[] locked = { R.id.CowBell, R.id.Tambourine, R.id.Low_Mid_Tom, R.id.Low_Tom };
		int[] lockedKeys = { 16, 17, 13, 8 };
		for (int i = 0; i < locked.length; i++) {
			// Cleared before each click, so the toast read next is the one this click made.
			ShadowToast.reset();
			drum.findViewById(locked[i]).performClick();
			assertFalse(played(pool, drumSound(myDrum, lockedKeys[i])));
			assertEquals(drum.getString(R.string.Buy), ShadowToast.getTextOfLatestToast());
			// A locked pad buzzes for 1000 ms instead of the 50 ms of a pad that plays.
			assertEquals(1000, vibrated(drum));
		}
		openHelp(drum, ProDrumHelp.class);
		assertAboutAndExit(drum);
	}

	@Test
	@Config(shadows = StreamsSoundPool.class)
	public void proDrumHelpPlaysTheSolos() throws Exception {
		// Needs the StreamsSoundPool shadow named in @Config, which gives each play its own stream
		// id, so the test can see solo A's stream being stopped.
		Activity help = openHelp(funnyChild(0, 0), ProDrumHelp.class);
		awaitLoaded();
		SoundPool pool = pool(field(help, "helpSounder"), "HelpDemoSound");
		help.findViewById(R.id.proDrumHelpPlaySolo).performClick();
		assertTrue(played(pool, R.raw.drum_help_solo));
		help.findViewById(R.id.help_PlaySoloA).performClick();
		assertTrue(played(pool, R.raw.solo_a));
		// Read right after solo A starts, so this is solo A's stream.
		int soloA = StreamsSoundPool.lastStarted();
		help.findViewById(R.id.help_PlaySoloB).performClick();
		assertTrue(played(pool, R.raw.solo_b));
		assertTrue("solo B stops solo A", StreamsSoundPool.stopped.contains(soloA));
		help.findViewById(R.id.proDrumhelpBack).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
		assertTrue(help.isFinishing());
	}

	@Test
	public void drumGraphicPlaysAllSeventeenPads() throws Exception {
		// Row 4 of the Tools list opens the seventeen-pad kit; the instanceof check catches a
		// change in row order.
		Activity pads = tool(4);
		assertTrue(pads instanceof DrumProGraphics);
		awaitLoaded();
		Object myDrum = field(pads, "myDrum");
		SoundPool pool = pool(myDrum, "DrumSound");
		String[] names = { "close_hi_hat", "ride_cymbal", "high_tom", "crash_cymbal", "acoustic_snare",
				"acoustic_bass_drum", "high_mid_tom", "low_tom", "side_stick", "pedal_hi_hat",
				"open_hi_hat", "chinese_cymbal", "low_mid_tom", "high_floor_tom", "low_floor_tom",
				"cowbell", "tambourine" };
		for (int key = 1; key <= 17; key++) {
			// Pad ids are play_pro_ followed by the lowercase name and are looked up by name.
			// Example: key 9 gives play_pro_side_stick.
			int pad = pads.getResources().getIdentifier("play_pro_" + names[key - 1], "id", pads.getPackageName());
			pads.findViewById(pad).performClick();
			assertTrue("key " + key, played(pool, drumSound(myDrum, key)));
			assertEquals(50, vibrated(pads));
		}
		assertAboutAndExit(pads);
	}

	@Test
	public void drumGraphicExitButtonFinishes() throws Exception {
		Activity pads = tool(4);
		awaitLoaded();
		pads.findViewById(R.id.help_Exit).performClick();
		assertTrue(pads.isFinishing());
	}

	@Test
	public void gravityDrumPlaysOnceForEachSwing() throws Exception {
		// The sensor must be added before the screen starts, because the screen asks for the
		// default accelerometer in onResume.
		SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		Activity gravity = funnyChild(0, 1);
		awaitLoaded();
		Object myDrum = field(gravity, "myDrum");
		SoundPool pool = pool(myDrum, "DrumSound");
		// Each pair is x and y in m/s². A value of 15 passes the threshold of 12, and the z value
		// of 9.8 is never read by the screen.
		float[][] swings = { { -15, 0 }, { 15, 0 }, { 0, 15 }, { 0, -15 } };
		// Expected keys in swing order: left is bass drum 6, right is snare 5, forward is hi-hat
		// 1, back is crash 4.
		int[] keys = { 6, 5, 1, 4 };
		for (int i = 0; i < 4; i++) {
			// Three readings of the same swing must still give exactly one playback.
			for (int n = 0; n < 3; n++)
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
						.newBuilder(accelerometer, new float[] { swings[i][0], swings[i][1], 9.8f }).build());
			assertEquals("direction " + i, 1, shadowOf(pool).getResourcePlaybacks(drumSound(myDrum, keys[i])).size());
			assertEquals(50, vibrated(gravity));
			// A reading at rest re-arms the latch before the next swing.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
					.newBuilder(accelerometer, new float[] { 0, 0, 9.8f }).build());
		}
		openHelp(gravity, GravityDrumHelp.class);
		assertAboutAndExit(gravity);
	}

	@Test
	public void gravityDrumHelpPlaysTheFourDrums() throws Exception {
		Activity help = openHelp(funnyChild(0, 1), GravityDrumHelp.class);
		awaitLoaded();
		SoundPool pool = pool(field(help, "helpSounder"), "HelpDemoSound");
		int[] buttons = { R.id.gravity_help_play_bass_drum, R.id.gravity_help_play_arm_drum,
				R.id.gravity_help_play_close_hi_hat, R.id.gravity_help_play_cymbal };
		int[] sounds = { R.raw.acoustic_bass_drum, R.raw.acoustic_snare, R.raw.close_hi_hat, R.raw.crash_cymbal };
		for (int i = 0; i < 4; i++) {
			help.findViewById(buttons[i]).performClick();
			assertTrue(played(pool, sounds[i]));
		}
		help.findViewById(R.id.gravity_help_Back).performClick();
		// Back returns RESULT_OK.
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());
	}
}
