/*
 * Stand-in for Qiniu's cloud storage SDK (see UploadManager): an upload's options; the app passes
 * none.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
}
