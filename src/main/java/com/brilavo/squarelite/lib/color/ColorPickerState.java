package com.brilavo.squarelite.lib.color;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Colour state of the colour picker.
 */
public class ColorPickerState {

	/**
	 * The picked colour, kept across a view's re-creation in a Parcel.
	 */
	public static class SavedState implements Parcelable {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		int color;

		SavedState(Parcel source) {
			color = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(color);
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
