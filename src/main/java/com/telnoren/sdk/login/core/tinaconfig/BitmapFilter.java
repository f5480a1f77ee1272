/*
 * Decodes the response bytes as an image. Data that BitmapFactory decodes succeeds with the
 * Bitmap. Anything it returns null for fails with code 65538. No errCode is checked, since no JSON
 * is parsed.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.TinaFilterResult;
import com.tianpeng.client.tina.enu.FilterCode;
import com.tianpeng.client.tina.model.TinaBaseRequest;

public class BitmapFilter implements TinaFilter {
    @Override
    public TinaFilterResult filter(TinaBaseRequest baseRequest, byte[] data, Class expect){
        Bitmap response = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (response == null) {
            return new TinaFilterResult(FilterCode.FAIL, 65538,"数据格式错误",null);
        } else {
            return new TinaFilterResult(FilterCode.SUCCESS, response);
        }
    }
}
