/*
 * Main screen of the app. onCreate publishes the instance in a static field, builds the handler,
 * loads the layout, wires the refresh, set-time and exit buttons, and then starts the ad
 * interface. The listeners and WaptimeHandler reach the screen only through getActivityObject, and
 * showMsg gives them a shared way to show a short toast.
 */
package org.mineza.waptime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.beltemex.adinterface;

import org.raltanix.tongbushijian.R;

public class WaptimeActivity extends Activity {
	private static WaptimeActivity activityObject;

	private WaptimeHandler waptimeHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set first so that getActivityObject returns this instance before any listener can fire.
		// A later onCreate overwrites it.
		activityObject=this;
		// Created on the main thread, so the handler's messages are processed on the UI thread.
		waptimeHandler=new WaptimeHandler();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Button refreshTimeBtn=findViewById(R.id.refresh_btn);
		refreshTimeBtn.setOnClickListener(new RefreshOnClickListener());
		Button setTimeBtn=findViewById(R.id.settime_btn);
		setTimeBtn.setOnClickListener(new SetTimeOnClickListener());
		Button exitBtn=findViewById(R.id.exit_btn);
		exitBtn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				finish();
			}
		});
		startAdInterface();
	}
	/*启动*/
	private void startAdInterface(){
		adinterface adInterface=new adinterface();
		adInterface.setinterface_ts(this);
		adInterface.setinterface_qsopen(this);
	}
	public WaptimeHandler getWaptimeHandler() {
		return waptimeHandler;
	}
	public static WaptimeActivity getActivityObject() {
		return activityObject;
	}

	public void showMsg(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
				.show();
	}
}
