/*
 * Holds seven chord sets, numbered 1 to 7 in field order from the C fields to the B fields, each
 * with its own SoundPool and a map from a chord key 1 to 7 to that pool's sound ID. The
 * constructor builds every pool and map, then LoadSound starts seven threads that each fill one
 * set through LoadChords while the caller carries on. playChords reads the same maps and locks on
 * the same object, so a set may be only partly loaded when it is first played.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.main.R;

import java.util.HashMap;

public class Chords extends MusicalInstrument {

    /**
     * One pool per set keeps each set's sound IDs apart, so the same key can name a different
     * chord in every set.
     */
    private SoundPool CchordSound;
    private HashMap<Integer, Integer> CsoundPoolMap;
    private SoundPool DchordSound;
    private HashMap<Integer, Integer> DsoundPoolMap;
    private SoundPool EchordSound;
    private HashMap<Integer, Integer> EsoundPoolMap;
    private SoundPool FchordSound;
    private HashMap<Integer, Integer> FsoundPoolMap;
    private SoundPool GchordSound;
    private HashMap<Integer, Integer> GsoundPoolMap;
    private SoundPool AchordSound;
    private HashMap<Integer, Integer> AsoundPoolMap;
    private SoundPool BchordSound;
    private HashMap<Integer, Integer> BsoundPoolMap;

    /**
     * Music-stream volume index, read once in initSounds and passed as both channel volumes to
     * every playChords call.
     */
    int streamVolume;
    /**
     * Index i of each array is loaded under key i + 1, so C_chords[0] becomes key 1 of set 1 and
     * C_chords[6] becomes key 7. Every array must hold at least seven entries.
     */
    private int[] C_chords = {R.raw.c_c_par, R.raw.c_dm_par, R.raw.c_em_par, R.raw.c_f_par, R.raw.c_g_par, R.raw.c_am_par, R.raw.c_g7_par};
    /**
     * Several resources appear in more than one array. For example, c_em_par is D_chords[1] and
     * C_chords[2], and each pool loads its own copy, so the same file is key 2 in set 2 and key 3
     * in set 1.
     */
    private int[] D_chords = {R.raw.d_d_par, R.raw.c_em_par, R.raw.d_sfm_par, R.raw.c_g_par, R.raw.d_a_par, R.raw.d_bm_par, R.raw.d_a7_par};
    private int[] E_chords = {R.raw.e_e_par, R.raw.d_sfm_par, R.raw.e_sgm_par, R.raw.d_a_par, R.raw.e_b_par, R.raw.e_scm_par, R.raw.e_b7_par};
    private int[] F_chords = {R.raw.c_f_par, R.raw.f_gm_par, R.raw.c_am_par, R.raw.f_bb_par, R.raw.c_c_par, R.raw.c_dm_par, R.raw.f_c7_par};
    private int[] G_chords = {R.raw.c_g_par, R.raw.c_am_par, R.raw.d_bm_par, R.raw.c_c_par, R.raw.d_d_par, R.raw.c_em_par, R.raw.g_d7_par};
    private int[] A_chords = {R.raw.d_a_par, R.raw.d_bm_par, R.raw.a_scm_par, R.raw.d_d_par, R.raw.e_e_par, R.raw.d_sfm_par, R.raw.a_e7_par};
    private int[] B_chords = {R.raw.b_b_par, R.raw.a_scm_par, R.raw.b_sdm_par, R.raw.e_e_par, R.raw.b_sf_par, R.raw.e_sgm_par, R.raw.b_sf7_par};
    private Context context;

    public Chords(Context context) {
        this.context = context;
        initSounds(this.context);
        LoadSound();
    }

    @Override
    public void initSounds(Context context) {
        // Each pool allows 10 simultaneous streams, so the seven pools together allow up to 70.
        CchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        DchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        EchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        FchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        GchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        AchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        BchordSound = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        CsoundPoolMap = new HashMap<Integer, Integer>();
        DsoundPoolMap = new HashMap<Integer, Integer>();
        EsoundPoolMap = new HashMap<Integer, Integer>();
        FsoundPoolMap = new HashMap<Integer, Integer>();
        GsoundPoolMap = new HashMap<Integer, Integer>();
        AsoundPoolMap = new HashMap<Integer, Integer>();
        BsoundPoolMap = new HashMap<Integer, Integer>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void loadSfx(int raw, int ID) {

    }

    /**
     * Loads one resource into the pool that Tun selects and stores the returned sound ID under ID,
     * replacing any earlier entry for that key. A Tun outside 1 to 7 loads nothing. Because the
     * method is synchronized, calls from the seven loader threads run one at a time.
     */
    public synchronized void LoadChords(int raw, int ID, int Tun) {
        switch (Tun) {
            case 1:
                // A key can be in the map before its sound has finished decoding. The third
                // argument is SoundPool's load priority, which is given the key here.
                CsoundPoolMap.put(ID, CchordSound.load(context, raw, ID));
                break;
            case 2:
                DsoundPoolMap.put(ID, DchordSound.load(context, raw, ID));
                break;
            case 3:
                EsoundPoolMap.put(ID, EchordSound.load(context, raw, ID));
                break;
            case 4:
                FsoundPoolMap.put(ID, FchordSound.load(context, raw, ID));
                break;
            case 5:
                GsoundPoolMap.put(ID, GchordSound.load(context, raw, ID));
                break;
            case 6:
                AsoundPoolMap.put(ID, AchordSound.load(context, raw, ID));
                break;
            case 7:
                BsoundPoolMap.put(ID, BchordSound.load(context, raw, ID));
                break;
            default:
                break;
        }
    }

    @Override
    public void play(int sound, int uLoop) {

    }

    /**
     * A TunID outside 1 to 7 plays nothing, and so does a sound key that its loading thread has
     * not stored yet. Synchronized with LoadChords, so the maps are never read while one is being
     * filled.
     */
    public synchronized void playChords(int sound, int uLoop, int TunID) {
        // For example, TunID 2 with sound 4 plays D_chords[3], the resource stored under key 4 of
        // set 2.
        switch (TunID) {
            case 1:
                // uLoop is SoundPool's loop count, where 0 plays once and -1 repeats until
                // stopped. The stream ID that play returns is not kept.
                if (CsoundPoolMap.containsKey(sound))
                    CchordSound.play(CsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 2:
                if (DsoundPoolMap.containsKey(sound))
                    DchordSound.play(DsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 3:
                if (EsoundPoolMap.containsKey(sound))
                    EchordSound.play(EsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 4:
                if (FsoundPoolMap.containsKey(sound))
                    FchordSound.play(FsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 5:
                if (GsoundPoolMap.containsKey(sound))
                    GchordSound.play(GsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 6:
                if (AsoundPoolMap.containsKey(sound))
                    AchordSound.play(AsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            case 7:
                if (BsoundPoolMap.containsKey(sound))
                    BchordSound.play(BsoundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
                break;
            default:
                break;
        }
    }

    @Override
    public void stop(int soundId) {

    }

    /**
     * Returns as soon as the seven threads start. The threads are not joined, so the order in
     * which the sets finish loading is not fixed.
     */
    private void LoadSound() {

        // Set 1 fills keys 1 to 7 of the C pool from C_chords; each thread below does the same for
        // the next set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(C_chords[i], i + 1, 1);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(D_chords[i], i + 1, 2);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(E_chords[i], i + 1, 3);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(F_chords[i], i + 1, 4);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(G_chords[i], i + 1, 5);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(A_chords[i], i + 1, 6);
                }
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 7; i++) {
                    LoadChords(B_chords[i], i + 1, 7);
                }
            }
        }).start();
    }

}
