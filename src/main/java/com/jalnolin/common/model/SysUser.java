/*
 * Holds a system user account, orders users by name, and passes them between Android components as
 * a Parcelable rebuilt through CREATOR.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class SysUser  implements Comparable<SysUser>,Parcelable {

    public long id;
    public String account;
    public String phone;
    public String name;
    public String pwd;
    public String pushevt;
    public String stations;
    public String imgurl;
    public String coverimgurl;
    public int status;
    public String thirdAccount;

    public SysUser(){}

    /**
     * Reads the eleven fields in the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    protected SysUser(Parcel in) {
        id = in.readLong();
        account = in.readString();
        phone = in.readString();
        name = in.readString();
        pwd = in.readString();
        pushevt = in.readString();
        stations = in.readString();
        imgurl = in.readString();
        coverimgurl = in.readString();
        status = in.readInt();
        thirdAccount = in.readString();
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive. A user with a null name sorts
     * before any other, e.g. null against "b" gives -1.
     */
    @Override
    public int compareTo(@NonNull SysUser another) {
        if(this.name == null) {
            return -1;
        }

        return this.name.compareTo(another.name);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(account);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(pwd);
        dest.writeString(pushevt);
        dest.writeString(stations);
        dest.writeString(imgurl);
        dest.writeString(coverimgurl);
        dest.writeInt(status);
        dest.writeString(thirdAccount);
    }

    public static final Creator<SysUser> CREATOR = new Creator<SysUser>() {
        @Override
        public SysUser createFromParcel(Parcel in) {
            return new SysUser(in);
        }

        @Override
        public SysUser[] newArray(int size) {
            return new SysUser[size];
        }
    };
}
