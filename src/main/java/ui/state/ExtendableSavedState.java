/*
 * Carries saved view state that holds, besides the superclass state, Bundles keyed by string, and
 * moves it through a Parcel. CREATOR builds instances through the reading constructor.
 * writeToParcel has to emit its fields in exactly the order that constructor reads them.
 */
package ui.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import l.h_2;

public final class ExtendableSavedState extends m0.a_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Without a class loader, the constructor receives null for it.
            return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final h_2<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Keys and bundles travel as two parallel arrays of equal length, so index i of one pairs
        // with index i of the other; a count of zero yields empty states.
        int count = parcel.readInt();
        String[] strArr = new String[count];
        // The array has to be sized to count before reading, because readStringArray fills an
        // existing array of matching length.
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[count];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.states = new h_2<>(count);
        for (int i = 0; i < count; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }

    // Always fails; this constructor is not meant to be used.
    public ExtendableSavedState() {
        super();
        throw null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.states);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parent state goes first, where the reading constructor's superclass call takes it,
        // followed by the count, the keys and the bundles.
        parcel.writeParcelable(a, flags);
        int size = this.states.d;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i1 = 0; i1 < size; i1++) {
            strArr[i1] = this.states.h(i1);
            bundleArr[i1] = this.states.j(i1);
        }
        parcel.writeStringArray(strArr);
        // Flags 0 passes no special write flags to each Bundle.
        parcel.writeTypedArray(bundleArr, 0);
    }
}
