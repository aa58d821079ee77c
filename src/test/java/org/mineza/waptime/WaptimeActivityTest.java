/*
 * Drives WaptimeActivity under Robolectric. One test checks the start screen and exit, one feeds a
 * one-shot local HTTP server's Date header through refresh and set-time, and one points refresh at
 * a closed port to check the failure path. Because RefreshTimeThread runs on a real thread, the
 * helpers sleep and drain the main looper until the progress bar hides.
 */
package org.mineza.waptime;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.raltanix.tongbushijian.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WaptimeActivityTest {

	private static String shownText(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static long shown(Activity activity, int id) throws Exception {
		// Uses the same pattern as DigitalClock in the default zone, so formatting and parsing
		// cancel out and give the clock's millisecond value to the second.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(shownText(activity, id)).getTime();
	}

	private static WaptimeActivity refresh(String url) throws Exception {
		WaptimeActivity activity = Robolectric.buildActivity(WaptimeActivity.class).setup().get();
		// timeUrl is static, so every call to refresh sets it before clicking.
		RefreshTimeThread.timeUrl = url;
		activity.findViewById(R.id.refresh_btn).performClick();
		View bar = activity.findViewById(R.id.refresh_pb);
		// The bar must be visible right after the click, before any message is handled.
		assertEquals(View.VISIBLE, bar.getVisibility());
		idleUntil(() -> bar.getVisibility() == View.GONE);
		return activity;
	}

	private static void idleUntil(BooleanSupplier done) throws Exception {
		// Runs up to 200 rounds of 50 ms, about ten seconds, and each round runs the messages the
		// worker thread posted to the main looper.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startShowsThePhoneClockAndExitFinishes() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.raltanix.tongbushijian");
		assertEquals(WaptimeActivity.class.getName(), launch.getComponent().getClassName());
		WaptimeActivity activity = Robolectric.buildActivity(WaptimeActivity.class, launch).setup().get();
		assertTrue(Math.abs(shown(activity, R.id.localTime_DC) - System.currentTimeMillis()) < 2000);
		assertFalse(activity.findViewById(R.id.settime_btn).isEnabled());
		assertEquals(View.GONE, activity.findViewById(R.id.internetTime_DC).getVisibility());
		assertEquals(activity.getString(R.string.internet_default_time), shownText(activity, R.id.internet_default_time_TV));
		activity.findViewById(R.id.exit_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refreshShowsTheInternetTimeAndSetTimeSetsThePhone() throws Exception {
		// Port 0 lets the system pick a free port.
		ServerSocket server = new ServerSocket(0);
		new Thread(() -> {
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				// Skips the request headers up to the blank line before answering.
				while (!in.readLine().isEmpty()) {
				}
				// This Date is 1000000000 seconds after the epoch, which is why 1000000000000 ms
				// is expected below.
				socket.getOutputStream().write(("HTTP/1.0 200 OK\r\nDate: Sun, 09 Sep 2001 01:46:40 GMT\r\n"
						+ "Content-Length: 0\r\n\r\n").getBytes());
			} catch (Exception e) {
			}
		}).start();
		WaptimeActivity activity = refresh("http://127.0.0.1:" + server.getLocalPort() + "/");
		server.close();
		assertEquals(1000000000000L, shown(activity, R.id.internetTime_DC));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.internetTime_DC).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.internet_default_time_TV).getVisibility());
		assertTrue(activity.findViewById(R.id.settime_btn).isEnabled());

		activity.findViewById(R.id.settime_btn).performClick();
		// No toast yet: it only appears once the looper is drained.
		assertNull(ShadowToast.getTextOfLatestToast());
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("\u77eb\u6b63\u65f6\u95f4\u6210\u529f\uff01", ShadowToast.getTextOfLatestToast());
		List<String> suLog = Files.readAllLines(Paths.get(System.getenv("SU_LOG")));
		// The su log's last line must be the internet time in whole seconds, that is 1000000000000
		// ms / 1000.
		assertEquals("1000000000", suLog.get(suLog.size() - 1));
		assertTrue(Math.abs(shown(activity, R.id.internetTime_DC) - System.currentTimeMillis()) < 2000);
	}

	@Test
	public void failedRefreshShowsTheDefaultTextAgain() throws Exception {
		// Binding and then closing leaves a port with no listener, so the connection fails and the
		// thread sends the failure messages.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		WaptimeActivity activity = refresh("http://127.0.0.1:" + closed.getLocalPort() + "/");
		assertEquals("\u65e0\u6cd5\u83b7\u53d6\u7f51\u7edc\u65f6\u95f4\uff01", ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.internet_default_time), shownText(activity, R.id.internet_default_time_TV));
		assertFalse(activity.findViewById(R.id.settime_btn).isEnabled());
	}
}
