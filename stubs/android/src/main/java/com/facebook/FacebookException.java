// Stand-in for the Facebook FacebookException (the real SDK needs Facebook's services and resources;
// sign-in is not rebuilt, so none is ever thrown).
package com.facebook;

public class FacebookException extends RuntimeException {
}
