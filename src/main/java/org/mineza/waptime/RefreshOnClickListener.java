/*
 * On a click, shows the refresh progress bar, replaces the default time text with the refresh
 * message, and starts a new RefreshTimeThread.
 */
package org.mineza.waptime;

import android.view.View;
import android.widget.TextView;

import org.raltanix.tongbushijian.R;

public class RefreshOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// The activity comes from the static field that WaptimeActivity.onCreate sets, so this
		// only works after onCreate has run.
		WaptimeActivity activity = WaptimeActivity.getActivityObject();
		activity.findViewById(R.id.refresh_pb)
				.setVisibility(View.VISIBLE);
		TextView internet_default_time_TV = activity
				.findViewById(R.id.internet_default_time_TV);
		internet_default_time_TV
				.setText(activity.getResources().getString(R.string.refresh_tv));
		RefreshTimeThread refreshTimeThread = new RefreshTimeThread();
		refreshTimeThread.start();
	}

}
