/*
 * Plays glockenspiel notes through its own SoundPool, keyed 1 to 13. The constructor calls
 * initSounds to build the pool, map and volume, then LoadSound to load each resource and record
 * its sample ID. play and stop only work after that, because both use the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class GlockPiano extends MusicalInstrument{
	private SoundPool PianoSound4;
	private HashMap<Integer, Integer> soundPoolMap4;	
	int streamVolume;
	private Context context;	
	/**
	 * Thirteen resources; index i becomes key i+1, so glockenspiel_7 is key 12 and glockenspiel_cc
	 * key 13.
	 */
	private int[] Glockenspiel = { R.raw.glockenspiel_1,R.raw.glockenspiel_1s,
			   R.raw.glockenspiel_2, R.raw.glockenspiel_2s, R.raw.glockenspiel_3,
			   R.raw.glockenspiel_4, R.raw.glockenspiel_4s,  R.raw.glockenspiel_5,R.raw.glockenspiel_5s,
			   R.raw.glockenspiel_6, R.raw.glockenspiel_6s,R.raw.glockenspiel_7,R.raw.glockenspiel_cc
			};
	public GlockPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(Glockenspiel[i],i+1);
			// Raises the static PianoBar.Tag once per sample, 13 per construction.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound4 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap4 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap4.put(ID, PianoSound4.load(context, raw, ID));
	}
	/**
	 * An unknown key leaves get returning null, and the unboxing throws NullPointerException.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound4.play(soundPoolMap4.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound4.stop(soundId);
	}
}
