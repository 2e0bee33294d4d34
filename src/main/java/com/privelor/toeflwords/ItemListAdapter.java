/*
 * Fills each list row from four parallel arrays indexed by position: titles, plus drawable
 * resource ids for image, type and favorite. The titles length sets the row count, so the other
 * arrays must be at least that long. Row views are looked up into the shared
 * UserManualWa.contentStore holder and then filled.
 */
package com.privelor.toeflwords;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privelor.ieltswords.R;

final class ItemListAdapter extends BaseAdapter {

	final UserManualWa activity;
	String logTag = "MultiLine";
	int firstIndex = -1;
	int lastIndex = -1;
	int currentIndex = -1;
	LayoutInflater inflater;
	String titles[];
	int images[];
	int types[];
	int favorites[];

	public ItemListAdapter(UserManualWa activity, Context context, String[] titles,
			int[] images, int[] types, int[] favorites) {

		this.activity = activity;

		// If creating the inflater throws, the exception is logged with the "dom" prefix and the
		// remaining assignments are skipped, leaving those fields null.
		try {
			inflater = LayoutInflater.from(context);
			this.titles = titles;
			this.images = images;
			this.types = types;
			this.favorites = favorites;
		} catch (Exception e) {
			Log.v(logTag, "dom" + e);
		}
	}

	public final int getCount() {
		return titles.length;
	}

	/**
	 * Item and id are both just the position, so callers get no row data from these methods.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {

		// A new row is inflated and tagged with a fresh holder. A recycled row instead has its
		// child views found again into the same shared holder before being refilled.
		if (view == null) {
			view = inflater.inflate(R.layout.list, null);
			UserManualWa.contentStore = new ItemViewHolder();
			activity.contentStore.title = (TextView) view
					.findViewById(R.id.title);
			activity.contentStore.image = (ImageView) view
					.findViewById(R.id.img);
			activity.contentStore.type = (ImageView) view
					.findViewById(R.id.type);
			activity.contentStore.favorites = (ImageView) view
					.findViewById(R.id.favorites);
			view.setTag(activity.contentStore);
		} else {
			activity.contentStore.title = (TextView) view
					.findViewById(R.id.title);
			activity.contentStore.image = (ImageView) view
					.findViewById(R.id.img);
			activity.contentStore.type = (ImageView) view
					.findViewById(R.id.type);
			activity.contentStore.favorites = (ImageView) view
					.findViewById(R.id.favorites);
		}

		activity.contentStore.title.setText(titles[position]);
		activity.contentStore.image.setBackgroundResource(images[position]);
		activity.contentStore.type.setBackgroundResource(types[position]);
		activity.contentStore.favorites.setBackgroundResource(favorites[position]);

		return view;
	}
}
