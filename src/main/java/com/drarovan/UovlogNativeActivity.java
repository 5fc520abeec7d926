package com.drarovan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.*;
import android.view.View;
import android.webkit.*;
import android.widget.*;

import java.util.Timer;

public class UovlogNativeActivity extends Activity {

	ProgressBar bar;
	final Timer timer = new Timer(true);
	final UovlogNativeActivity$MyTask task = new UovlogNativeActivity$MyTask(this);

	final Handler r = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0)
				bar.setProgress((Integer) msg.obj);
			else
				bar.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal));
		WebView web = new WebView(this);
		layout.addView(web, -1, -1);
		setContentView(layout);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				task.restart(3);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				task.finish();
			}
		});
		timer.schedule(task, 50, 50);
		web.loadUrl(getIntent().getDataString());
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
