// Stand-in for Play services' Scope (an OAuth scope string, Parcelable).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/** An OAuth scope; its parcel body is the scope string. */
public class Scope implements Parcelable {

    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    /** The scope string. */
    public final String b;

    public Scope(String scope) {
        this.b = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
    }

    @Override
    public String toString() {
        return b;
    }
}
