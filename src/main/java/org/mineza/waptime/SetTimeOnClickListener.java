/*
 * Writes the time shown on the internet clock to the system by opening a root shell with su and
 * sending it a date command, all off the UI thread. The shell's exit status decides which toast
 * appears back on the UI thread, and a successful run resets the clock's deviation to zero.
 */
package org.mineza.waptime;

import android.util.Log;
import android.view.View;

import java.io.OutputStreamWriter;

import org.mineza.widget.DigitalClock;
import org.raltanix.tongbushijian.R;

public class SetTimeOnClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		WaptimeActivity activity = WaptimeActivity.getActivityObject();
		DigitalClock internetTime_DC = activity
				.findViewById(R.id.internetTime_DC);
		// Read on the UI thread before the worker starts, so the value is the one displayed when
		// the button was clicked.
		long time = internetTime_DC.getTime();
		Runtime runtime = Runtime.getRuntime();
		// su runs on its own thread; the UI thread shows the outcome.
		new Thread(() -> {
			Process proc = null;
			try {
				proc = runtime.exec("su");
				OutputStreamWriter out = new OutputStreamWriter(proc
						.getOutputStream());
				// Milliseconds become whole seconds by truncating division, so 12345 ms is written
				// as 12.
				out.write("date " + time / 1000);
				// The exit line ends the shell, which lets waitFor return its status.
				out.write("\nexit\n");
				out.flush();
				// The deviation is cleared only on exit status 0.
				int flag = proc.waitFor();
				activity.runOnUiThread(() -> {
					if (flag == 0) {
						activity.showMsg("\u77eb\u6b63\u65f6\u95f4\u6210\u529f\uff01");
						internetTime_DC.setDeviation_time_millis(0);
						Log.e("Debug","Successfully to su");
					} else {
						activity.showMsg("\u65e0\u6cd5\u5f97\u5230ROOT\u6743\u9650\uff01");
					}
				});
			} catch (Exception e) {
				activity.runOnUiThread(() -> activity.showMsg("\u65e0\u6cd5\u5f97\u5230ROOT\u6743\u9650\uff01"));
			} finally {
				if (proc != null) {
					proc.destroy();
				}
			}
		}).start();
	}

}
