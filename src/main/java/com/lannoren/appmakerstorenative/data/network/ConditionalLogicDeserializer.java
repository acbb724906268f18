/*
 * Turns a JSON object whose keys are numeric ids into a ConditionalLogicContainer. Each value is
 * deserialized through the surrounding context into a ConditionalLogicFormEditor, and that editor
 * takes its key as its id.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class ConditionalLogicDeserializer implements JsonDeserializer<ConditionalLogicContainer> {

    @Override
    public ConditionalLogicContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // getAsJsonObject throws if the element is not a JSON object. An empty object yields a
        // container with an empty list.
        JsonObject jsonObject = json.getAsJsonObject();

        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();

        RealmList<ConditionalLogicFormEditor> conditionalLogicFormEditorList = new RealmList<>();

        // Editors are added in the order the keys appear in the JSON object.
        for (Map.Entry<String, JsonElement> entry: entries) {
            ConditionalLogicFormEditor conditionalLogicFormEditor = context.deserialize(entry.getValue(), ConditionalLogicFormEditor.class);
            // The key becomes the id, so {"12": {...}} yields an editor with id 12. A key that is
            // not a number makes Long.valueOf throw NumberFormatException, which aborts the whole
            // parse.
            conditionalLogicFormEditor.setId(Long.valueOf(entry.getKey()));
            conditionalLogicFormEditorList.add(conditionalLogicFormEditor);
        }

        ConditionalLogicContainer conditionalLogicContainer = new ConditionalLogicContainer();
        conditionalLogicContainer.setConditionalLogicFormEditorArrayList(conditionalLogicFormEditorList);

        return conditionalLogicContainer;
    }
}
