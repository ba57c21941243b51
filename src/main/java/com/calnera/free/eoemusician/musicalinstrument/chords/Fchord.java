/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to create the pool and key map, then LoadChords loads each
 * resource. Pool, map and volume are static, so each new Fchord releases and replaces them for all
 * instances, and each construction adds 56 to GuitarPlayer.Tag.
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
 * F和弦
 * 
 */
public class Fchord extends MusicalInstrument {

	// 音池
	private static SoundPool F_Pool;
	// 音池map
	private static HashMap<Integer, Integer> FsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * The order is required: loadSfx depends on the pool and map that initSounds creates, and
	 * F_chords is already set before this body runs.
	 */
	public Fchord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight, 56 entries in all, to fit the loop bound; entry i is stored under key
	 * i + 1, so key 9 picks f_gm_1 and key 25 picks f_bb_1.
	 */
	private int[] F_chords = { R.raw.c_f_1, R.raw.c_f_2, R.raw.c_f_3,
			R.raw.c_f_4, R.raw.c_f_5, R.raw.c_f_6, R.raw.c_f_par, R.raw.c_f_par_x,

			R.raw.f_gm_1, R.raw.f_gm_2, R.raw.f_gm_3, R.raw.f_gm_4,
			R.raw.f_gm_5, R.raw.f_gm_6, R.raw.f_gm_par, R.raw.f_gm_par_x,
			
			R.raw.c_am_1, R.raw.c_am_2, R.raw.c_am_3, R.raw.c_am_4,
			R.raw.c_am_5, R.raw.c_am_6, R.raw.c_am_par, R.raw.c_am_par_x,

			R.raw.f_bb_1, R.raw.f_bb_2, R.raw.f_bb_3, R.raw.f_bb_4,
			R.raw.f_bb_5, R.raw.f_bb_6, R.raw.f_bb_par, R.raw.f_bb_par_x,
			
			R.raw.c_c_1, R.raw.c_c_2, R.raw.c_c_3, R.raw.c_c_4, R.raw.c_c_5,
			R.raw.c_c_6, R.raw.c_c_par, R.raw.c_c_par_x,

			R.raw.c_dm_1, R.raw.c_dm_2, R.raw.c_dm_3, R.raw.c_dm_4,
			R.raw.c_dm_5, R.raw.c_dm_6, R.raw.c_dm_par, R.raw.c_dm_par_x,
			
			R.raw.f_c7_1, R.raw.f_c7_2, R.raw.f_c7_3, R.raw.f_c7_4,
			R.raw.f_c7_5, R.raw.f_c7_6, R.raw.f_c7_par, R.raw.f_c7_par_x,
	};

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(F_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Fchord built is released before it is replaced.
		if (F_Pool != null)
			F_Pool.release();
		// 声音池的配置信息
		F_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		FsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is read only once, so later volume changes are ignored until the pool is
		// built again.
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
		// The key is also passed as the load priority; SoundPool loads in the background, so a
		// mapped key may not be playable yet.
		int sound = F_Pool.load(context, raw, ID);
		FsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 returns null here, and unboxing it to int throws
		// NullPointerException.
		int music_id = FsoundPoolMap.get(sound);
		F_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// soundId must be a stream ID returned by SoundPool.play, not a key or a sample ID; play
		// above does not keep it.
		F_Pool.stop(soundId);
	}

}
