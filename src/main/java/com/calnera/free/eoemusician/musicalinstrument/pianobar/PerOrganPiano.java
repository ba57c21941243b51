/*
 * Loads thirteen percussive organ notes into a SoundPool that this instance owns, keyed 1 to 13.
 * Construction calls initSounds before LoadSound, because loadSfx stores each sample ID in the map
 * that initSounds creates. play turns a key into that sample ID and starts it, and stop gives its
 * argument to the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class PerOrganPiano extends MusicalInstrument{
	private SoundPool PianoSound7;
	private HashMap<Integer, Integer> soundPoolMap7;	
	int streamVolume;
	private Context context;	
	/**
	 * Position i is loaded under key i+1, so percussive_organ_1 is key 1 and percussive_organ_cc
	 * key 13.
	 */
	private int[] PercussiveOrgan = { R.raw.percussive_organ_1,R.raw.percussive_organ_1s,
			   R.raw.percussive_organ_2, R.raw.percussive_organ_2s, R.raw.percussive_organ_3,
			   R.raw.percussive_organ_4, R.raw.percussive_organ_4s,  R.raw.percussive_organ_5,R.raw.percussive_organ_5s,
			   R.raw.percussive_organ_6, R.raw.percussive_organ_6s,R.raw.percussive_organ_7,R.raw.percussive_organ_cc
			};
	public PerOrganPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(PercussiveOrgan[i],i+1);
			// Bumps the static PianoBar.Tag for every sample.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound7 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap7 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap7.put(ID, PianoSound7.load(context, raw, ID));
	}
	/**
	 * A key outside 1 to 13 gives null from get, and unboxing throws.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound7.play(soundPoolMap7.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound7.stop(soundId);
	}
}
