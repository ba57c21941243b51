/*
 * Loads thirteen sawtooth lead notes into a SoundPool owned by this instance and plays them by
 * key. initSounds has to run before LoadSound, since loadSfx puts each sample ID into the map that
 * initSounds creates. After construction, play starts a key's sample and stop passes its argument
 * to the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class LeadSawtPiano extends MusicalInstrument{
	private SoundPool PianoSound5;
	private HashMap<Integer, Integer> soundPoolMap5;	
	int streamVolume;
	private Context context;	
	/**
	 * Index i is stored under key i+1, so lead_sawtooth_1s is key 2.
	 */
	private int[] LeadSawtooth = { R.raw.lead_sawtooth_1,R.raw.lead_sawtooth_1s,
			   R.raw.lead_sawtooth_2, R.raw.lead_sawtooth_2s, R.raw.lead_sawtooth_3,
			   R.raw.lead_sawtooth_4, R.raw.lead_sawtooth_4s,  R.raw.lead_sawtooth_5,R.raw.lead_sawtooth_5s,
			   R.raw.lead_sawtooth_6, R.raw.lead_sawtooth_6s,R.raw.lead_sawtooth_7,R.raw.lead_sawtooth_cc
			};
	public LeadSawtPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(LeadSawtooth[i],i+1);
			// Each sample adds one to the shared PianoBar.Tag counter.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		// Allows fifteen streams, more than the thirteen samples.
		PianoSound5 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap5 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap5.put(ID, PianoSound5.load(context, raw, ID));
	}
	/**
	 * The key must lie in 1 to 13, otherwise the null from get fails on unboxing.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound5.play(soundPoolMap5.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound5.stop(soundId);
	}
}
