/*
 * Plays three bass samples through one SoundPool, with key i + 1 holding bassResID[i]. The
 * constructor must create the pool and map before LoadSound fills them. play records the stream
 * that each key last started so that stop can end it, and stop on a key that never played does
 * nothing.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

public class BPlayer extends MusicalInstrument {

    private SoundPool bassSolo;
    private HashMap<Integer, Integer> soundPoolMap;
    // The stream ID that play last got for each key, which stop needs.
    private HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();
    int streamVolume;
    private int[] bassResID = {R.raw.bassplayer1, R.raw.bassplayer2, R.raw.bassplayer3};
    private Context context;

    public BPlayer(Context context) {
        this.context = context;
        initSounds(this.context);
        LoadSound();
    }

    private void LoadSound() {
        for (int i = 0; i < 3; i++) {
            loadSfx(bassResID[i], i + 1);
        }
    }

    @Override
    public void initSounds(Context context) {
        // Up to 100 streams can sound at once. The volume is read only here, so later changes to
        // the music volume are not picked up.
        bassSolo = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void loadSfx(int raw, int ID) {
        soundPoolMap.put(ID, bassSolo.load(context, raw, ID));
    }

    @Override
    public void play(int sound, int uLoop) {
        // SoundPool.load returns at once and decodes in the background, so a play right after
        // construction may start no sound. A key outside 1 to 3 makes get return null, and
        // unboxing it throws.
        streamMap.put(sound, bassSolo.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f));
    }

    @Override
    public void stop(int soundId) {
        // Takes the same 1-based key as play, and stops the stream that play last started for it.
        if (streamMap.containsKey(soundId))
            bassSolo.stop(streamMap.get(soundId));
    }

}
