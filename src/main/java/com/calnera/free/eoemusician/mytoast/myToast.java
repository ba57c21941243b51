/*
 * Each constructor builds the base Toast but separately shows a new long-duration Toast made by
 * makeText from the given text or string resource.
 */
package com.calnera.free.eoemusician.mytoast;

import android.content.Context;
import android.widget.Toast;

public class myToast extends Toast {
		
	public myToast(Context context, String showString) {
		super(context);
		Toast.makeText(context, showString, Toast.LENGTH_LONG).show();
	}

	public myToast(Context context, int stringID) {
		super(context);
		Toast.makeText(context, stringID, Toast.LENGTH_LONG).show();
	}

}
