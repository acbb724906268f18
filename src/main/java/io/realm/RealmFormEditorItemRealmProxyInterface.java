/*
 * Declares the realmGet$/realmSet$ accessor pairs through which a form-editor field record is read
 * and written: its ids, title texts, boolean flags, element and field identifiers, and two to-many
 * links. Scalar fields map to primitives or Strings. Select options and locations are held as
 * RealmList links to other model types.
 */
package io.realm;

import com.lannoren.appmakerstorenative.data.entity.FormEditorLocation;
import com.lannoren.appmakerstorenative.data.realm.FormEditorSelectOption;

public interface RealmFormEditorItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$gadgetId();
    public void realmSet$gadgetId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$titleHelp();
    public void realmSet$titleHelp(String value);
    public boolean realmGet$isMandatory();
    public void realmSet$isMandatory(boolean value);
    public boolean realmGet$isConditional();
    public void realmSet$isConditional(boolean value);
    /**
     * condIsShow and condIsAll are stored as int values, not as booleans like the neighbouring
     * isConditional flag, so their range and meaning are set by callers.
     */
    public int realmGet$condIsShow();
    public void realmSet$condIsShow(int value);
    public int realmGet$condIsAll();
    public void realmSet$condIsAll(int value);
    public String realmGet$elementType();
    public void realmSet$elementType(String value);
    public String realmGet$fieldId();
    public void realmSet$fieldId(String value);
    public String realmGet$fieldName();
    public void realmSet$fieldName(String value);
    public boolean realmGet$isAddress();
    public void realmSet$isAddress(boolean value);
    public boolean realmGet$isSenderEmail();
    public void realmSet$isSenderEmail(boolean value);
    public boolean realmGet$isKeepAfterSubmit();
    public void realmSet$isKeepAfterSubmit(boolean value);
    /**
     * Both list accessors take and return RealmList, so options and locations are kept as ordered
     * to-many links.
     */
    public RealmList<FormEditorSelectOption> realmGet$selectOptions();
    public void realmSet$selectOptions(RealmList<FormEditorSelectOption> value);
    public RealmList<FormEditorLocation> realmGet$locations();
    public void realmSet$locations(RealmList<FormEditorLocation> value);
}
