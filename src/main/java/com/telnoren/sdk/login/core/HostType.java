package com.telnoren.sdk.login.core;

/**
 * Which sign-in service the SDK talks to.
 */
public enum HostType {
    Test, MainTest, Public
}
