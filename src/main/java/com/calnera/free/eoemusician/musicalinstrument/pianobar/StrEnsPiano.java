/*
 * Holds thirteen string ensemble samples in its own SoundPool, keyed 1 to 13. The constructor must
 * run initSounds before LoadSound, since loadSfx writes into the pool and map that initSounds
 * builds. play looks up the sample ID for a key and starts it, and stop forwards its argument to
 * the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class StrEnsPiano extends MusicalInstrument{
	private SoundPool PianoSound9;
	private HashMap<Integer, Integer> soundPoolMap9;	
	int streamVolume;
	private Context context;	
	/**
	 * Entry i goes under key i+1, so string_ensemble_cc is key 13.
	 */
	private int[] StringEnsemble = { R.raw.string_ensemble_1,R.raw.string_ensemble_1s,
			   R.raw.string_ensemble_2, R.raw.string_ensemble_2s, R.raw.string_ensemble_3,
			   R.raw.string_ensemble_4, R.raw.string_ensemble_4s, R.raw.string_ensemble_5,R.raw.string_ensemble_5s,
			   R.raw.string_ensemble_6, R.raw.string_ensemble_6s,R.raw.string_ensemble_7,R.raw.string_ensemble_cc
			};
	public StrEnsPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(StringEnsemble[i],i+1);
			// Adds one to PianoBar.Tag per sample, thirteen per construction.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound9 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap9 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap9.put(ID, PianoSound9.load(context, raw, ID));
	}
	/**
	 * An unknown key gets null from the map, and the unboxing throws NullPointerException.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound9.play(soundPoolMap9.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound9.stop(soundId);
	}
}
