/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to build the pool and key map, then LoadChords loads every array
 * entry into them. The pool, map and volume are static and shared, so each new Echord releases and
 * replaces them for all instances, and each construction adds 56 to GuitarPlayer.Tag.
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
 * E和弦
 * 
 */
public class Echord extends MusicalInstrument {

	// 音池
	private static SoundPool E_Pool;
	// 音池map
	private static HashMap<Integer, Integer> EsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * initSounds must run first, because loadSfx writes into the pool and map it creates; E_chords
	 * is filled before this body runs.
	 */
	public Echord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight entries, 56 in all, matching the loop bound; entry i gets key i + 1,
	 * so key 9 picks d_sfm_1 and key 33 picks e_b_1.
	 */
	private int[] E_chords = { R.raw.e_e_1, R.raw.e_e_2, R.raw.e_e_3,
			R.raw.e_e_4, R.raw.e_e_5, R.raw.e_e_6, R.raw.e_e_par, R.raw.e_e_par_x,

			R.raw.d_sfm_1, R.raw.d_sfm_2, R.raw.d_sfm_3, R.raw.d_sfm_4,
			R.raw.d_sfm_5, R.raw.d_sfm_6, R.raw.d_sfm_par, R.raw.d_sfm_par_x,
			
			R.raw.e_sgm_1, R.raw.e_sgm_2, R.raw.e_sgm_3, R.raw.e_sgm_4,
			R.raw.e_sgm_5, R.raw.e_sgm_6, R.raw.e_sgm_par, R.raw.e_sgm_par_x,
			
			R.raw.d_a_1, R.raw.d_a_2, R.raw.d_a_3, R.raw.d_a_4, R.raw.d_a_5,
			R.raw.d_a_6, R.raw.d_a_par, R.raw.d_a_par_x,
			
			R.raw.e_b_1, R.raw.e_b_2, R.raw.e_b_3, R.raw.e_b_4, R.raw.e_b_5,
			R.raw.e_b_6, R.raw.e_b_par, R.raw.e_b_par_x,

			R.raw.e_scm_1, R.raw.e_scm_2, R.raw.e_scm_3, R.raw.e_scm_4,
			R.raw.e_scm_5, R.raw.e_scm_6, R.raw.e_scm_par, R.raw.e_scm_par_x,
			
			R.raw.e_b7_1, R.raw.e_b7_2, R.raw.e_b7_3, R.raw.e_b7_4,
			R.raw.e_b7_5, R.raw.e_b7_6, R.raw.e_b7_par, R.raw.e_b7_par_x, 
	};

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(E_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Echord built is released before it is replaced.
		if (E_Pool != null)
			E_Pool.release();
		// 声音池的配置信息
		E_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		EsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is captured only here, so later changes are not heard until a new instance
		// rebuilds the pool.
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
		// The key is reused as the load priority; loading is asynchronous, so a key may be mapped
		// before its sample is ready.
		int sound = E_Pool.load(context, raw, ID);
		EsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// For a key outside 1 to 56, get returns null, and unboxing that null throws
		// NullPointerException.
		int music_id = EsoundPoolMap.get(sound);
		E_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// Expects a stream ID returned by SoundPool.play, not a key or a sample ID; play above
		// discards it.
		E_Pool.stop(soundId);
	}

}
