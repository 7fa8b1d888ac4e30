/*
 * Feeds a list of Model items to an Android list view. Each row is inflated fresh, its thumbnail
 * is loaded by Picasso from the item's defaulturl, and its title is set from snippettitle. Count
 * and items read the list passed to the constructor, so changes to that same list show once the
 * view is refreshed.
 */
package com.quavatro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatro.Model;
import com.quavatro.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SearchList_Adapter extends BaseAdapter {
    private Context mContext;
    ArrayList<Model> searchAL;


    public SearchList_Adapter(Context mContext, ArrayList<Model> searchAL) {
        this.mContext = mContext;


        this.searchAL = searchAL;


    }

    @Override
    public int getCount() {
        return searchAL.size();
    }

    @Override
    public Model getItem(int position) {
        return searchAL.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }


    @SuppressLint({"NewApi", "ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Holder holder = new Holder();
        // A new row is inflated on every call and convertView is ignored, so rows are not
        // recycled.
        View rowView = inflater.inflate(R.layout.custom_search_youtube_video, null);

        holder.img = rowView.findViewById(R.id.videoThumb);

        // defaulturl must not be null, because it is trimmed below.
        final String path = searchAL.get(position).defaulturl;
        Log.e("path:", path);
        // A blank or whitespace-only URL skips loading, leaving the layout's default image.
        if (!path.trim().isEmpty()) {
            Picasso.with(mContext).load(Uri.parse(path)).into(holder.img);
        }


        holder.videoTitle = rowView.findViewById(R.id.videoTitle);
        // Concatenating with an empty string shows a null title as the text "null".
        holder.videoTitle.setText("" + searchAL.get(position).snippettitle);


        return rowView;
    }


    /**
     * Holder only groups one row's two views. It is not stored on the row.
     */
    public class Holder {
        ImageView img;
        TextView videoTitle;
    }
}
