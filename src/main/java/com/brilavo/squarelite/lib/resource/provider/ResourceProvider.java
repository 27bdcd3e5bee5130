package com.brilavo.squarelite.lib.resource.provider;

import com.brilavo.squarelite.lib.resource.Resource;

/**
 * 资源的提供者。
 * 
 */
public interface ResourceProvider {
	/**
	 * 获取对应index的Resource资源。
	 * 
	 * @param index
	 *            从0开始的分类所在下标
	 * @return 指定下标的Resource。
	 */
	Resource getResource(int index);

	/**
	 * 获取资源个数。
	 * 
	 * @return
	 */
	int getCount();
}
