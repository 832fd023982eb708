// Stand-in for the minified Play services sign-in options extension (a typed Parcelable).
package Y1;

import android.os.Parcel;
import android.os.Parcelable;

/** An extension of GoogleSignInOptions, told apart by its type; its parcel body is that int. */
public class a_2 implements Parcelable {

    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel parcel) {
            return new a_2(parcel.readInt());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public final int type;

    public a_2(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
