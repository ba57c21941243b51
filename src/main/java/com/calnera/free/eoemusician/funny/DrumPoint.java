package com.calnera.free.eoemusician.funny;

import android.app.Activity;

public class DrumPoint extends Activity {
	public static int Tag = 0;
}
