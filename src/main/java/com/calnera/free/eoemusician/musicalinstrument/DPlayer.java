/*
 * Plays five drum samples through one SoundPool of up to 100 streams, with key i + 1 holding
 * drumResID[i]. The constructor reads the music volume and creates the pool before loading. play
 * starts each sound at that volume without keeping its stream ID.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

public class DPlayer extends MusicalInstrument {

    private SoundPool drumSolo;
    private HashMap<Integer, Integer> soundPoolMap;
    int streamVolume;
    private int[] drumResID = {R.raw.drumplayer1, R.raw.drumplayer2, R.raw.drumplayer3, R.raw.drumplayer4, R.raw.drumplayer5};
    private Context context;

    public DPlayer(Context context) {
        this.context = context;
        initSounds(this.context);
        LoadSound();
    }

    private void LoadSound() {
        for (int i = 0; i < 5; i++) {
            loadSfx(drumResID[i], i + 1);
        }
    }

    @Override
    public void initSounds(Context context) {
        drumSolo = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void loadSfx(int raw, int ID) {
        soundPoolMap.put(ID, drumSolo.load(context, raw, ID));
    }

    @Override
    public void play(int sound, int uLoop) {
        // A key outside 1 to 5 makes get return null, which throws when unboxed.
        drumSolo.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
    }

    @Override
    public void stop(int soundId) {
        // The argument goes to SoundPool.stop unchanged, so callers must pass a stream ID from
        // SoundPool.play, not the key that play takes.
        drumSolo.stop(soundId);
    }
}
