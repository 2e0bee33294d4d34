/*
 * Holds references to one list row's title text and its three image views.
 */
package com.privelor.toeflwords;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	TextView title;
	ImageView image;
	ImageView type;
	ImageView favorites;
}
