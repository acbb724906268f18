/*
 * Creates or updates an information item for an added gadget, then uploads an image as a multipart
 * photo part in a second call when an image path is given. The constructor taking an item id
 * switches to edit mode. The other constructor leaves isEdit false and itemId 0, so the create
 * endpoint is used. The item returned is the response of the last call made.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.io.File;

import org.apache.commons.io.FilenameUtils;

import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class InfoCreateUpdateItemRequest extends RetrofitSpiceRequest<RealmInformationItem, LannorenApi> {

    private Context context;
    private String apiVersion;
    private String appUid;
    private long addedGadgetId;
    private JsonObject body;
    private long itemId;
    private String imagePath;
    private boolean isEdit;

    /**
     * Reads the API version and app key from string resources once, when the request is built.
     */
    public InfoCreateUpdateItemRequest(Context context, long addedGadgetId, JsonObject body, String imagePath) {
        super(RealmInformationItem.class, LannorenApi.class);
        this.context = context;
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
        this.addedGadgetId = addedGadgetId;
        this.body = body;
        this.imagePath = imagePath;
    }

    /**
     * Delegates to the create constructor, then records the item id and sets edit mode, so
     * updateInformationItem is used instead of createInformationItem.
     */
    public InfoCreateUpdateItemRequest(Context context, long addedGadgetId, JsonObject body, String imagePath, long itemId) {
        this(context, addedGadgetId, body, imagePath);
        this.itemId = itemId;
        isEdit = true;
    }

    @Override
    public RealmInformationItem loadDataFromNetwork() throws Exception {
        // Passing null leaves the request with no retry policy, so RoboSpice does not repeat the
        // create or update after a failure.
        setRetryPolicy(null);
        RealmInformationItem item = isEdit ?
                getService().updateInformationItem(apiVersion, appUid, addedGadgetId, itemId, body)
                : getService().createInformationItem(apiVersion, appUid, addedGadgetId, body);
        if (!TextUtils.isEmpty(imagePath)) {
            MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
            File imageFile = new File(imagePath);
            // FilenameUtils returns the text after the last dot, so "photo.jpg" gives "jpg", and a
            // name with no dot gives an empty extension.
            String ext = FilenameUtils.getExtension(imageFile.getName());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            // When Android knows no type for the extension, "jpg" maps to image/jpeg and any other
            // extension, including an empty one, falls back to image/png.
            if (TextUtils.isEmpty(mimeType)) {
                if ("jpg".equals(ext)) {
                    mimeType = "image/jpeg";
                } else {
                    mimeType = "image/png";
                }
            }
            multipartTypedOutput.addPart("widget_information_data[photo]", new TypedFile(mimeType, imageFile));
            // A new item gets its id from the create response, so the photo goes to that item.
            item = getService().updateInformationItemImage(apiVersion, appUid, addedGadgetId, item.getId(), multipartTypedOutput);
        }

        return item;
    }
}
