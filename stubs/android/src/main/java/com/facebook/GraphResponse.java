// Stand-in for the Facebook GraphResponse (Graph requests are not rebuilt).
package com.facebook;

public final class GraphResponse {
    private final FacebookRequestError mError;

    GraphResponse(FacebookRequestError error) {
        mError = error;
    }

    public FacebookRequestError getError() {
        return mError;
    }
}
