/*
 * Parses a raw response body into the expected BaseResponse type and maps it to a library result.
 * Unparsable data fails with code 65538. An errCode of 0 succeeds and carries the parsed object.
 * Any other errCode fails with the server's own code and message.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.TinaFilterResult;
import com.tianpeng.client.tina.enu.FilterCode;
import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.tianpeng.client.tina.utils.JSONHelper;
import com.telnoren.sdk.login.core.model.BaseResponse;

public class BaseTinaFilter implements TinaFilter {
    @Override
    public TinaFilterResult filter(TinaBaseRequest baseRequest, byte[] data, Class expect) {
        // Decodes with the platform default charset; expect must be a BaseResponse subclass or the
        // cast throws.
        String result = new String(data);
        BaseResponse response = (BaseResponse)JSONHelper.jsonToObject(result,expect);
        if (response == null) {
            return new TinaFilterResult(FilterCode.FAIL, 65538,"数据格式错误",null);
        } else {
            int code = response.getErrCode();
            if (code == 0) {
                return new TinaFilterResult(FilterCode.SUCCESS, response);
            } else {
                return new TinaFilterResult(FilterCode.FAIL, response.getErrCode(),response.getErrMsg(),null);
            }
        }
    }
}
