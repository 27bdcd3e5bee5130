package com.brilavo.squarelite.photobase.crop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * onCreateView runs initViews, initListeners and initData in that order and returns contentView.
 * One of them must call inflateContent, or the fragment returns a null view.
 */
public abstract class BaseCropFragment extends Fragment{

    protected View contentView;
    private ViewGroup container;
    private LayoutInflater inflater;
    private int layoutResId;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.container = container;
        this.inflater = inflater;

        getActivity();

        initViews();
        initListeners();
        initData();

        return contentView;
    }


    /**
     * Inflate the content
     * @param layoutId the id of the layout file
     */
    protected void inflateContent(int layoutId) {
        // attachToRoot is false because the fragment manager adds the returned view. container
        // only supplies layout params.
        contentView = inflater.inflate(layoutId, container, false);
    }

    /**
     * Search for a view inside the content
     * @param id the id of the view
     * @return a view, null if it wasn't found
     */
    protected View findViewInContent(int id) {
        return (contentView != null) ? contentView.findViewById(id) : null;
    }


    /**
     * First setup callback, called from onCreateView
     */
    protected abstract void initViews();


    /**
     * Second setup callback, called from onCreateView
     */
    protected abstract void initListeners();


    /**
     * Third setup callback, called from onCreateView
     */
    protected abstract void initData();


    /**
     * Removal is posted 200 ms later on the thread that made the fragment, not done at once.
     */
    protected void removeSelfDelayed() {
        final FragmentActivity activity = getActivity();
        if (layoutResId != -1) {
        }

        if (handler != null) {
            handler.postDelayed(new FragmentRemover(this, activity), 200);
        }
    }

    
}
