package com.tianpeng.client.tina;

import com.tianpeng.client.tina.model.TinaBaseRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a request object into the body that is posted.
 */
public interface TinaConvert {

    RequestBody convert(TinaBaseRequest request, MediaType mediaType);
}
