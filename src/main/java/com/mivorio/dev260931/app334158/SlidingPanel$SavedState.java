package com.mivorio.dev260931.app334158;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
    
    int savedValue;

    /**
     * Fields are read in the order writeToParcel writes them, base state first and then
     * savedValue, so both orders must change together.
     */
    private SlidingPanel$SavedState(Parcel in) {
        super(in);
        savedValue = in.readInt();
    }

    SlidingPanel$SavedState(Parcel in, byte unused) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }

    //required field that makes Parcelables from a Parcel
    public static final Parcelable.Creator CREATOR =
        new Parcelable.Creator() {
            public SlidingPanel$SavedState createFromParcel(Parcel in) {
                return new SlidingPanel$SavedState(in);
            }
            public SlidingPanel$SavedState[] newArray(int size) {
                return new SlidingPanel$SavedState[size];
            }
    };
 
}
