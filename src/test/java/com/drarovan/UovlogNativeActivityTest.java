/*
 * Drives the progress task by hand and checks the bar through a rise, a finish and the tick cap.
 */
package com.drarovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UovlogNativeActivityTest {

	@Test
	public void barRisesWithThePageAndHidesWhenItFinishes() {
		var a = Robolectric.buildActivity(UovlogNativeActivity.class, new Intent().setData(Uri.parse("http://localhost/w"))).setup().get();
		// Stops the real timer so only the test's run calls advance the task.
		a.timer.cancel();
		var web = (WebView) ((ViewGroup) a.bar.getParent()).getChildAt(1);
		assertEquals("http://localhost/w", shadowOf(web).getLastLoadedUrl());
		shadowOf(web).getWebViewClient().onPageStarted(web, "", null);
		for (int tick = 0; tick < 30; tick++)
			a.task.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(75, a.bar.getProgress());
		shadowOf(web).getWebViewClient().onPageFinished(web, "");
		// Progress 75 gives step 5: four runs reach 95 with the bar still visible, and the fifth
		// snaps to 100 and hides it.
		for (int tick = 0; tick < 4; tick++)
			a.task.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.bar.getVisibility());
		a.task.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(100, a.bar.getProgress());
		assertEquals(View.GONE, a.bar.getVisibility());
		// Returns false because the task already cancelled itself.
		assertFalse(a.task.cancel());
		a.task.restart(100);
		// The next run makes ticks 600, which forces finishing even with duration 100.
		a.task.ticks = 599;
		a.task.run();
		assertTrue(a.task.finishing);
	}
}
