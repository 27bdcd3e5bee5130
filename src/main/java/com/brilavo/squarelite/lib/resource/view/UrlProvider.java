package com.brilavo.squarelite.lib.resource.view;

/**
 * 获得url。
 * 
 */
public interface UrlProvider {
	/**
	 * 返回Url
	 * 
	 * @return
	 */
	String getUrl();
}
