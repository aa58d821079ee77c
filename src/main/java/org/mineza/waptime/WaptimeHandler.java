/*
 * Applies refresh results to the screen on the thread that created the handler. Code 1 toasts the
 * string in obj. Code 2 shows the Long time in obj on the internet clock and enables the set-time
 * button. Code 3 hides the progress bar and restores the default text. Other codes do nothing.
 */
package org.mineza.waptime;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.mineza.widget.DigitalClock;
import org.raltanix.tongbushijian.R;

public class WaptimeHandler extends Handler {

	public void handleMessage(Message msg) {
		WaptimeActivity activity = WaptimeActivity.getActivityObject();
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.getApplicationContext(), (String) msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// obj must be a Long, or this cast throws.
			long time = (Long) msg.obj;
			DigitalClock internetTime_DC = activity
					.findViewById(R.id.internetTime_DC);
			internetTime_DC.setTime(time);
			internetTime_DC.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.settime_btn).setEnabled(true);
			activity.findViewById(R.id.internet_default_time_TV)
					.setVisibility(View.GONE);
			activity.findViewById(R.id.refresh_pb).setVisibility(View.GONE);
			break;
		// Undoes the refresh text that RefreshOnClickListener put in place.
		case 3:
			activity.findViewById(R.id.refresh_pb).setVisibility(View.GONE);
			TextView internet_default_time_TV = activity
					.findViewById(R.id.internet_default_time_TV);
			internet_default_time_TV.setText(activity.getResources()
					.getString(R.string.internet_default_time));
			break;
		}
	}

}
