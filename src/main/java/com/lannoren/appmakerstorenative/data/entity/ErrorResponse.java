package com.lannoren.appmakerstorenative.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of a failed server call, {"error":{"message":...,"details":{...}}}.
 */
public class ErrorResponse {

    public ErrorData error;
    /**
     * The stamp a refused stamp issuance was about.
     */
    @SerializedName("stamp_data_id")
    public long stampDataId;

    public static class ErrorData {
        public String message;
        public Details details;
    }

    /**
     * Messages per input field; each list may be null.
     */
    public static class Details {
        public List<String> email;
        public List<String> login;
        public List<String> base;
    }
}
