/*
 * A filter's verdict; only SUCCESS answers reach onSuccess and the cache.
 */
package com.tianpeng.client.tina.enu;

public enum FilterCode {
    SUCCESS, FAIL
}
