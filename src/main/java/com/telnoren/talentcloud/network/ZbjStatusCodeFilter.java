/*
 * Checks each raw Tina response after parsing it into the requested class. That class must be a
 * ZbjTinaBaseResponse subtype for the cast to hold. A result counts as success only when errCode
 * is 0 and the success flag is set. errCode 5002 first posts a LogoutEvent through HermesEventBus
 * and then fails. Every other case fails with the server's code and message.
 */
package com.telnoren.talentcloud.network;

import com.tianpeng.client.tina.TinaFilter;
import com.tianpeng.client.tina.TinaFilterResult;
import com.tianpeng.client.tina.enu.FilterCode;
import com.tianpeng.client.tina.model.TinaBaseRequest;
import com.tianpeng.client.tina.utils.JSONHelper;
import com.telnoren.talentcloud.event.LogoutEvent;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * desc:全局json解析后的过滤器，请求统一业务异常处理
 */

public class ZbjStatusCodeFilter implements TinaFilter {

    @Override
    public TinaFilterResult filter(TinaBaseRequest tinaRequest, byte[] responseString, Class objectClass) {
        TinaFilterResult tinaFilterResult;
        // new String(byte[]) decodes with the platform default charset.
        String tinaResponse = new String(responseString);
        ZbjTinaBaseResponse zbjTinaBaseResponse = (ZbjTinaBaseResponse) JSONHelper.jsonToObject(tinaResponse, objectClass);
        //具体业务数据的过滤
        if (zbjTinaBaseResponse == null) {
            // An unparsable body yields a failure with code 3 and the data-format-error message,
            // with no data attached.
            return new TinaFilterResult(FilterCode.FAIL, 3, "数据格式错误", null);
        } else {
            if (zbjTinaBaseResponse.getErrCode() == 0 && zbjTinaBaseResponse.isSuccess()) {
                //返回正确数据
                tinaFilterResult = new TinaFilterResult(FilterCode.SUCCESS, zbjTinaBaseResponse);
            } else if (zbjTinaBaseResponse.getErrCode() == 5002) {
                // The LogoutEvent is posted before the failure is returned, so event subscribers
                // are told even though the caller only sees an ordinary failure.
                HermesEventBus.getDefault().post(new LogoutEvent());
                tinaFilterResult = new TinaFilterResult(FilterCode.FAIL, zbjTinaBaseResponse.getErrCode(), zbjTinaBaseResponse.getErrMsg(), null);
            } else {//统一异常处理
                tinaFilterResult = new TinaFilterResult(FilterCode.FAIL, zbjTinaBaseResponse.getErrCode(), zbjTinaBaseResponse.getErrMsg(), null);
            }
        }
        return tinaFilterResult;
    }
}
