/*
 * Plays three drum demo clips through one SoundPool, addressed by keys 1 to 3. The constructor
 * creates the pool, reads the music volume, then loads every clip under its key. play turns a key
 * into a loaded sound and records the stream it starts. stop reads that record back, so stop acts
 * only on keys that play has already started.
 */
package com.calnera.free.eoemusician.help.sounder;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class DrumPointHelpSounder extends MusicalInstrument{
	
	/**
	 * Key k+1 plays the clip at index k. LoadSound reads exactly three entries, so its loop bound
	 * must match this array's length.
	 */
	private int[] drumSoloResID = new int[] {
			R.raw.midi_drumpoint_help_a,
			R.raw.midi_drumpoint_help_b,
			R.raw.midi_drumpoint_help_c,
			};
	
	private SoundPool HelpDemoSound;
	/**
	 * Maps each 1-based key to the sound ID that SoundPool.load returned for it.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	// The stream ID that play last got for each key, which stop needs.
	private HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();
	private Context context;
	/**
	 * Music stream volume index, read once in initSounds. Volume changes made after construction
	 * are not picked up.
	 */
	int streamVolume;
	public DrumPointHelpSounder(Context context) {
		this.context = context;

		// initSounds must run before LoadSound, because loadSfx writes into the pool and the map
		// that initSounds creates.
		initSounds(this.context);
		LoadSound();
	}

	private void LoadSound() {
		for (int i = 0; i < 3; i++) {
			loadSfx(drumSoloResID[i], i + 1);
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
		// The key is also passed to load as its priority argument. Loading is asynchronous, so a
		// play issued before a clip finishes loading may not sound.
		soundPoolMap.put(ID, HelpDemoSound.load(context, raw, ID));
	}

	@Override
	public void play(int sound, int uLoop) {
		// A key with no loaded sound makes get return null, and unboxing that null throws
		// NullPointerException. uLoop goes straight to SoundPool, where 0 plays once and -1
		// repeats until stopped.
		streamMap.put(sound, HelpDemoSound.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f));
	}

	@Override
	public void stop(int soundId) {
		// Takes the 1-based key that play() takes, and stops the stream that play last started
		// for it.
		if (streamMap.containsKey(soundId))
			HelpDemoSound.stop(streamMap.get(soundId));
	}

}
