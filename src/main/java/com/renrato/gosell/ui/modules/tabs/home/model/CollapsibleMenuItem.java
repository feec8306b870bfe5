package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the shop's product menu: a collection, by id and name.
 */
public class CollapsibleMenuItem implements Parcelable {

    private long collectionId;
    private String name;

    public CollapsibleMenuItem() {
    }

    protected CollapsibleMenuItem(Parcel in) {
        collectionId = in.readLong();
        name = in.readString();
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(collectionId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CollapsibleMenuItem> CREATOR = new Creator<CollapsibleMenuItem>() {
        @Override
        public CollapsibleMenuItem createFromParcel(Parcel in) {
            return new CollapsibleMenuItem(in);
        }

        @Override
        public CollapsibleMenuItem[] newArray(int size) {
            return new CollapsibleMenuItem[size];
        }
    };
}
