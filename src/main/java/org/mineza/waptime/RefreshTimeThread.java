/*
 * Runs as its own thread and passes every result back only as messages to the activity's handler.
 */
package org.mineza.waptime;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the internet time, the Date header of timeUrl's answer, and reports it to
 * WaptimeHandler: case 2 with the time, or case 1 with a message and then case 3.
 */
public class RefreshTimeThread extends Thread {

	/** The setting: the web server whose Date header is the internet time. */
	public static String timeUrl = "http://www.baidu.com/";

	@Override
	public void run() {
		WaptimeHandler handler = WaptimeActivity.getActivityObject()
				.getWaptimeHandler();
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(timeUrl)
					.openConnection();
			// getDate() opens the connection and gives 0 when the answer has no Date header, so
			// that case falls through to the failure messages.
			long time = conn.getDate();
			conn.disconnect();
			if (time != 0) {
				handler.obtainMessage(2, time).sendToTarget();
				return;
			}
		} catch (Exception e) {
		}
		handler.obtainMessage(1, "\u65e0\u6cd5\u83b7\u53d6\u7f51\u7edc\u65f6\u95f4\uff01")
				.sendToTarget();
		// Sent after case 1, so a failure always ends with case 3.
		handler.sendEmptyMessage(3);
	}

}
