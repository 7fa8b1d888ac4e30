package com.quavatro;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.quavatro.adapter.SearchList_Adapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Download screen: searches the video search web API for the typed words and lists the videos.
 */
public class AsyncTaskApiActivity extends AppCompatActivity {
	EditText searchEdt;
	ListView searchList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_async_task_api);
		searchEdt = findViewById(R.id.searchEdt);
		searchList = findViewById(R.id.searchList);
		Button searchBtn = findViewById(R.id.searchBtn);
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String base = System.getProperty("youtube.api.url", getString(R.string.youtube_api_url));
				String url = base + "search?part=snippet&type=video&maxResults=25&q="
						+ Uri.encode(searchEdt.getText().toString())
						+ "&key=" + Uri.encode(getString(R.string.youtube_api_key));
				new SearchTask().execute(url);
			}
		});
	}

	/** Fetches and parses the answer in the background; null stands for a failed search. */
	class SearchTask extends AsyncTask<String, Void, ArrayList<Model>> {
		@Override
		protected ArrayList<Model> doInBackground(String... urls) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				return parse(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<Model> searchAL) {
			if (searchAL == null) {
				Toast.makeText(AsyncTaskApiActivity.this, R.string.search_failed, Toast.LENGTH_LONG).show();
				return;
			}
			searchList.setAdapter(new SearchList_Adapter(AsyncTaskApiActivity.this, searchAL));
		}
	}

	/** One Model per item, each field from its JSON namesake; absent fields stay "". */
	static ArrayList<Model> parse(String json) throws JSONException {
		JSONObject page = new JSONObject(json);
		JSONObject pageInfo = object(page, "pageInfo");
		JSONArray items = page.optJSONArray("items");
		ArrayList<Model> searchAL = new ArrayList<Model>();
		for (int i = 0; items != null && i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject id = object(item, "id");
			JSONObject snippet = object(item, "snippet");
			JSONObject thumbnails = object(snippet, "thumbnails");
			JSONObject thumbDefault = object(thumbnails, "default");
			JSONObject thumbMedium = object(thumbnails, "medium");
			JSONObject thumbHigh = object(thumbnails, "high");
			Model model = new Model();
			model.kind = page.optString("kind");
			model.etag = page.optString("etag");
			model.nextPageToken = page.optString("nextPageToken");
			model.regionCode = page.optString("regionCode");
			model.pageInfototalResults = pageInfo.optString("totalResults");
			model.pageInforesultsPerPage = pageInfo.optString("resultsPerPage");
			model.itemskind = item.optString("kind");
			model.itemsetag = item.optString("etag");
			model.idkind = id.optString("kind");
			model.idvideoId = id.optString("videoId");
			model.snippetpublishedAt = snippet.optString("publishedAt");
			model.snippetchannelId = snippet.optString("channelId");
			model.snippettitle = snippet.optString("title");
			model.snippetdescription = snippet.optString("description");
			model.defaulturl = thumbDefault.optString("url");
			model.defaultwidth = thumbDefault.optString("width");
			model.defaultheight = thumbDefault.optString("height");
			model.mediumurl = thumbMedium.optString("url");
			model.mediumwidth = thumbMedium.optString("width");
			model.mediumheight = thumbMedium.optString("height");
			model.highurl = thumbHigh.optString("url");
			model.highwidth = thumbHigh.optString("width");
			model.highheight = thumbHigh.optString("height");
			model.snippetchannelTitle = snippet.optString("channelTitle");
			model.snippetliveBroadcastContent = snippet.optString("liveBroadcastContent");
			searchAL.add(model);
		}
		return searchAL;
	}

	private static JSONObject object(JSONObject parent, String name) {
		JSONObject child = parent.optJSONObject(name);
		return child != null ? child : new JSONObject();
	}
}
