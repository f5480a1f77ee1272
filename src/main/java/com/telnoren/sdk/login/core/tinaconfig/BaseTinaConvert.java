/*
 * Implements Tina's TinaConvert: the request bean becomes a fastjson JSONObject, each non-null
 * entry becomes one key=value pair, and the joined text is the request body under the given media
 * type.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tianpeng.client.tina.TinaConvert;
import com.tianpeng.client.tina.model.TinaBaseRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a request's fields form-encoded: name=value&amp;..., nested values as JSON
 * (application/x-www-form-urlencoded: the body BaseTinaInterceptor signs).
 */
public class BaseTinaConvert implements TinaConvert {

    @Override
    public RequestBody convert(TinaBaseRequest request, MediaType mediaType) {
        // fastjson reads the bean's getters, so nested beans such as GtCaptchaData come back as
        // maps.
        JSONObject fields = (JSONObject) JSON.toJSON(request);
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() == null) {
                    continue;
                }
                Object value = field.getValue();
                // Maps and lists become JSON text; numbers and strings use toString, so a long 0
                // is sent as 0.
                String text = value instanceof Map || value instanceof Iterable ? JSON.toJSONString(value) : value.toString();
                if (body.length() > 0) {
                    body.append('&');
                }
                // Both key and value are UTF-8 URL-encoded: an account "a b" gives account=a+b.
                body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(text, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return RequestBody.create(mediaType, body.toString());
    }
}
