/*
 * Declares a getter and setter pair for one Android Parcelable value.
 */
package app.parcel;

import android.os.Parcelable;

public interface ParcelHolder {
    public void setParcelable(Parcelable parcelable);
    public Parcelable getParcelable();
}
