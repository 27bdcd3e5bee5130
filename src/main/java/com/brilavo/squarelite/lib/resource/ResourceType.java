/*
 * Where an image comes from; ImageResource.isAvailable treats FILTERED as unavailable.
 */
package com.brilavo.squarelite.lib.resource;

/**
 * 资源类型
 * 
 */
public enum ResourceType {
	RES, ASSERT, FILTERED, ONLINE, CACHE
}
