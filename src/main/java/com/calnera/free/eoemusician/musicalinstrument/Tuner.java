/*
 * Plays eight guitar tuning sounds from one SoundPool. The constructor creates the pool and map
 * and reads the music stream volume, then LoadSound loads each resource under keys 1 to 8. play
 * looks up a key's sound ID and plays it at that volume, and stop hands its argument straight to
 * the pool.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

/**
 * use media to play tuner sounds
 */
public class Tuner extends MusicalInstrument
{
	private SoundPool TunerSound;
	private HashMap<Integer,Integer> soundPoolMap;
	int streamVolume;
	/**
	 * Index k holds the sound that LoadSound stores under key k + 1.
	 */
	private int[] StringSound = {
			R.raw.guitar_one_string0,
			R.raw.guitar_two_string0,
			R.raw.guitar_three_string0,
			R.raw.guitar_four_string0,
			R.raw.guitar_five_string0,
			R.raw.guitar_six_string0,
			R.raw.guitar_string_down,
			R.raw.guitar_string_up
			};
	private Context context;
	/**
     * initialize the sounds
	 * @param context 
     */
	public Tuner(Context context)
    {
    	this.context = context;
        initSounds(this.context);
        LoadSound();
    }
	@Override
	public void initSounds(Context context) 
	{
		// Up to 100 streams may play at once from this pool.
		TunerSound = new SoundPool(100, AudioManager.STREAM_MUSIC,100);
		soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	/**
     * load the sounds and using for the operation
     **/
    private void LoadSound()
    {
    		loadSfx(StringSound[0],  1);
    		loadSfx(StringSound[1],  2);
    		loadSfx(StringSound[2],  3);
    		loadSfx(StringSound[3],  4);
    		loadSfx(StringSound[4],  5);
    		loadSfx(StringSound[5],  6);
    		loadSfx(StringSound[6],  7);
    		loadSfx(StringSound[7],  8);
    }
	@Override
	public void loadSfx(int raw, int ID)
	{
		soundPoolMap.put(ID, TunerSound.load(context,raw, ID));
	}
	@Override
	public void play(int sound, int uLoop) 
	{
		// sound must be a key from 1 to 8; any other gets null from the map, which cannot unbox to
		// int. The stream ID returned here is not kept.
		TunerSound.play(soundPoolMap.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
	}
	@Override
	public void stop(int soundId) 
	{
		// soundId goes to SoundPool.stop unchanged, which treats it as a stream ID.
		TunerSound.stop(soundId);
	}
}
