/*
 * Builds a Realm-storable list from a JSON array by wrapping each value in a RealmString, keeping
 * the order.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * Turns a JSON array of strings, for example ["a", "b"], into a list of RealmString.
 */
public class RealmListStringDeserializer implements JsonDeserializer<RealmList<RealmString>> {

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> list = new RealmList<>();
        for (JsonElement element : json.getAsJsonArray()) {
            // getAsString also accepts numbers and booleans, so [1, true] becomes "1" and "true";
            // objects in the array throw.
            list.add(new RealmString(element.getAsString()));
        }
        return list;
    }
}
