/*
 * Plays pizzicato string notes through a SoundPool owned by this instance. The constructor first
 * creates the pool, map and volume in initSounds, then LoadSound loads thirteen resources and
 * stores each sample ID under keys 1 to 13. play needs a loaded key, and stop passes its argument
 * straight to the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class PizStrPiano extends MusicalInstrument{
	private SoundPool PianoSound8;
	private HashMap<Integer, Integer> soundPoolMap8;	
	int streamVolume;
	private Context context;	
	/**
	 * Index i maps to key i+1, so pizzicato_strings_2 is key 3.
	 */
	private int[] PizzicatoStrings = { R.raw.pizzicato_strings_1,R.raw.pizzicato_strings_1s,
			   R.raw.pizzicato_strings_2, R.raw.pizzicato_strings_2s, R.raw.pizzicato_strings_3,
			   R.raw.pizzicato_strings_4, R.raw.pizzicato_strings_4s, R.raw.pizzicato_strings_5,R.raw.pizzicato_strings_5s,
			   R.raw.pizzicato_strings_6, R.raw.pizzicato_strings_6s,R.raw.pizzicato_strings_7,R.raw.pizzicato_strings_cc
			};
	public PizStrPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(PizzicatoStrings[i],i+1);
			// Each sample loaded increases the shared PianoBar.Tag by one.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		PianoSound8 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap8 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap8.put(ID, PianoSound8.load(context, raw, ID));
	}
	/**
	 * Keys 1 to 13 are valid; any other key makes get return null, and unboxing that throws.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound8.play(soundPoolMap8.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound8.stop(soundId);
	}
}
