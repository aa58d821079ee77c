/*
 * Stores an offset from the system clock rather than a fixed time, so the shown time keeps
 * advancing. A self-reposting Runnable redraws it each second.
 */
package org.mineza.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Shows the system time plus deviation_time_millis, redrawn every second. */
public class DigitalClock extends TextView implements Runnable {

	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private long deviation_time_millis;

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		run();
	}

	public void run() {
		setText(format.format(new Date(getTime())));
		// Drops any pending redraw first, so calls from setDeviation_time_millis don't start a
		// second loop.
		removeCallbacks(this);
		postDelayed(this, 1000);
	}

	public long getTime() {
		return System.currentTimeMillis() + deviation_time_millis;
	}

	public void setTime(long time) {
		// E.g. a time of 5000 while the system reads 3000 stores an offset of 2000.
		setDeviation_time_millis(time - System.currentTimeMillis());
	}

	public void setDeviation_time_millis(long deviation_time_millis) {
		this.deviation_time_millis = deviation_time_millis;
		run();
	}
}
