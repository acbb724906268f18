/*
 * A Realm model class that declares no fields of its own.
 */
package com.lannoren.appmakerstorenative.gadgets.form_editor;

import io.realm.RealmObject;

public class FormEditorItemKeep extends RealmObject {
}
