package com.tianpeng.client.tina.model;

/**
 * Base of every request: its class carries the @Post path, its fields make the body.
 */
public class TinaBaseRequest {
}
