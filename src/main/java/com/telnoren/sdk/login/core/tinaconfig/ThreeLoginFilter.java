/*
 * Parses the response into the expected BaseResponse type and maps it to a library result. Unlike
 * BaseTinaFilter, it also passes errCode 129 as success. That response reaches the success
 * handler, where only errCode tells it apart from 0. Unparsable data fails with 65538, and other
 * codes fail with the server's code and message.
 */
package com.telnoren.sdk.login.core.tinaconfig;

import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.TinaFilterResult;
import com.tianpeng.client.tina.enu.FilterCode;
import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.tianpeng.client.tina.utils.JSONHelper;
import com.telnoren.sdk.login.core.model.BaseResponse;

public class ThreeLoginFilter implements TinaFilter {
    @Override
    public TinaFilterResult filter(TinaBaseRequest baseRequest, byte[] data, Class expect) {
        String result = new String(data);
        BaseResponse response = (BaseResponse)JSONHelper.jsonToObject(result,expect);
        if (response == null) {
            return new TinaFilterResult(FilterCode.FAIL, 65538,"数据格式错误",null);
        } else {
            int code = response.getErrCode();
            if (code == 0) {
                return new TinaFilterResult(FilterCode.SUCCESS,response);
            }else if(code == 129) { //该状态码同样按成功返回
                return new TinaFilterResult(FilterCode.SUCCESS,response);
            }else {
                return new TinaFilterResult(FilterCode.FAIL, response.getErrCode(),response.getErrMsg(),null);
            }
        }
    }
}
