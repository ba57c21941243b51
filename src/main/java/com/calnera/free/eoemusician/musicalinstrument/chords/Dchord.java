/*
 * Loads 56 raw sound resources into a SoundPool and plays them by an integer key from 1 to 56. The
 * constructor calls initSounds to create the pool and key map, then LoadChords fills them from the
 * array. The pool, map and volume are static, so each new Dchord releases and replaces them for
 * all instances, and each construction adds 56 to GuitarPlayer.Tag.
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
 * D和弦
 * 
 */
public class Dchord extends MusicalInstrument {

	// 音池
	private static SoundPool D_Pool;
	// 音池map
	private static HashMap<Integer, Integer> DsoundPoolMap;
	// 音量,全局变量
	private static int streamVolume;
	// 上下文
	private Context context;

	/**
	 * initSounds must run before LoadChords, since loadSfx needs the pool and map it creates;
	 * D_chords is already filled before this body runs.
	 */
	public Dchord(Context context) {
		this.context = context;
		initSounds(this.context);
		LoadChords();
	}

	/**
	 * Seven blocks of eight, 56 in all, matching the loop bound; entry i is stored under key i +
	 * 1, so key 9 picks c_em_1 and key 25 picks c_g_1.
	 */
	private int[] D_chords = { R.raw.d_d_1, R.raw.d_d_2, R.raw.d_d_3,
			R.raw.d_d_4, R.raw.d_d_5, R.raw.d_d_6, R.raw.d_d_par, R.raw.d_d_par_x,

			R.raw.c_em_1, R.raw.c_em_2, R.raw.c_em_3, R.raw.c_em_4,
			R.raw.c_em_5, R.raw.c_em_6, R.raw.c_em_par, R.raw.c_em_par_x,

			R.raw.d_sfm_1, R.raw.d_sfm_2, R.raw.d_sfm_3, R.raw.d_sfm_4,
			R.raw.d_sfm_5, R.raw.d_sfm_6, R.raw.d_sfm_par, R.raw.d_sfm_par_x,

			R.raw.c_g_1, R.raw.c_g_2, R.raw.c_g_3, R.raw.c_g_4, R.raw.c_g_5,
			R.raw.c_g_6, R.raw.c_g_par, R.raw.c_g_par_x, 

			R.raw.d_a_1, R.raw.d_a_2, R.raw.d_a_3, R.raw.d_a_4, R.raw.d_a_5,
			R.raw.d_a_6, R.raw.d_a_par, R.raw.d_a_par_x,
			
			R.raw.d_bm_1, R.raw.d_bm_2, R.raw.d_bm_3, R.raw.d_bm_4, R.raw.d_bm_5,
			R.raw.d_bm_6, R.raw.d_bm_par, R.raw.d_bm_par_x,

			R.raw.d_a7_1, R.raw.d_a7_2, R.raw.d_a7_3, R.raw.d_a7_4, R.raw.d_a7_5,
			R.raw.d_a7_6, R.raw.d_a7_par, R.raw.d_a7_par_x, };

	// 加载合弦
	private void LoadChords() {
		// 循环加载(从0开始,加载56个资源)
		for (int i = 0; i < 56; i++) {
			// 加载资源文件
			loadSfx(D_chords[i], i + 1);
			// 留下和弦索引
			GuitarPlayer.Tag++;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	public void initSounds(Context context) {
		// A pool that an earlier Dchord built is released before it is replaced.
		if (D_Pool != null)
			D_Pool.release();
		// 声音池的配置信息
		D_Pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 100);
		// 新建map
		DsoundPoolMap = new HashMap<Integer, Integer>();
		// The volume is read once, so music-volume changes made later are missed until the pool is
		// rebuilt.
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
		// The key is also the load priority; SoundPool loads in the background, so a freshly
		// mapped key may not play yet.
		int sound = D_Pool.load(context, raw, ID);
		DsoundPoolMap.put(ID, sound);
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play(int sound, int uLoop) {
		// A key outside 1 to 56 gets null from the map, and unboxing it throws
		// NullPointerException.
		int music_id = DsoundPoolMap.get(sound);
		D_Pool.play(music_id, streamVolume, streamVolume, 1, uLoop, 1f);
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop(int soundId) {
		// soundId must be a stream ID from SoundPool.play, not a key or a sample ID; play above
		// drops that ID.
		D_Pool.stop(soundId);
	}

}
