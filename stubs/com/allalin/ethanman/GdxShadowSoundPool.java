/*
 * Stream ids count up from 1 across all pools; every play argument is ignored.
 */
package com.allalin.ethanman;

import android.media.SoundPool;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the device's sound mixer, for the tests under Robolectric: each play starts a
 * stream that stays in {@link #playing} until it is stopped.
 */
@Implements(SoundPool.class)
public class GdxShadowSoundPool extends ShadowSoundPool {
    public static final Set<Integer> playing = new HashSet<>();
    private static int streams;

    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
        playing.add(++streams);
        return streams;
    }

    @Implementation
    protected void stop(int streamID) {
        playing.remove(streamID);
    }
}
