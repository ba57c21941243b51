/*
 * Loads seven raw clips into one SoundPool under keys 1 to 7, and plays or stops them by key.
 * Construction creates the pool, reads the music volume, then loads each clip. play records the
 * stream it starts for each key, and stop uses that record. While loading, the constructor also
 * raises the static Tag counters of ProDrumHelp and GravityDrumHelp once per clip.
 */
package com.calnera.free.eoemusician.help.sounder;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.help.GravityDrumHelp;
import com.calnera.free.eoemusician.help.ProDrumHelp;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class HelpSounder extends MusicalInstrument{
	
	private SoundPool HelpDemoSound;
	private HashMap<Integer, Integer> soundPoolMap;
	// The stream ID that play last got for each key, which stop needs.
	private HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();
	private Context context;
	int streamVolume;
	/**
	 * Key k+1 plays the entry at index k; for example, key 4 plays the fourth entry. LoadSound's
	 * loop bound of 7 must match this array's length.
	 */
	private int[] drumSoloResID =
		{
			R.raw.solo_a,
			R.raw.solo_b,
			R.raw.drum_help_solo,
			R.raw.acoustic_snare,
			R.raw.acoustic_bass_drum,
			R.raw.close_hi_hat,
			R.raw.crash_cymbal,
		};
	
	public HelpSounder(Context context) {
		this.context = context;
		
		// The pool and map must exist before LoadSound fills them, so this call comes first.
		initSounds(this.context);
		LoadSound();
	}

	private void LoadSound() {
		for (int i = 0; i < 7; i++) {
			loadSfx(drumSoloResID[i], i + 1);
			// Each HelpSounder built adds 7 to both counters, so building two adds 14.
			ProDrumHelp.Tag ++;
			GravityDrumHelp.Tag ++;
		}
	}

	@Override
	public void initSounds(Context context) {
		HelpDemoSound = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void loadSfx(int raw, int ID) {
		// The key doubles as the load priority. The returned sound ID is what play later looks up.
		soundPoolMap.put(ID, HelpDemoSound.load(context, raw, ID));
	}

	@Override
	public void play(int sound, int uLoop) {
		// Priority is 1 and rate is 1f. A key that was never loaded makes get return null, and
		// unboxing that null throws NullPointerException.
		streamMap.put(sound, HelpDemoSound.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f));
	}

	@Override
	public void stop(int soundId) {
		// Takes the key that play took, and stops the stream that play last started for it.
		if (streamMap.containsKey(soundId))
			HelpDemoSound.stop(streamMap.get(soundId));
	}
	
}
