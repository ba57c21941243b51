package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.tools.RhythmBeaterTool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * use media to play rhythm beat sounds
 */
public class RhythmBeater extends MusicalInstrument
{
	private SoundPool BeatSound;
	private HashMap<Integer,Integer> soundPoolMap;
	// The stream ID that play last got for each beat ID. play runs on a timer thread and stop on
	// the UI thread, so this map is a concurrent one.
	private Map<Integer,Integer> streamMap = new ConcurrentHashMap<Integer, Integer>();
	int streamVolume;

	/**
	 * LoadSound gives entry k the ID k+1, so this order fixes the mapping: IDs 1 to 16 are four
	 * groups of four, and 17 to 19 are the solos.
	 */
	private int[] note_toPlay = {
			R.raw.four_four,
			R.raw.four_eight,
			R.raw.four_sixteen,
			R.raw.four_threeper,
			
			R.raw.three_four,
			R.raw.three_eight,
			R.raw.three_sixteen,
			R.raw.three_threeper,
			
			R.raw.two_four,
			R.raw.two_eight,
			R.raw.two_sixteen,
			R.raw.two_threeper,
			
			R.raw.one_four,
			R.raw.one_eight,
			R.raw.one_sixteen,
			R.raw.one_threeper,
			
			R.raw.solo_popu,
			R.raw.solo_funk,
			R.raw.solo_rock
			
			};
	
	private Context context;
	/**
     * initialize the sounds
	 * @param context 
     */
    public RhythmBeater(Context context)
    {
    	this.context = context;
        initSounds(this.context);
        LoadSound();
    }
	@Override
	public void initSounds(Context context) 
	{
		// One pool serves all 19 beats, with up to 100 streams at once.
		BeatSound = new SoundPool(100, AudioManager.STREAM_MUSIC,100);
		soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	@Override
	public void loadSfx(int raw, int ID) 
	{
		soundPoolMap.put(ID, BeatSound.load(context,raw, ID));
	}
	@Override
	public void play(int sound, int uLoop) 
	{
		// An ID that was not loaded gives null, and unboxing it throws NullPointerException.
		streamMap.put(sound, BeatSound.play(soundPoolMap.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f));
	}
	@Override
	public void stop(int soundId) {
		// Takes the beat ID that play took, and stops the stream that play last started for it.
		if (streamMap.containsKey(soundId))
			BeatSound.stop(streamMap.get(soundId));
	}
	/**
     * load the sounds and using for the operation
     **/
    private void LoadSound()
    {
    		// 19 must equal the length of note_toPlay. PTag ends 19 higher for each construction.
    		for(int i=0;i<19;i++)
    		{
    			loadSfx(note_toPlay[i],  i+1);
    			RhythmBeaterTool.PTag++;
    		}
    }
}
