/*
 * A Realm model of one form field, filled by Gson from snake_case keys, that owns two child lists:
 * select options and locations. It exposes no getters, only the RealmItem pair. setGadgetId links
 * the field to its gadget, and deleteCascade clears both child lists before the caller removes the
 * field.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.data.entity.FormEditorLocation;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A field of a form editor gadget.
 */
public class RealmFormEditorItem extends RealmObject implements RealmItem {

    @PrimaryKey
    private long id;
    /**
     * Not one of the JSON keys; setGadgetId sets it after parsing.
     */
    private long gadgetId;
    private String title;
    @SerializedName("title_help")
    private String titleHelp;
    @SerializedName("is_mandatory")
    private boolean isMandatory;
    @SerializedName("is_conditional")
    private boolean isConditional;
    @SerializedName("cond_is_show")
    private int condIsShow;
    @SerializedName("cond_is_all")
    private int condIsAll;
    @SerializedName("element_type")
    private String elementType;
    @SerializedName("field_id")
    private String fieldId;
    @SerializedName("field_name")
    private String fieldName;
    @SerializedName("is_address")
    private boolean isAddress;
    @SerializedName("is_sender_email")
    private boolean isSenderEmail;
    @SerializedName("is_keep_after_submit")
    private boolean isKeepAfterSubmit;
    @SerializedName("select_options")
    private RealmList<FormEditorSelectOption> selectOptions;
    private RealmList<FormEditorLocation> locations;

    @Override
    public void setGadgetId(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Deletes the select options and locations. The field itself stays for the caller to remove.
     */
    @Override
    public void deleteCascade() {
        // This must run inside a write transaction on a managed object, where Realm returns list
        // fields non-null even when empty.
        selectOptions.deleteAllFromRealm();
        // This deletes the location objects themselves from the Realm, not only the links to them.
        locations.deleteAllFromRealm();
    }
}
