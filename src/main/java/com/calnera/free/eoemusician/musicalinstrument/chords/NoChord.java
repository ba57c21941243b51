/*
 * Plays eight guitar string samples through an Android SoundPool. The constructor builds the pool,
 * then loads each raw resource under keys 1 to 8, and play turns a key into the pool's sample ID.
 * Pool, key map and volume are static, so all instances share them, and each new NoChord releases
 * and replaces the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.chords;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class NoChord extends MusicalInstrument {
	private static SoundPool NO_Pool;
	private static HashMap<Integer, Integer> NOsoundPoolMap;
	private static int streamVolume;
	private Context context;	
	/**
	 * Index i is stored under key i+1, so guitar_one_string0 is key 1 and guitar_string_up is key
	 * 8.
	 */
	private int[] noChords = { R.raw.guitar_one_string0,
			   R.raw.guitar_two_string0, 
			   R.raw.guitar_three_string0,
			   R.raw.guitar_four_string0, 
			   R.raw.guitar_five_string0, 
			   R.raw.guitar_six_string0,
			   R.raw.guitar_string_down,
			   R.raw.guitar_string_up,
	};
	
	public NoChord(Context context){
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}
	
	private void LoadChords(){
		for(int i = 0;i < 8;i++){
			loadSfx(noChords[i],i+1);
		}
	}
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier NoChord built is released before it is replaced.
		if (NO_Pool != null)
			NO_Pool.release();
		// Allows eight streams at once, one for each loaded sample.
		NO_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC,100);
		NOsoundPoolMap = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}

	@Override
	public void loadSfx(int raw,int ID) {
		// The key is also passed as SoundPool's load priority; load returns the sample ID that the
		// map keeps.
		NOsoundPoolMap.put(ID, NO_Pool.load(context, raw, ID));
	}

	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 8 makes get return null, and unboxing that throws
		// NullPointerException.
		NO_Pool.play(NOsoundPoolMap.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}

	@Override
	public void stop(int soundId) {
		NO_Pool.stop(soundId);
	}
}
