package com.quavatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The README's start, outside the default test suite: does the host's part, as the README says. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	private static Activity open(Intent intent) throws ClassNotFoundException {
		System.out.println("== " + intent.getComponent().getShortClassName());
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void run() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(packageName));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Activity category = open(shadowOf(splash).getNextStartedActivity());

		TextView button = category.findViewById(category.getResources().getIdentifier(
				System.getProperty("category", "videodownloadBtn"), "id", packageName));
		System.out.println("-> tap " + button.getText());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AsyncTaskApiActivity download = (AsyncTaskApiActivity) open(shadowOf(category).getNextStartedActivity());

		download.searchEdt.setText(System.getProperty("words", ""));
		System.out.println("-> search " + download.searchEdt.getText());
		download.findViewById(R.id.searchBtn).performClick();
		for (int i = 0; i < 400 && download.searchList.getAdapter() == null && ShadowToast.shownToastCount() == 0; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		ListAdapter rows = download.searchList.getAdapter();
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			TextView title = rows.getView(i, null, download.searchList).findViewById(R.id.videoTitle);
			System.out.println("   " + title.getText());
		}
		if (ShadowToast.shownToastCount() > 0) System.out.println("   Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
