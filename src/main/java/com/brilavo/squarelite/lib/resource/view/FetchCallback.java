package com.brilavo.squarelite.lib.resource.view;

/**
 * Both fetchers call onError with a null exception.
 */
public interface FetchCallback {

	/**
	 * 查询成功
	 * 
	 * @param response
	 *            服务器响应
	 */
	public void onSuccess(String response);

	/**
	 * 查询失败
	 * 
	 * @param e
	 *            错误信息
	 */
	public void onError(Exception e);
}
