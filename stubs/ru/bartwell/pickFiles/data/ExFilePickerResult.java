// Stand-in for ExFilePicker 2.1's result: the picked names (p, o of them) in the folder q.
package ru.bartwell.pickFiles.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExFilePickerResult implements Parcelable {
    public int o;
    public List<String> p;
    public String q;

    public ExFilePickerResult(String q, List<String> p) {
        this.q = q;
        this.p = p;
        this.o = p.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(q);
        dest.writeStringList(p);
    }

    public static final Creator<ExFilePickerResult> CREATOR = new Creator<ExFilePickerResult>() {
        @Override
        public ExFilePickerResult createFromParcel(Parcel in) {
            String q = in.readString();
            ArrayList<String> p = new ArrayList<>();
            in.readStringList(p);
            return new ExFilePickerResult(q, p);
        }

        @Override
        public ExFilePickerResult[] newArray(int size) {
            return new ExFilePickerResult[size];
        }
    };
}
