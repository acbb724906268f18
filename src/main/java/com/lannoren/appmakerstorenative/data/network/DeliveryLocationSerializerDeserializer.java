package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads and writes a delivery location with a plain Gson, since handing DeliveryLocation back to
 * the context would call this adapter again.
 */
public class DeliveryLocationSerializerDeserializer implements JsonSerializer<DeliveryLocation>, JsonDeserializer<DeliveryLocation> {

    @Override
    public JsonElement serialize(DeliveryLocation src, Type typeOfSrc, JsonSerializationContext context) {
        return new Gson().toJsonTree(src);
    }

    @Override
    public DeliveryLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new Gson().fromJson(json, DeliveryLocation.class);
    }
}
