/*
 * Listener for sticker picks: a chosen resource, or a request to clear.
 */
package com.brilavo.squarelite.view;

import com.brilavo.squarelite.lib.resource.Resource;

/**
 * 贴纸选择接口
 */
public interface StickerChooseListener {

	public void onChoose(Resource resource);
	public void onClear();
}
