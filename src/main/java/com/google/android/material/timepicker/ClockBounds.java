/*
 * Parcelable value holding four int edges: left, top, right and bottom. The Parcel constructor
 * reads them in the same order that writeToParcel writes them, and CREATOR rebuilds instances
 * through that constructor. equals compares all four fields and hashCode hashes the same four, so
 * equal objects hash alike.
 */
package com.google.android.material.timepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ClockBounds implements Parcelable {
  public static final Creator<ClockBounds> CREATOR = new Creator<ClockBounds>() {
    @Override
    public ClockBounds createFromParcel(Parcel in) {
      return new ClockBounds(in);
    }

    @Override
    public ClockBounds[] newArray(int size) {
      return new ClockBounds[size];
    }
  };

  public final int left;

  public final int top;

  public final int right;

  public final int bottom;

  public ClockBounds(Parcel in) {
    // Reads must follow the write order; swapping any two would put values into the wrong fields.
    int readLeft = in.readInt();
    int readTop = in.readInt();
    int readRight = in.readInt();
    int readBottom = in.readInt();
    this.left = readLeft;
    this.top = readTop;
    this.right = readRight;
    this.bottom = readBottom;
  }

  @Override
  public final int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ClockBounds)) {
      return false;
    }

    ClockBounds that = (ClockBounds) other;
    return left == that.left
            &&
            top == that.top
            &&
            bottom == that.bottom
            &&
            right == that.right;
  }

  @Override
  public final int hashCode() {
    // The field order differs from equals, which is harmless because both use the same four
    // fields.
    return Arrays.hashCode(new Object[]{bottom, left, top, right});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.left);
    dest.writeInt(this.top);
    dest.writeInt(this.right);
    dest.writeInt(this.bottom);
  }
}
