/*
 * Loads thirteen acoustic grand samples into a SoundPool owned by this instance and plays them by
 * key. The constructor must call initSounds before LoadSound, because loadSfx writes into the pool
 * and map that initSounds creates. play and stop then act on that same pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class AcousticPiano extends MusicalInstrument{
	private SoundPool PianoSound1;
	private HashMap<Integer, Integer> soundPoolMap1;	
	int streamVolume;
	private Context context;	
	/**
	 * Index i becomes key i+1, so acoustic_grand_1 is key 1 and acoustic_grand_cc is key 13.
	 */
	private int[] AcousticGrand = { R.raw.acoustic_grand_1,R.raw.acoustic_grand_1s,
			   R.raw.acoustic_grand_2, R.raw.acoustic_grand_2s, R.raw.acoustic_grand_3,
			   R.raw.acoustic_grand_4, R.raw.acoustic_grand_4s,  R.raw.acoustic_grand_5,R.raw.acoustic_grand_5s,
			   R.raw.acoustic_grand_6, R.raw.acoustic_grand_6s,R.raw.acoustic_grand_7,R.raw.acoustic_grand_cc};
	public AcousticPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(AcousticGrand[i],i+1);
			// Each loaded sample bumps the shared static PianoBar.Tag, so one construction adds 13
			// to it.
			PianoBar.Tag++;
		}
	}
	
	@Override
	public void initSounds(Context context) {
		PianoSound1 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap1 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);	
	}

	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap1.put(ID, PianoSound1.load(context, raw, ID));
	}

	/**
	 * A key outside 1 to 13 has no map entry, so get returns null and unboxing it throws.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound1.play(soundPoolMap1.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}

	@Override
	public void stop(int soundId) {
		PianoSound1.stop(soundId);
	}

}
