// Stand-in for the AndroidX saved state base: keeps the super state in a.
package m0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public final Parcelable a;

    protected a_2(Parcel parcel, ClassLoader classLoader) {
        a = parcel.readParcelable(classLoader);
    }

    protected a_2() {
        // Null here, where AndroidX sets an empty-state marker instead.
        a = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
