package com.lannoren.appmakerstorenative.data.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sign-in account of another provider, for example Facebook, linked to the end user.
 */
public class SocialModel implements Parcelable {

    public String provider;
    /**
     * The user's id at the provider; null when unlinking.
     */
    public String uid;
    /**
     * The provider's access token; null when unlinking.
     */
    public String token;

    public SocialModel(String provider, String uid, String token) {
        this.provider = provider;
        this.uid = uid;
        this.token = token;
    }

    protected SocialModel(Parcel in) {
        provider = in.readString();
        uid = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
        dest.writeString(uid);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SocialModel> CREATOR = new Creator<SocialModel>() {
        @Override
        public SocialModel createFromParcel(Parcel in) {
            return new SocialModel(in);
        }

        @Override
        public SocialModel[] newArray(int size) {
            return new SocialModel[size];
        }
    };
}
