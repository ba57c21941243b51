/*
 * Loads seventeen drum-kit samples into one SoundPool under keys 1 to 17, where key i + 1 holds
 * drumResID[i]; for example, key 6 is acoustic_bass_drum. Each sample loaded also raises a static
 * Tag counter in four other classes, so every Drum constructed adds 17 to each of them. play and
 * stop go straight to the pool, using the music volume read at construction.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.DrumPoint;
import com.calnera.free.eoemusician.funny.GravityDrum;
import com.calnera.free.eoemusician.funny.ProfessionalDrum;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.tools.DrumProGraphics;

import java.util.HashMap;

public class Drum extends MusicalInstrument {

    private SoundPool DrumSound;
    private HashMap<Integer, Integer> soundPoolMap;
    int streamVolume;
    private int[] drumResID = {R.raw.close_hi_hat, R.raw.ride_cymbal, R.raw.high_tom, R.raw.crash_cymbal, R.raw.acoustic_snare, R.raw.acoustic_bass_drum, R.raw.high_mid_tom, R.raw.low_tom, R.raw.side_stick, R.raw.pedal_hi_hat, R.raw.open_hi_hat, R.raw.chinese_cymbal, R.raw.low_mid_tom, R.raw.high_floor_tom, R.raw.low_floor_tom, R.raw.cowbell, R.raw.tambourine};
    private Context context;

    public Drum(Context context) {
        this.context = context;
        initSounds(this.context);
        LoadSound();
    }

    private void LoadSound() {
        // The bound 17 matches the length of drumResID, so adding a sample means changing both.
        for (int i = 0; i < 17; i++) {
            loadSfx(drumResID[i], i + 1);
            // The four counters rise together, one step per sample handed to the pool.
            ProfessionalDrum.Tag ++ ;
            GravityDrum.Tag ++ ;
            DrumPoint.Tag ++ ;
            DrumProGraphics.Tag ++;
        }

    }

    @Override
    public void initSounds(Context context) {
        DrumSound = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
        soundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void loadSfx(int raw, int ID) {
        soundPoolMap.put(ID, DrumSound.load(context, raw, ID));
    }

    @Override
    public void play(int sound, int uLoop) {
        // The key is the index from LoadSound plus one. An unknown key gives a null from get, and
        // unboxing it throws.
        DrumSound.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
    }

    @Override
    public void stop(int soundId) {
        DrumSound.stop(soundId);
    }

}
