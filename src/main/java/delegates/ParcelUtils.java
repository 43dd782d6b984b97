/*
 * Static helpers, never instantiated, that let both ends of a transaction encode nullable
 * parcelables, interfaces and booleans alike; each read must come in the same order as its
 * matching write.
 */
package delegates;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel encodings shared by the stubs and proxies: a parcelable is preceded by a presence int, a
 * boolean is an int 0 or 1.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero presence int, not only 1, means a body follows; 0 returns null without
        // calling the creator.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder, any other as its own binder.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
