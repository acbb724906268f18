package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads error details where each message list may also come as a single string. Details that are
 * not an object, such as a plain message or a list of messages, become the base messages.
 */
public class ErrorDetailsDeserializer implements JsonDeserializer<ErrorResponse.Details> {

    @Override
    public ErrorResponse.Details deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ErrorResponse.Details details = new ErrorResponse.Details();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            details.email = messages(jsonObject.get("email"));
            details.login = messages(jsonObject.get("login"));
            details.base = messages(jsonObject.get("base"));
        } else {
            details.base = messages(json);
        }
        return details;
    }

    /**
     * Returns null for a missing or null value.
     */
    private List<String> messages(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        List<String> messages = new ArrayList<>();
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                messages.add(element.getAsString());
            }
        } else {
            messages.add(json.getAsString());
        }
        return messages;
    }
}
