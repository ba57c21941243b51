/*
 * Plays bottle blow notes from a SoundPool that only this instance uses. initSounds must run
 * before LoadSound, which stores the sample ID of each of thirteen resources under keys 1 to 13.
 * play maps a key to its sample ID and starts it, and stop hands its argument to the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class BlowPiano extends MusicalInstrument{
	private SoundPool PianoSound3;
	private HashMap<Integer, Integer> soundPoolMap3;	
	int streamVolume;
	private Context context;	
	/**
	 * Entry i is loaded under key i+1; bottle_blow_1 is key 1.
	 */
	private int[] BottleBlow = { R.raw.bottle_blow_1,R.raw.bottle_blow_1s,
			   R.raw.bottle_blow_2, R.raw.bottle_blow_2s, R.raw.bottle_blow_3,
			   R.raw.bottle_blow_4, R.raw.bottle_blow_4s,  R.raw.bottle_blow_5,R.raw.bottle_blow_5s,
			   R.raw.bottle_blow_6, R.raw.bottle_blow_6s,R.raw.bottle_blow_7,R.raw.bottle_blow_cc
				};
	public BlowPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(BottleBlow[i],i+1);
			// Every sample increments PianoBar.Tag, which all piano classes share.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound3 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap3 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		// The ID is passed to load as its priority as well as being the map key.
		soundPoolMap3.put(ID, PianoSound3.load(context, raw, ID));
	}
	@Override
	public void play(int sound, int uLoop) {
		// Keys are 1 to 13; any other value unboxes a null and throws.
		PianoSound3.play(soundPoolMap3.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound3.stop(soundId);
	}
}
