package com.calnera.free.eoemusician.funny;

import android.app.Activity;

public class GravityDrum extends Activity {
	public static int Tag = 0;
}
