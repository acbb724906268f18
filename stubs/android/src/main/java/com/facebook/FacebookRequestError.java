// Stand-in for the Facebook FacebookRequestError (Graph requests are not rebuilt).
package com.facebook;

public final class FacebookRequestError {
    FacebookRequestError() {
    }
}
