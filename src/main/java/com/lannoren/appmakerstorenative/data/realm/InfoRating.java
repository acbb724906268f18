package com.lannoren.appmakerstorenative.data.realm;

import io.realm.RealmObject;

/**
 * One user's rating of an information item.
 */
public class InfoRating extends RealmObject {

    private String name;
    private String comment;
    private int rate;
    /**
     * False while the rating waits for moderation.
     */
    private boolean confirmed;

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public int getRate() {
        return rate;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
