/*
 * Marker type for bridge objects: BridgeWebview calls, by name, the public one-String methods
 * declared on the implementing class.
 */
package com.telnoren.talentcloud.base_web.core;

public interface BridgeRule {

}
