/*
 * Loads 56 raw sound resources into one SoundPool and plays them by an integer key from 1 to 56.
 * The constructor calls initSounds to set up the pool and key map, then LoadChords loads each
 * resource in array order. The pool, map and volume are static, so each new Cchord releases and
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
 * C和弦
 * 
 */
public class Cchord extends MusicalInstrument {

	// 音池
	private static SoundPool C_Pool;
	// 音池map
	private static HashMap<Integer, Integer> CsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * initSounds has to come first, because loadSfx stores into the pool and map it creates; field
	 * initializers have already filled C_chords.
	 */
	public Cchord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight, 56 entries in all, to match the loop bound; entry i gets key i + 1,
	 * so key 9 picks c_dm_1 and key 56 picks c_g7_par_x.
	 */
	private int[] C_chords = { R.raw.c_c_1, R.raw.c_c_2, R.raw.c_c_3,
			R.raw.c_c_4, R.raw.c_c_5, R.raw.c_c_6, R.raw.c_c_par, R.raw.c_c_par_x,

			R.raw.c_dm_1, R.raw.c_dm_2, R.raw.c_dm_3, R.raw.c_dm_4,
			R.raw.c_dm_5, R.raw.c_dm_6, R.raw.c_dm_par, R.raw.c_dm_par_x,

			R.raw.c_em_1, R.raw.c_em_2, R.raw.c_em_3, R.raw.c_em_4,
			R.raw.c_em_5, R.raw.c_em_6, R.raw.c_em_par, R.raw.c_em_par_x,

			R.raw.c_f_1, R.raw.c_f_2, R.raw.c_f_3, R.raw.c_f_4, R.raw.c_f_5,
			R.raw.c_f_6, R.raw.c_f_par, R.raw.c_f_par_x, 
			
			R.raw.c_g_1, R.raw.c_g_2, R.raw.c_g_3, R.raw.c_g_4, R.raw.c_g_5,
			R.raw.c_g_6, R.raw.c_g_par, R.raw.c_g_par_x,

			R.raw.c_am_1, R.raw.c_am_2, R.raw.c_am_3, R.raw.c_am_4, R.raw.c_am_5,
			R.raw.c_am_6, R.raw.c_am_par, R.raw.c_am_par_x,

			R.raw.c_g7_1, R.raw.c_g7_2, R.raw.c_g7_3, R.raw.c_g7_4, R.raw.c_g7_5,
			R.raw.c_g7_6, R.raw.c_g7_par, R.raw.c_g7_par_x, };

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(C_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Cchord built is released before it is replaced.
		if (C_Pool != null)
			C_Pool.release();
		// 声音池的配置信息
		C_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		CsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is read only once here, so a later change to the system volume is ignored
		// until a rebuild.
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
		// The key doubles as the load priority; loading is asynchronous, so a key may be mapped
		// before its sample is ready to play.
		int sound = C_Pool.load(context, raw, ID);
		CsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 returns null from get, and unboxing that null throws
		// NullPointerException.
		int music_id = CsoundPoolMap.get(sound);
		C_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// Takes a stream ID returned by SoundPool.play, not a key or a sample ID; play above does
		// not return that ID.
		C_Pool.stop(soundId);
	}

}
