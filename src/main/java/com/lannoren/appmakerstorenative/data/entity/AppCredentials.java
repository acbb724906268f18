package com.lannoren.appmakerstorenative.data.entity;

/**
 * The app's sign-in credentials from the server.
 */
public class AppCredentials {
}
