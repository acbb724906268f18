// Stand-in for the Facebook LoginResult (sign-in is not rebuilt, so none is ever made).
package com.facebook.login;

public final class LoginResult {
}
