/*
 * Holds nine SoundPools, one per sound set, each paired with a map from note key 1 to 13 to the
 * sound ID that SoundPool.load returned. The constructor builds the pools and maps and reads the
 * music stream volume in initSounds, then LoadSound fills every set, so initSounds must run before
 * any load. A caller picks a set by ResID 1 to 9 and a note by key, and the three-argument
 * loadSfx, play and stop route through a switch to the matching pool; the inherited two-argument
 * forms have empty bodies.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.PianoBar;
import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

/**
 * use media to play piano sounds
 */
public class Piano extends MusicalInstrument
{
	/**
	 * Pool n holds only the sounds of the n-th set, and every switch below maps ResID n to
	 * PianoSound n.
	 */
	private SoundPool PianoSound1,PianoSound2,PianoSound3,PianoSound4,PianoSound5,PianoSound6,PianoSound7,PianoSound8,PianoSound9;
	/**
	 * Map n goes with pool n, keyed by note key 1 to 13 with the pool's sound ID as value; the
	 * same keys repeat in all nine maps, which is why ResID is needed to choose one.
	 */
	private HashMap<Integer,Integer> soundPoolMap1,soundPoolMap2,soundPoolMap3,soundPoolMap4,soundPoolMap5,soundPoolMap6,soundPoolMap7,soundPoolMap8,soundPoolMap9;
	/**
	 * Read once in initSounds and passed by play as both left and right volume, so later changes
	 * to the device volume are not picked up by this object.
	 */
	int streamVolume;
	/**
	 * sound file Id constant
	 */
	private int[] AcousticGrand = {R.raw.acoustic_grand_1,R.raw.acoustic_grand_1s,R.raw.acoustic_grand_2,R.raw.acoustic_grand_2s,R.raw.acoustic_grand_3,R.raw.acoustic_grand_4,R.raw.acoustic_grand_4s,
			R.raw.acoustic_grand_5,R.raw.acoustic_grand_5s,R.raw.acoustic_grand_6,R.raw.acoustic_grand_6s,R.raw.acoustic_grand_7,R.raw.acoustic_grand_cc};
	/**
	 * Each table lists its set's 13 resources in the same order as AcousticGrand, so index i
	 * stands for the same key in every set; LoadSound reads indexes 0 to 12 of each.
	 */
	private int[] BirdTweet = {R.raw.bird_tweet_1,R.raw.bird_tweet_1s,R.raw.bird_tweet_2,R.raw.bird_tweet_2s,R.raw.bird_tweet_3,R.raw.bird_tweet_4,R.raw.bird_tweet_4s,
			R.raw.bird_tweet_5,R.raw.bird_tweet_5s,R.raw.bird_tweet_6,R.raw.bird_tweet_6s,R.raw.bird_tweet_7,R.raw.bird_tweet_cc};
	private int[] BottleBlow = {R.raw.bottle_blow_1,R.raw.bottle_blow_1s,R.raw.bottle_blow_2,R.raw.bottle_blow_2s,R.raw.bottle_blow_3,R.raw.bottle_blow_4,R.raw.bottle_blow_4s,
			R.raw.bottle_blow_5,R.raw.bottle_blow_5s,R.raw.bottle_blow_6,R.raw.bottle_blow_6s,R.raw.bottle_blow_7,R.raw.bottle_blow_cc};
	private int[] Glockenspiel = {R.raw.glockenspiel_1,R.raw.glockenspiel_1s,R.raw.glockenspiel_2,R.raw.glockenspiel_2s,R.raw.glockenspiel_3,R.raw.glockenspiel_4,R.raw.glockenspiel_4s,
			R.raw.glockenspiel_5,R.raw.glockenspiel_5s,R.raw.glockenspiel_6,R.raw.glockenspiel_6s,R.raw.glockenspiel_7,R.raw.glockenspiel_cc};
	private int[] LeadSawtooth = {R.raw.lead_sawtooth_1,R.raw.lead_sawtooth_1s,R.raw.lead_sawtooth_2,R.raw.lead_sawtooth_2s,R.raw.lead_sawtooth_3,R.raw.lead_sawtooth_4,
			R.raw.lead_sawtooth_4s,R.raw.lead_sawtooth_5,R.raw.lead_sawtooth_5s,R.raw.lead_sawtooth_6,R.raw.lead_sawtooth_6s,R.raw.lead_sawtooth_7,R.raw.lead_sawtooth_cc};
	private int[] Pad = {R.raw.pad_1,R.raw.pad_1s,R.raw.pad_2,R.raw.pad_2s ,R.raw.pad_3,R.raw.pad_4,R.raw.pad_4s,
			R.raw.pad_5,R.raw.pad_5s,R.raw.pad_6,R.raw.pad_6s,R.raw.pad_7,R.raw.pad_cc};
	private int[] PercussiveOrgan = {R.raw.percussive_organ_1,R.raw.percussive_organ_1s,R.raw.percussive_organ_2,R.raw.percussive_organ_2s,R.raw.percussive_organ_3,R.raw.percussive_organ_4,R.raw.percussive_organ_4s,
			R.raw.percussive_organ_5,R.raw.percussive_organ_5s,R.raw.percussive_organ_6,R.raw.percussive_organ_6s,R.raw.percussive_organ_7,R.raw.percussive_organ_cc};
	private int[] PizzicatoStrings = {R.raw.pizzicato_strings_1,R.raw.pizzicato_strings_1s,R.raw.pizzicato_strings_2,R.raw.pizzicato_strings_2s,R.raw.pizzicato_strings_3,R.raw.pizzicato_strings_4,
			R.raw.pizzicato_strings_4s,R.raw.pizzicato_strings_5,R.raw.pizzicato_strings_5s,R.raw.pizzicato_strings_6,R.raw.pizzicato_strings_6s,R.raw.pizzicato_strings_7,R.raw.pizzicato_strings_cc};
	private int[] StringEnsemble = {R.raw.string_ensemble_1,R.raw.string_ensemble_1s,R.raw.string_ensemble_2,R.raw.string_ensemble_2s,R.raw.string_ensemble_3,R.raw.string_ensemble_4,
			R.raw.string_ensemble_4s,R.raw.string_ensemble_5,R.raw.string_ensemble_5s,R.raw.string_ensemble_6,R.raw.string_ensemble_6s,R.raw.string_ensemble_7,R.raw.string_ensemble_cc};
	/**
	 * Kept for SoundPool.load in loadSfx, which needs it to open each raw resource.
	 */
	private Context context;
	/**
     * initialize the sound
     */
    public Piano(Context context)
    {
    	this.context = context;
        // Must come before LoadSound, because loadSfx dereferences the pools and maps created
        // here.
        initSounds(this.context);
        LoadSound();
    }
    /**
     * load tha real sound file
     **/
    private void LoadSound()
    {
    		// 13 passes, one per note index, each loading that index from all nine tables, 117
    		// loads in total; for i = 0, AcousticGrand[0] goes into pool 1 under key 1 and
    		// StringEnsemble[0] into pool 9 under key 1.
    		for(int i=0;i<13;i++)
    		{
    			loadSfx(AcousticGrand[i],i+1,1);
    			loadSfx(BirdTweet[i],i+1,2);
    			loadSfx(BottleBlow[i],i+1,3);
    			loadSfx(Glockenspiel[i],i+1,4);
    			loadSfx(LeadSawtooth[i],i+1,5);
    			loadSfx(Pad[i],i+1,6);
    			loadSfx(PercussiveOrgan[i],i+1,7);
    			loadSfx(PizzicatoStrings[i],i+1,8);
    			loadSfx(StringEnsemble[i],i+1,9);
    			// Static counter on PianoBar, raised once per pass, so one construction adds 13 to
    			// it.
    			PianoBar.Tag++;
    		}
    }
    /**
     * initialize sounds method
     * @param context
     */
	@Override
	public void initSounds(Context context) 
	{
		// 15 is the most streams this pool plays at once; past that SoundPool stops an older
		// stream, chosen first by priority and then by age, to make room.
		PianoSound1 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound2 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound3 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound4 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound5 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound6 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound7 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound8 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		PianoSound9 = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
		soundPoolMap1 = new HashMap<Integer, Integer>();
		soundPoolMap2 = new HashMap<Integer, Integer>();
		soundPoolMap3 = new HashMap<Integer, Integer>();
		soundPoolMap4 = new HashMap<Integer, Integer>();
		soundPoolMap5 = new HashMap<Integer, Integer>();
		soundPoolMap6 = new HashMap<Integer, Integer>();
		soundPoolMap7 = new HashMap<Integer, Integer>();
		soundPoolMap8 = new HashMap<Integer, Integer>();
		soundPoolMap9 = new HashMap<Integer, Integer>();
        // The volume is sampled here once, at construction.
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        
	}
	
