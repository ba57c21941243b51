/*
 * Plays pad samples from an instance-owned SoundPool, with thirteen raw resources under keys 1 to
 * 13. The constructor builds the pool and map in initSounds first, and then LoadSound fills the
 * map with sample IDs. play and stop both depend on that pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class PadPiano extends MusicalInstrument{
	private SoundPool PianoSound6;
	private HashMap<Integer, Integer> soundPoolMap6;	
	int streamVolume;
	private Context context;	
	/**
	 * Key i+1 holds entry i, from pad_1 at key 1 to pad_cc at key 13.
	 */
	private int[] Pad = { R.raw.pad_1,R.raw.pad_1s,
			   R.raw.pad_2, R.raw.pad_2s, R.raw.pad_3,
			   R.raw.pad_4, R.raw.pad_4s,  R.raw.pad_5,R.raw.pad_5s,
			   R.raw.pad_6, R.raw.pad_6s,R.raw.pad_7,R.raw.pad_cc
			};
	public PadPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(Pad[i],i+1);
			// Increments PianoBar.Tag once per loaded sample, so 13 per instance.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound6 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap6 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap6.put(ID, PianoSound6.load(context, raw, ID));
	}
	/**
	 * Both channels get the volume read in initSounds, with priority 1 and rate 1.0.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound6.play(soundPoolMap6.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);	
	}
	@Override
	public void stop(int soundId) {
		PianoSound6.stop(soundId);
	}
}
