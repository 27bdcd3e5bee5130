package com.brilavo.squarelite.lib.color;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ColorPickerState.SavedState from a Parcel. The typed helpers back the untyped Creator
 * methods.
 */
class SavedStateCreator implements Parcelable.Creator
{
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
	 */
	@Override
	public Object createFromParcel(Parcel source)
	{
		return newState(source);
	}

	public ColorPickerState.SavedState newState(Parcel source)
	{
		return new ColorPickerState.SavedState(source);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.Parcelable.Creator#newArray(int)
	 */
	@Override
	public Object[] newArray(int size)
	{
		return newStateArray(size);
	}

	/**
	 * Elements start as null.
	 */
	public ColorPickerState.SavedState[] newStateArray(int size)
	{
		return new ColorPickerState.SavedState[size];
	}
}
