package com.tianpeng.client.tina;

import com.tianpeng.client.tina.model.TinaBaseRequest;

/**
 * Turns the raw answer into the callback's type, expect, and decides whether it is a success.
 */
public interface TinaFilter {

    TinaFilterResult filter(TinaBaseRequest request, byte[] body, Class expect);
}
