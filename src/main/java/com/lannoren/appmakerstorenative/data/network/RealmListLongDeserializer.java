/*
 * Builds a Realm-storable list from a JSON array of numbers by wrapping each one in a RealmLong,
 * keeping the array order.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.realm.RealmList;

import java.lang.reflect.Type;

/**
 * Turns a JSON array of numbers, for example [1, 2], into a list of RealmLong.
 */
public class RealmListLongDeserializer implements JsonDeserializer<RealmList<RealmLong>> {

    @Override
    public RealmList<RealmLong> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmLong> list = new RealmList<>();
        // A JSON object here makes getAsJsonArray throw IllegalStateException; an empty array
        // gives an empty list.
        for (JsonElement element : json.getAsJsonArray()) {
            // A value that is not a number fails the whole parse.
            list.add(new RealmLong(element.getAsLong()));
        }
        return list;
    }
}
