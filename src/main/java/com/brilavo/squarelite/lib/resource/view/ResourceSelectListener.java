package com.brilavo.squarelite.lib.resource.view;

import com.brilavo.squarelite.lib.resource.Resource;

/**
 * 资源选中回调。
 * 
 */
public interface ResourceSelectListener {
	/**
	 * 选中资源
	 * 
	 * @param resource
	 *            选中的资源
	 * @param typeId
	 *            类型ID
	 */
	void onResourceSelected(Resource resource, String typeId,
			int typeCount, int index);
}
