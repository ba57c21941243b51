/*
 * Contract shared by the players: initSounds sets up output, loadSfx stores a resource under a
 * key, and play and stop use it.
 */
package com.calnera.free.eoemusician.musicalinstrument;

import android.content.Context;

public abstract class MusicalInstrument {
    /**
     * functions allow to do sound effects
     */
    public abstract void initSounds(Context context);

    public abstract void loadSfx(int raw, int ID);

    public abstract void play(int sound, int uLoop);

    public abstract void stop(int soundId);
}
