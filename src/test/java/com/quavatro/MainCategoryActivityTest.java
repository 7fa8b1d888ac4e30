package com.quavatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {
	private static void assertOpensDownloadScreen(ShadowActivity category) {
		Intent next = category.getNextStartedActivity();
		assertEquals(AsyncTaskApiActivity.class.getName(), next.getComponent().getClassName());
		assertNull("a second screen opened", category.getNextStartedActivity());
	}

	@Test
	public void tapWithAdLoadedOpensDownloadScreenOnceTheAdCloses() {
		MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).setup().get();
		ShadowActivity category = shadowOf(activity);
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.mp3downloadBtn).performClick();
		assertNull(category.getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensDownloadScreen(category);

		// The first tap's flag is cleared by the second, so this close opens one screen, not two.
		activity.findViewById(R.id.wavdownloadBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertOpensDownloadScreen(category);
	}

	@Test
	public void tapWithNoAdLoadedOpensDownloadScreenAtOnce() {
		// Before the main looper runs, the interstitial's load has not completed.
		MainCategoryActivity activity = Robolectric.buildActivity(MainCategoryActivity.class).create().get();
		activity.findViewById(R.id.videodownloadBtn).performClick();
		assertOpensDownloadScreen(shadowOf(activity));
	}
}
