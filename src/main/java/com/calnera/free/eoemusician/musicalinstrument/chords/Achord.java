/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to build the pool and key map, then LoadChords loads each resource.
 * The pool, map and volume are static, so each new Achord releases and replaces them for every
 * instance, and also adds 56 to GuitarPlayer.Tag.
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
 * A和弦
 * 
 */
public class Achord extends MusicalInstrument {

	// 音池
	private static SoundPool A_Pool;
	// 音池map
	private static HashMap<Integer, Integer> AsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * initSounds must run before LoadChords, because loadSfx writes into the pool and map that
	 * initSounds creates; the array field is already filled by the time this body runs.
	 */
	public Achord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight, 56 in all, which matches the loop bound in LoadChords; entry i is
	 * stored under key i + 1, so key 9 picks d_bm_1.
	 */
	private int[] A_chords = { R.raw.d_a_1, R.raw.d_a_2, R.raw.d_a_3,
			R.raw.d_a_4, R.raw.d_a_5, R.raw.d_a_6, R.raw.d_a_par, R.raw.d_a_par_x,

			R.raw.d_bm_1, R.raw.d_bm_2, R.raw.d_bm_3, R.raw.d_bm_4,
			R.raw.d_bm_5, R.raw.d_bm_6, R.raw.d_bm_par, R.raw.d_bm_par_x,

			R.raw.a_scm_1, R.raw.a_scm_2, R.raw.a_scm_3, R.raw.a_scm_4,
			R.raw.a_scm_5, R.raw.a_scm_6, R.raw.a_scm_par, R.raw.a_scm_par_x,

			R.raw.d_d_1, R.raw.d_d_2, R.raw.d_d_3, R.raw.d_d_4, R.raw.d_d_5,
			R.raw.d_d_6, R.raw.d_d_par, R.raw.d_d_par_x, 
			
			R.raw.e_e_1, R.raw.e_e_2, R.raw.e_e_3, R.raw.e_e_4, R.raw.e_e_5,
			R.raw.e_e_6, R.raw.e_e_par, R.raw.e_e_par_x,

			R.raw.d_sfm_1, R.raw.d_sfm_2, R.raw.d_sfm_3, R.raw.d_sfm_4,
			R.raw.d_sfm_5, R.raw.d_sfm_6, R.raw.d_sfm_par, R.raw.d_sfm_par_x,

			R.raw.a_e7_1, R.raw.a_e7_2, R.raw.a_e7_3, R.raw.a_e7_4, R.raw.a_e7_5,
			R.raw.a_e7_6, R.raw.a_e7_par, R.raw.a_e7_par_x, };

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(A_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Achord built is released before it is replaced.
		if (A_Pool != null)
			A_Pool.release();
		// 声音池的配置信息
		A_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		AsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is read only once, so later changes to the music volume are not heard until a
		// new instance rebuilds the pool.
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
		// The key is also passed as the load priority, and SoundPool loads in the background, so a
		// key can be mapped before its sample can play.
		int sound = A_Pool.load(context, raw, ID);
		AsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 makes get return null, and unboxing that null to int throws
		// NullPointerException.
		int music_id = AsoundPoolMap.get(sound);
		A_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// soundId must be a stream ID returned by SoundPool.play, not a key or a sample ID; play
		// above does not keep that ID.
		A_Pool.stop(soundId);
	}

}
