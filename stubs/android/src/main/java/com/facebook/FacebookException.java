// Stand-in for the Facebook FacebookException (the real SDK needs Facebook's services and resources).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
