/*
 * Base for selectable graphic resources: it keeps display state, a name, an asset path, a URL and
 * a context used to reach Android Resources. loadBitmap chooses a source from this class's own
 * type field, which is separate from ImageResource's sourceType. Subclasses reach the Resources
 * object through getResources, so setContext must come first for any resource or asset decoding to
 * work.
 */
package com.brilavo.squarelite.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;

/**
 * 图形资源
 * 
 */
public abstract class Resource {
	
	protected Context context;

	/**
	 * 是否启用
	 */
	private boolean enabled = false;

	private boolean cached = false;

	/**
	 * 显示优先级
	 */
	private int rank = 0;

	private String name;

	private String path;

	private int resId;

	private String url;
	/**
	 * 标记位
	 */
	protected Boolean flag = false;

	/**
	 * 排序的序号。
	 */
	private int sortOrder = 0;
	/**
	 * 是否有更改
	 */
	private boolean dirty = false;

	private boolean hidden = false;
	/**
	 * 缓存的Bitmap
	 */
	private Bitmap bitmap;
	/**
	 * 资源类型
	 */
	private ResourceType type;

	/**
	 * 设置是否为启用状态
	 * 
	 * @param enabled
	 *            启用状态
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Boolean getEnabled() {
		return this.enabled;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}

	public int getRank() {
		return this.rank;
	}

	public boolean isHidden() {
		return this.hidden;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Returns null when setContext was never called; the BitmapUtil loaders then receive null.
	 */
	public Resources getResources() {
		Resources resources = null;
		if (this.context != null) {
			resources = this.context.getResources();
		}
		return resources;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * 设置资源名
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Assect目录中的资源路径
	 * 
	 * @return 资源路径
	 */
	public String getPath() {
		return this.path;
	}

	/**
	 * 设置asset目录中的资源路径
	 * 
	 * @param path
	 *            资源路径。
	 */
	public void setPath(String path) {
		this.path = path;
	}

	public ResourceType getType() {
		return this.type;
	}

	public void setType(ResourceType type) {
		this.type = type;
	}

	public Boolean getFlag() {
		return this.flag;
	}

	public void setListener(BitmapReceiver bitmapHandler) {

	}

	/**
	 * 加载Bitmap
	 * 
	 * @return Bitmap
	 */
	public Bitmap loadBitmap() {
		Bitmap bitmap = null;
		// A null path yields null for every type, including RES, which does not otherwise use the
		// path.
		if (this.path == null) {

		} else if (this.type == ResourceType.RES) {
			bitmap = BitmapUtil.loadResourceBitmap(this.getResources(), this.resId);
		} else if (this.type == ResourceType.ASSERT) {
			bitmap = BitmapUtil.loadAssetBitmap(this.getResources(), this.path);
		} else {
			// Any other type, including a null type, falls back to the cached bitmap field.
			bitmap = this.bitmap;
		}

		return bitmap;

	}
}
