/*
 * Stand-in for the app's link to ad networks (their keys are in com.beltemex.keyinfo), which
 * can't be had here: it shows no ad and only logs that it was called.
 */
package com.beltemex;

import android.app.Activity;
import android.util.Log;

public class adinterface {
	public void setinterface_ts(Activity activity) {
		Log.i("adinterface", "setinterface_ts called");
	}
	public void setinterface_qsopen(Activity activity) {
		Log.i("adinterface", "setinterface_qsopen called");
	}
}
