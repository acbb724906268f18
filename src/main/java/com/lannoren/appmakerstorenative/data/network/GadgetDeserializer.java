/*
 * Builds a RealmGadget from JSON using a separate Gson, which also registers
 * ConditionalLogicDeserializer; the service-level converter does not register that one. It then
 * derives the gadget's finished flag. When the raw "items" array is non-empty, it parses those
 * items again into the Realm class chosen by the gadget key and stores them as content items. It
 * also writes the gadget id into every content item, every typed gadget item, and their nested
 * child items.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicContainer;
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.realm.RealmChildItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.lannoren.appmakerstorenative.utils.NotIncludedGadget;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.Type;

public class GadgetDeserializer implements JsonDeserializer<RealmGadget> {

    @Override
    public RealmGadget deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // A fresh Gson without this class registered is needed. Parsing RealmGadget through the
        // given context would call this deserializer again and recurse without end. The builder is
        // rebuilt on every call.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ConditionalLogicContainer.class, new ConditionalLogicDeserializer());
        builder.registerTypeAdapter(DeliveryLocation.class, new DeliveryLocationSerializerDeserializer());
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmLong>>(){}.getType(), new RealmListLongDeserializer());
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmString>>(){}.getType(), new RealmListStringDeserializer());
        Gson gson = builder.create();

        RealmGadget gadget = gson.fromJson(json, RealmGadget.class);

        // A gadget counts as finished only when NotIncludedGadget.isFinished is true for its key
        // and the gadget is not blocked.
        gadget.setFinished(NotIncludedGadget.isFinished(gadget.getKey()) && !gadget.isBlocked());

        // An "items" field that is JSON null is not cast to an array.
        JsonArray jsonItems = jsonObject.get("items") instanceof JsonArray ? jsonObject.getAsJsonArray("items") : null;

        // A missing, null or empty items array skips both content parsing and the id stamping
        // below.
        if (jsonItems != null && !jsonItems.isJsonNull() && jsonItems.size() > 0) {
            //only gadgets with a known item class get their content items parsed
            Class<? extends RealmObject> realmClazz = RealmContentManager.getRealmItemClassForGadgetKey(gadget.getKey());
            // A key with no mapped item class leaves content items as the first fromJson pass set
            // them.
            if (realmClazz != null) {
                RealmList<RealmObject> realmItems = new RealmList<>();
                for (JsonElement jsonElement : jsonItems) {
                    // Each element is parsed with the same Gson, so nested Realm lists and
                    // conditional logic use the adapters registered above.
                    RealmObject realmObject = gson.fromJson(jsonElement, realmClazz);
                    realmItems.add(realmObject);
                    addGadgetIdToItem(realmObject, gadget.getId());
                }
                gadget.setContentItems(realmItems);
            }

            // The typed item list filled by the first fromJson pass is stamped only inside this
            // non-empty branch.
            if (gadget.getItems() != null) {
                for (RealmGadgetItem item : gadget.getItems()) {
                    addGadgetIdToItem(item, gadget.getId());
                }
            }
        }

        return gadget;
    }

    /**
     * A RealmItem gets the id directly, and a RealmChildItem has its children stamped. An object
     * that is both gets both, and any other object is left unchanged.
     */
    private void addGadgetIdToItem(RealmObject realmObject, long gadgetId) {
        if (realmObject instanceof RealmItem) {
            ((RealmItem) realmObject).setGadgetId(gadgetId);
        }

        if (realmObject instanceof RealmChildItem) {
            setChildItemsGadgetId((RealmChildItem) realmObject, gadgetId);
        }
    }

    /**
     * Recurses through any depth. For example, if child A holds child B, which holds item C, then
     * B and C both receive the gadget id.
     */
    private void setChildItemsGadgetId(RealmChildItem realmObject, long gadgetId) {
        if (realmObject.getItems() != null) {
            for (RealmItem realmItem : realmObject.getItems()) {
                realmItem.setGadgetId(gadgetId);
                if (realmItem instanceof RealmChildItem) {
                    setChildItemsGadgetId((RealmChildItem) realmItem, gadgetId);
                }
            }
        }
    }
}
