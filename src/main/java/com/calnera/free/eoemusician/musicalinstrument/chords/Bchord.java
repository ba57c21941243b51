/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to create the pool and key map, then LoadChords loads every
 * resource. The pool, map and volume are static and shared by all Bchord objects, so each new one
 * releases the previous pool and replaces it, and each construction adds 56 to GuitarPlayer.Tag.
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
 * B和弦
 * 
 */
public class Bchord extends MusicalInstrument {

	// 音池
	private static SoundPool B_Pool;
	// 音池map
	private static HashMap<Integer, Integer> BsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * The order matters: loadSfx needs the pool and map that initSounds creates, and the array
	 * field is already filled before this body runs.
	 */
	public Bchord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight entries, 56 in all, to match the loop bound; entry i is stored under
	 * key i + 1, so key 9 picks a_scm_1 and key 17 picks b_sdm_1.
	 */
	private int[] B_chords = { R.raw.b_b_1, R.raw.b_b_2, R.raw.b_b_3,
			R.raw.b_b_4, R.raw.b_b_5, R.raw.b_b_6, R.raw.b_b_par, R.raw.b_b_par_x,

			R.raw.a_scm_1, R.raw.a_scm_2, R.raw.a_scm_3, R.raw.a_scm_4,
			R.raw.a_scm_5, R.raw.a_scm_6, R.raw.a_scm_par, R.raw.a_scm_par_x,

			R.raw.b_sdm_1, R.raw.b_sdm_2, R.raw.b_sdm_3, R.raw.b_sdm_4,
			R.raw.b_sdm_5, R.raw.b_sdm_6, R.raw.b_sdm_par, R.raw.b_sdm_par_x,
			
			R.raw.e_e_1, R.raw.e_e_2, R.raw.e_e_3, R.raw.e_e_4, R.raw.e_e_5,
			R.raw.e_e_6, R.raw.e_e_par, R.raw.e_e_par_x,
			
			R.raw.b_sf_1, R.raw.b_sf_2, R.raw.b_sf_3, R.raw.b_sf_4,
			R.raw.b_sf_5, R.raw.b_sf_6, R.raw.b_sf_par, R.raw.b_sf_par_x,

			R.raw.e_sgm_1, R.raw.e_sgm_2, R.raw.e_sgm_3, R.raw.e_sgm_4,
			R.raw.e_sgm_5, R.raw.e_sgm_6, R.raw.e_sgm_par, R.raw.e_sgm_par_x,
			
			R.raw.b_sf7_1, R.raw.b_sf7_2, R.raw.b_sf7_3, R.raw.b_sf7_4,
			R.raw.b_sf7_5, R.raw.b_sf7_6, R.raw.b_sf7_par, R.raw.b_sf7_par_x, 
				
	};

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(B_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Bchord built is released before it is replaced.
		if (B_Pool != null)
			B_Pool.release();
		// 声音池的配置信息
		B_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		BsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is sampled only here, so changing the music volume later has no effect until
		// the pool is rebuilt.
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
		// The key is reused as the load priority; loading happens in the background, so a mapped
		// key may not be playable yet.
		int sound = B_Pool.load(context, raw, ID);
		BsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 yields null from get, and unboxing it to int throws
		// NullPointerException.
		int music_id = BsoundPoolMap.get(sound);
		B_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// Expects a stream ID returned by SoundPool.play, not a key or a sample ID; play above
		// discards that ID.
		B_Pool.stop(soundId);
	}

}
