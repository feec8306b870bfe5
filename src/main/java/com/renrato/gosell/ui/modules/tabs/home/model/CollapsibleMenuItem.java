/*
 * A Gson-filled, Parcelable tree: each item holds its children, an expand state for the screen and
 * a row position set while binding. The parcel carries only the id, name, selected flag and
 * children, read back recursively through CREATOR. So after a trip through a Parcel, expanded and
 * positionInTree come back as false and 0.
 */
package com.renrato.gosell.ui.modules.tabs.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A node of the filter menu tree: a collection by id and name, with its sub-menus.
 */
public class CollapsibleMenuItem implements Parcelable {

    @Expose
    @SerializedName("collectionId")
    private long collectionId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("selected")
    private boolean selected;

    @Expose
    @SerializedName("children")
    private List<CollapsibleMenuItem> children;

    private boolean expanded;

    /**
     * The item's position in its own list, written each time its row is bound.
     */
    private int positionInTree;

    public CollapsibleMenuItem() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, byte, typed list. Changing
     * one side without the other misreads every later value.
     */
    protected CollapsibleMenuItem(Parcel in) {
        collectionId = in.readLong();
        name = in.readString();
        selected = in.readByte() != 0;
        // Each child is built through CREATOR, so the whole subtree is restored. A null list
        // written by writeTypedList comes back as null, so hasChildren stays false.
        children = in.createTypedArrayList(CREATOR);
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

    public boolean getSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Collapses every descendant, at every depth.
     */
    public void collapseAllSubMenuItems() {
        // This item's own expanded flag is left as it is. A leaf, whose children are null, ends
        // the recursion.
        if (children != null) {
            for (CollapsibleMenuItem child : children) {
                child.setExpanded(false);
                child.collapseAllSubMenuItems();
            }
        }
    }

    public int getPositionInTree() {
        return positionInTree;
    }

    public void setPositionInTree(int positionInTree) {
        this.positionInTree = positionInTree;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public List<CollapsibleMenuItem> getChildren() {
        return children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(collectionId);
        dest.writeString(name);
        // The boolean travels as one byte, 1 or 0, which matches the != 0 test on reading.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(children);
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
