/*
 * Plays four guitar samples from one SoundPool of up to 100 streams, with key i + 1 holding
 * guitarResID[i]. Construction reads the music volume, creates the pool and map, and then loads
 * all four samples. play uses that fixed volume for both channels and does not keep the stream ID
 * it gets back.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

public class GPlayer extends MusicalInstrument {

    private SoundPool guitarSolo;
    private HashMap<Integer, Integer> soundPoolMap;
    int streamVolume;
    private int[] guitarResID = {R.raw.guitarpro1, R.raw.guitarpro2, R.raw.guitarpro3, R.raw.guitarpro4};
    private Context context;

    public GPlayer(Context context) {
        this.context = context;
        initSounds(this.context);
        LoadSound();
    }

    private void LoadSound() {
        // The bound 4 must match the length of guitarResID.
        for (int i = 0; i < 4; i++) {
            loadSfx(guitarResID[i], i + 1);
        }
    }

    @Override
    public void initSounds(Context context) {
        guitarSolo = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void loadSfx(int raw, int ID) {
        soundPoolMap.put(ID, guitarSolo.load(context, raw, ID));
    }

    @Override
    public void play(int sound, int uLoop) {
         guitarSolo.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
    }

    @Override
    public void stop(int soundId) {
        // Passes its argument straight to SoundPool.stop, which expects a stream ID from play, not
        // a key.
        guitarSolo.stop(soundId);
    }
}
