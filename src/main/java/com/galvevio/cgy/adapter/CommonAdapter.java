/*
 * Base list adapter: it holds the caller's list by reference and serves items by position. For
 * each row it asks ViewHolder.get for a holder built on the one row layout, hands that holder and
 * the item to the subclass's convert, then returns the holder's view.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 通用适配器: one row layout per item; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder helper = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);
}
