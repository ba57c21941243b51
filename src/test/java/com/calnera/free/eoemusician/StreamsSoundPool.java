/*
 * Replaces Robolectric's SoundPool shadow in tests that name it in @Config(shadows = ...), so a
 * test can tell streams apart and see which ones were stopped. The lists are static and shared by
 * every pool in the process.
 */
package com.calnera.free.eoemusician;

import android.media.SoundPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool, except that each play starts a stream with its own ID (from 101 up, so
 * none equals a sound key) and every stop is recorded.
 */
@Implements(SoundPool.class)
public class StreamsSoundPool extends ShadowSoundPool {
	/**
	 * Starts at 100, and incrementAndGet hands out 101 first.
	 */
	private static final AtomicInteger lastStream = new AtomicInteger(100);
	public static final List<Integer> started = new CopyOnWriteArrayList<Integer>();
	public static final List<Integer> stopped = new CopyOnWriteArrayList<Integer>();

	/**
	 * Only this seven-argument form, API 34 and up, is replaced; the six-argument super call still
	 * records the resource playback.
	 */
	@Implementation(minSdk = 34)
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate,
			int playerIId) {
		super._play(soundID, leftVolume, rightVolume, priority, loop, rate);
		int stream = lastStream.incrementAndGet();
		started.add(stream);
		return stream;
	}

	@Implementation
	protected void stop(int streamID) {
		// The stream id is only recorded.
		stopped.add(streamID);
	}

	public static int lastStarted() {
		// Throws IndexOutOfBoundsException when no stream has started.
		return started.get(started.size() - 1);
	}
}
