/*
 * Holds thirteen bird tweet samples in an instance-owned SoundPool, keyed 1 to 13. Construction
 * runs initSounds first to create the pool, map and volume, then LoadSound fills the map. play
 * looks the key up to get the sample ID, and stop passes its argument straight to the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument.pianobar;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

public class BirdPiano extends MusicalInstrument{
	private SoundPool PianoSound2;
	private HashMap<Integer, Integer> soundPoolMap2;	
	int streamVolume;
	private Context context;	
	/**
	 * Order matters here: position i maps to key i+1, so bird_tweet_cc is key 13.
	 */
	private int[] BirdTweet = { R.raw.bird_tweet_1,R.raw.bird_tweet_1s,
			   R.raw.bird_tweet_2, R.raw.bird_tweet_2s, R.raw.bird_tweet_3,
			   R.raw.bird_tweet_4, R.raw.bird_tweet_4s,  R.raw.bird_tweet_5,R.raw.bird_tweet_5s,
			   R.raw.bird_tweet_6, R.raw.bird_tweet_6s,R.raw.bird_tweet_7,R.raw.bird_tweet_cc};
	
	public BirdPiano(Context context){
		this.context = context;
		initSounds(this.context);
		LoadSound();
	}
	private void LoadSound(){
		for(int i = 0;i < 13;i++){
			loadSfx(BirdTweet[i],i+1);
			// Adds one to the static PianoBar.Tag for each sample, thirteen per piano built.
			PianoBar.Tag++;
		}
	}	
	@Override
	public void initSounds(Context context) {
		// Fifteen streams for thirteen samples, so every key can sound at the same time.
		PianoSound2 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap2 = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);		
	}
	@Override
	public void loadSfx(int raw, int ID) {
		soundPoolMap2.put(ID, PianoSound2.load(context, raw, ID));
	}
	/**
	 * Uses the volume read at init for both channels, priority 1 and rate 1.0.
	 */
	@Override
	public void play(int sound, int uLoop) {
		PianoSound2.play(soundPoolMap2.get(sound), streamVolume, streamVolume, 1,uLoop, 1f);
	}
	@Override
	public void stop(int soundId) {
		PianoSound2.stop(soundId);
	}
}
