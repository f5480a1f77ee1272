/*
 * Stand-in for RongCloud IM (io.rong), the IM service SDK, which is not served:
 * an image message, with the image's local and remote Uris. The pictures here all come from the
 * chat service, so there is no local one.
 */
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {

    private Uri localUri;
    private final Uri remoteUri;

    public ImageMessage(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
