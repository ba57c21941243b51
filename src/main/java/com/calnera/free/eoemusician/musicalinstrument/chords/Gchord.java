/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to set up the pool and key map, then LoadChords loads the array
 * into them. The pool, map and volume are static, so each new Gchord releases and replaces them
 * for all instances, and each construction adds 56 to GuitarPlayer.Tag.
 */
package com.calnera.free.eoemusician.musicalinstrument.chords;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.calnera.free.eoemusician.funny.GuitarPlayer;
import com.calnera.free.eoemusician.main.R;
import com.calnera.free.eoemusician.musicalinstrument.MusicalInstrument;

import java.util.HashMap;

/**
 * G和弦
 * 
 */
public class Gchord extends MusicalInstrument {

	// 音池
	private static SoundPool G_Pool;
	// 音池map
	private static HashMap<Integer, Integer> GsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * initSounds has to run before LoadChords, since loadSfx stores into the pool and map it
	 * creates; G_chords is filled before this body runs.
	 */
	public Gchord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight, 56 entries in all, matching the loop bound; entry i gets key i + 1,
	 * so key 9 picks c_am_1 and key 49 picks g_d7_1.
	 */
	private int[] G_chords = { R.raw.c_g_1, R.raw.c_g_2, R.raw.c_g_3,
			R.raw.c_g_4, R.raw.c_g_5, R.raw.c_g_6, R.raw.c_g_par, R.raw.c_g_par_x,

			R.raw.c_am_1, R.raw.c_am_2, R.raw.c_am_3, R.raw.c_am_4, R.raw.c_am_5,
			R.raw.c_am_6, R.raw.c_am_par, R.raw.c_am_par_x,

			R.raw.d_bm_1, R.raw.d_bm_2, R.raw.d_bm_3, R.raw.d_bm_4,
			R.raw.d_bm_5, R.raw.d_bm_6, R.raw.d_bm_par, R.raw.d_bm_par_x,

			R.raw.c_c_1, R.raw.c_c_2, R.raw.c_c_3, R.raw.c_c_4, R.raw.c_c_5,
			R.raw.c_c_6, R.raw.c_c_par, R.raw.c_c_par_x, 

			R.raw.d_d_1, R.raw.d_d_2, R.raw.d_d_3, R.raw.d_d_4, R.raw.d_d_5,
			R.raw.d_d_6, R.raw.d_d_par, R.raw.d_d_par_x,
			
			R.raw.c_em_1, R.raw.c_em_2, R.raw.c_em_3, R.raw.c_em_4,
			R.raw.c_em_5, R.raw.c_em_6, R.raw.c_em_par, R.raw.c_em_par_x,

			R.raw.g_d7_1, R.raw.g_d7_2, R.raw.g_d7_3, R.raw.g_d7_4, R.raw.g_d7_5,
			R.raw.g_d7_6, R.raw.g_d7_par, R.raw.g_d7_par_x, };

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(G_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Gchord built is released before it is replaced.
		if (G_Pool != null)
			G_Pool.release();
		// 声音池的配置信息
		G_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		GsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is read once here, so a later change to the music volume goes unheard until a
		// rebuild.
		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// 获取音量
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 加载资源文件
	 */
	@Override
	public void loadSfx(int raw, int ID) {
		// The key also serves as the load priority; loading is asynchronous, so a key may be
		// mapped before its sample is ready.
		int sound = G_Pool.load(context, raw, ID);
		GsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 gets null from the map, and unboxing that null throws
		// NullPointerException.
		int music_id = GsoundPoolMap.get(sound);
		G_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// Takes a stream ID returned by SoundPool.play, not a key or a sample ID; play above
		// discards that ID.
		G_Pool.stop(soundId);
	}

}
