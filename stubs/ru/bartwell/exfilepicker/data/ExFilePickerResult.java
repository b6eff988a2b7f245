// Stand-in for ExFilePicker 2.1's result: the picked names (count of them) in the folder path.
package ru.bartwell.exfilepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExFilePickerResult implements Parcelable {
    private final int count;
    private final List<String> names;
    private final String path;

    public ExFilePickerResult(String path, List<String> names) {
        this.path = path;
        this.names = names;
        this.count = names.size();
    }

    public String getPath() {
        return path;
    }

    public List<String> getNames() {
        return names;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeStringList(names);
    }

    public static final Creator<ExFilePickerResult> CREATOR = new Creator<ExFilePickerResult>() {
        @Override
        public ExFilePickerResult createFromParcel(Parcel in) {
            String path = in.readString();
            ArrayList<String> names = new ArrayList<>();
            in.readStringList(names);
            return new ExFilePickerResult(path, names);
        }

        @Override
        public ExFilePickerResult[] newArray(int size) {
            return new ExFilePickerResult[size];
        }
    };
}
