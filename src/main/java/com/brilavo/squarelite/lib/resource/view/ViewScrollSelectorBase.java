/*
 * Frame layout that hosts a horizontal list of resources and turns taps into selections.
 * setDataAdapter copies the provider's resources into a ResourceAdapter and registers this view
 * for clicks. onItemClick builds the material URL and routes image resources through
 * selectResource. An ONLINE image not yet on disk shows a downloading indicator, fetches its
 * address with UrlFetcher, then downloads through OnlineResourceCallback and ResourceLoadCallback,
 * which report back through the adapter and the listener fields.
 */
package com.brilavo.squarelite.lib.resource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.lib.resource.widget.BrilaVoHorizontalListView;
import com.brilavo.squarelite.lib.resource.widget.ResourceAdapter;

/**
 * 资源滚动选择器。
 * 
 */
public class ViewScrollSelectorBase extends FrameLayout implements
		AdapterView.OnItemClickListener {
	protected ResourceAdapter adapter;

	/**
	 * 显示资源的ListView
	 */
	protected BrilaVoHorizontalListView listView;

	protected ResourceProvider provider;
	/**
	 * 素材改变监听器。
	 */
	protected ResourceSelectListener resourceChangedListener;

	protected UrlProvider materialUrlProvider;

	public ViewScrollSelectorBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * listView must already be assigned. Resources are copied by index from 0 to count-1, so later
	 * provider changes need another call.
	 */
	public void setDataAdapter(ResourceProvider provider) {
		this.provider = provider;
		int count = provider.getCount();
		Resource[] resources = new Resource[count];

		for (int i = 0; i < count; i++) {
			resources[i] = provider.getResource(i);
		}

		this.adapter = new ResourceAdapter(getContext(), resources);

		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}

	/**
	 * 设置选择素材的监听器。
	 * 
	 * @param listener
	 */
	public void setWBOnResourceChangedListener(
			ResourceSelectListener listener) {
		resourceChangedListener = listener;
	}

	/**
	 * 设置从服务器获取online类型的素材的路径。{@link ResourceType}
	 * 
	 * @param provider
	 *            路径提供者。
	 */
	public void setWBMaterialUrlInterface(UrlProvider provider) {
		this.materialUrlProvider = provider;
	}

	/**
	 * 点击素材进行处理。
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The resource is read from the provider again, not from the adapter's array.
		Resource resource = this.provider.getResource(position);
		String url = null;
		if (this.materialUrlProvider != null) {
			// Example: getUrl() returning "list?type=2" with the name "heart" gives
			// "list?type=2&name=heart". Without a UrlProvider, url stays null.
			url = this.materialUrlProvider.getUrl() + "&name="
					+ resource.getName();
		}
		if (resource instanceof ImageResource) {
			this.selectResource(url, (ImageResource) resource, position);
		} else {
			// The listener must be set before taps arrive; typeId is always "..".
			this.resourceChangedListener.onResourceSelected(resource, "..",
					this.provider.getCount(), position);
		}
	}

	protected void selectResource(String url, final ImageResource resource,
			final int index) {

		// online类型图片素材设置点击事件调用
		if (resource.getSourceType() == ResourceType.ONLINE) {//从服务加载的资源
			if (resource.isAvailable(getContext())) {//但是已经下载到本地
				resourceChangedListener.onResourceSelected(resource,
						"..", this.provider.getCount(), index);
			}else{//未下载到本地
				// The same index is passed as both position and index to the callback chain.
				this.adapter.showDownloading(index);

				// 请求素材地址
				UrlFetcher.fetch(
						url,
						new OnlineResourceCallback(this, resource, index,
								index));
			}
			
		} else {
			this.resourceChangedListener.onResourceSelected(resource,
					"..", this.provider.getCount(), index);
		}
	}

	/**
	 * Identity hook; subclasses may override it to turn the fetched response into a download URL.
	 */
	protected String transformUrl(String url) {
		return url;
	}
}