	/**
     * load method
     * @param raw
     * @param ID
     */
	@Override
	public void loadSfx(int raw, int ID) {}
	
	/**
	 * load method
	 * @param raw
	 * @param ID
	 * @param ResID
	 */
	public void loadSfx(int raw, int ID,int ResID)
	{
		// ResID picks the pool and map; a value outside 1 to 9 matches no case and nothing is
		// loaded. load returns a sound ID at once while decoding goes on in the background, and ID
		// is also passed as its priority argument.
		switch(ResID)
		{
		case 1:
			// Loading again with the same ID and ResID overwrites the map entry, so the map then
			// points only at the newer sound.
			soundPoolMap1.put(ID, PianoSound1.load(context,raw, ID));
			break;
		case 2:
			soundPoolMap2.put(ID, PianoSound2.load(context,raw, ID));
			break;
		case 3:
			soundPoolMap3.put(ID, PianoSound3.load(context,raw, ID));
			break;
		case 4:
			soundPoolMap4.put(ID, PianoSound4.load(context,raw, ID));
			break;
		case 5:
			soundPoolMap5.put(ID, PianoSound5.load(context,raw, ID));
			break;
		case 6:
			soundPoolMap6.put(ID, PianoSound6.load(context,raw, ID));
			break;
		case 7:
			soundPoolMap7.put(ID, PianoSound7.load(context,raw, ID));
			break;
		case 8:
			soundPoolMap8.put(ID, PianoSound8.load(context,raw, ID));
			break;
		case 9:
			soundPoolMap9.put(ID, PianoSound9.load(context,raw, ID));
			break;
		}
	}
	/**
	 * play method
	 * @param sound
	 * @param uLoop
	 */
	@Override
	public void play(int sound, int uLoop) {}
	
