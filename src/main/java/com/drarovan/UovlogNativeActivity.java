/*
 * Loads the URL from the launching intent's data into a WebView under a horizontal progress bar
 * whose value is simulated, not read from the page. The WebViewClient restarts the timer task when
 * a page starts and switches it to finishing when the page ends. The daemon timer runs the task
 * every 50 ms on its own thread. The task never touches the bar directly; it posts messages to a
 * main-looper handler, and onDestroy cancels the timer.
 */
package com.drarovan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.*;
import android.view.View;
import android.webkit.*;
import android.widget.*;

import java.util.*;

public class UovlogNativeActivity extends Activity {

	ProgressBar bar;
	final Timer timer = new Timer(true);
	final MyTask task = new MyTask(this);

	/**
	 * Runs on the main thread; what 0 carries the new Integer progress, and any other value hides
	 * the bar.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()) {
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

	static class MyTask extends TimerTask {
		MyTask(UovlogNativeActivity activity) {
			this.activity = activity;
			this.ticks = 0;
			this.finishing = false;
			this.duration = 3;
			this.progress = 0;
		}

		int ticks;

		boolean finishing;

		int duration;

		int progress;

		int step;

		final UovlogNativeActivity activity;

		void finish() {
			finishing = true;
			if (progress < 98) {
				// Splits what is left into about five steps, at least 1; progress 40 gives step 12 and
				// reaches 100 in five ticks.
				step = (100 - progress) / 5;
				if (step == 0) {
					step = 1;
				}
			}

		}

		void restart(int newDuration) {
			ticks = 0;
			duration = newDuration;
			finishing = false;
			progress = 0;
		}

		@Override
		public void run() {
			if (!finishing) {
				ticks++;
				// Hard cap: after 600 ticks the task switches to finishing, whatever the duration.
				if (ticks == 600) {
					finish();
				}
				else if (progress < 98) {
					// Growth also stops once progress reaches 98: with duration 3 that is tick 52,
					// and the value then holds until finish or the 600-tick cap.
					if (ticks < duration * 20 - 1) {
						// Parabola that reaches 100 at ticks == duration * 20
						float scale = 1f / ((duration * 2) * (duration * 2));
						float slope = 10f / duration;
						// With duration 3, ticks 30 gives -900/36 + 100 = 75.
						progress = (int) (scale * (-ticks * ticks) + slope * ticks);
						activity.handler.obtainMessage(0, progress).sendToTarget();
					}
				}
			} else {
				// With progress 75 at finish, step is 5, so the runs give 80, 85, 90, 95, then
				// 100.
				progress += step;
				// Anything from 98 up snaps to 100 and the task cancels itself.
				if (progress >= 98) {
					progress = 100;
					activity.handler.obtainMessage(1).sendToTarget();
					cancel();
				}

				activity.handler.obtainMessage(0, progress).sendToTarget();
			}
		}
	}
}
