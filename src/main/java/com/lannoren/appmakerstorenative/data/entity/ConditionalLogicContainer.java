package com.lannoren.appmakerstorenative.data.entity;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Holds a gadget's conditional logic entries; the JSON object keyed by id is turned into this list
 * by ConditionalLogicDeserializer.
 */
public class ConditionalLogicContainer extends RealmObject {

    private RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList;

    public void setConditionalLogicFormEditorArrayList(RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorArrayList) {
        this.conditionalLogicFormEditorArrayList = conditionalLogicFormEditorArrayList;
    }

    /**
     * Deletes the entries only; the container row stays for the caller to remove.
     */
    public void deleteCascade() {
        conditionalLogicFormEditorArrayList.deleteAllFromRealm();
    }
}