	/**
	 * play method
	 * @param sound
	 * @param uLoop
	 * @param ResID
	 */
	public void play(int sound, int uLoop,int ResID)
	{
		// sound is the key given at load time; a key never loaded in the chosen set gets null from
		// the map, which cannot unbox to the int play needs. Priority is 1 and rate 1.0 is normal
		// speed; per SoundPool, uLoop 0 plays once and -1 loops until stopped. The stream ID play
		// returns is dropped, and a ResID outside 1 to 9 plays nothing.
		switch(ResID)
		{
			case 1:
				PianoSound1.play(soundPoolMap1.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 2:
				PianoSound2.play(soundPoolMap2.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 3:
				PianoSound3.play(soundPoolMap3.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 4:
				PianoSound4.play(soundPoolMap4.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 5:
				PianoSound5.play(soundPoolMap5.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 6:
				PianoSound6.play(soundPoolMap6.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 7:
				PianoSound7.play(soundPoolMap7.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 8:
				PianoSound8.play(soundPoolMap8.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
			case 9:
				PianoSound9.play(soundPoolMap9.get(sound),streamVolume,streamVolume,1, uLoop, 1.0f);
				break;
		}
		
	}
	
	
	 /**
     * stop method
     * @param soundId
     */
	@Override
	public void stop(int soundId) {}
	
	/**
	 * soundId goes unchanged to the pool chosen by ResID, and SoundPool.stop treats it as a stream
	 * ID; a ResID outside 1 to 9 does nothing.
	 */
	public void stop(int soundId,int ResID)
	{
		switch(ResID)
		{
		case 1:
			PianoSound1.stop(soundId);
			break;
		case 2:
			PianoSound2.stop(soundId);
			break;
		case 3:
			PianoSound3.stop(soundId);
			break;
		case 4:
			PianoSound4.stop(soundId);
			break;
		case 5:
			PianoSound5.stop(soundId);
			break;
		case 6:
			PianoSound6.stop(soundId);
			break;
		case 7:
			PianoSound7.stop(soundId);
			break;
		case 8:
			PianoSound8.stop(soundId);
			break;
		case 9:
			PianoSound9.stop(soundId);
			break;
		}
	}

	
}
