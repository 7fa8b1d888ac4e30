package com.quavatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quavatro.adapter.SearchList_Adapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskApiActivityTest {
	private Process server;
	private final AsyncTaskApiActivity activity = Robolectric.buildActivity(AsyncTaskApiActivity.class).setup().get();

	/** Starts the stand-in on a free port with a catalogue of three videos; returns its API address. */
	private String startSearchApi() throws Exception {
		File catalogue = File.createTempFile("catalogue", ".tsv");
		catalogue.deleteOnExit();
		Files.writeString(catalogue.toPath(), "a1\tRed fox\tWild\tIn the snow\n"
				+ "b2\tGreen frog\tWild\tA pond at night\nc3\tBlue whale\tSea\tA \"red\" sunset\n");
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/search-api/SearchApiStandIn.java", catalogue.getPath(), "0").start();
		String listening = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		return listening.substring(listening.indexOf("http")) + "youtube/v3/";
	}

	@After
	public void stopSearchApi() {
		if (server != null) server.destroy();
	}

	/** Types the words and taps search; the task's background part runs at once. */
	private void search(String apiUrl, String words) {
		System.setProperty("youtube.api.url", apiUrl);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.searchEdt.setText(words);
		activity.findViewById(R.id.searchBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void searchListsTheMatchingVideos() throws Exception {
		search(startSearchApi(), "RED");
		ListAdapter listed = activity.searchList.getAdapter();
		assertEquals(2, listed.getCount());
		assertEquals("Red fox", ((Model) listed.getItem(0)).snippettitle);
		Model second = (Model) listed.getItem(1);
		assertEquals("Blue whale", second.snippettitle);
		assertEquals("c3", second.idvideoId);
		assertEquals("2", second.pageInfototalResults);
	}

	@Test
	public void failedSearchShowsAToastAndKeepsTheList() throws Exception {
		String apiUrl = startSearchApi();
		search(apiUrl, "red");
		ListAdapter listed = activity.searchList.getAdapter();
		server.destroy();
		server.waitFor();

		search(apiUrl, "red");
		assertEquals(activity.getString(R.string.search_failed), ShadowToast.getTextOfLatestToast());
		assertSame(listed, activity.searchList.getAdapter());
	}

	@Test
	public void rowWithBlankThumbnailShowsItsTitleAndNoImage() throws Exception {
		Model model = new Model();
		model.snippettitle = "No thumbnail";
		model.defaulturl = " ";
		View row = new SearchList_Adapter(activity, new ArrayList<>(Arrays.asList(model))).getView(0, null, null);
		assertEquals("No thumbnail", ((TextView) row.findViewById(R.id.videoTitle)).getText().toString());
		// A Picasso load would first replace the layout's placeholder.
		assertNotNull(((ImageView) row.findViewById(R.id.videoThumb)).getDrawable());
	}
}
