/*
 * Shows a dropdown list of strings under an anchor view and highlights the selected row. Each call
 * to openPopupWindow builds a new list and popup from the current contents of mItems. The selected
 * index lives in mDefaultIndex: setDefaultIndex sets it, and a click on a row updates it before
 * the item listener runs. Dismissal, whether from an outside touch or from hidePopupWindow,
 * reports to the optional dismiss listener.
 */
package com.alretra.basemodule.component.filterrender;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alretra.basemodule.R;

import java.util.List;

/**
 * 筛选下拉菜单：在anchor下方弹出列表，选中项高亮。
 * 只保存列表的引用，调用者可在构造之后再填充列表，每次打开时按列表当前内容重建。
 */
public class FilterRender {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so later edits show up the next time the popup
     * opens.
     */
    private List<String> mItems;
    private View mAnchor;
    /**
     * Replaced on every open; hidePopupWindow acts only on the most recent popup.
     */
    private PopupWindow mPopupWindow;
    /**
     * -1 means no row is highlighted.
     */
    private int mDefaultIndex = -1;
    private OnPopupItemClickListener mOnPopupItemClickListener;
    private OnPopupDismissClickListener mOnPopupDismissClickListener;

    public FilterRender(Context context, List<String> items, View anchor, Activity activity) {
        mContext = context;
        mItems = items;
        mAnchor = anchor;
    }

    public void setDefaultIndex(int index) {
        mDefaultIndex = index;
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mOnPopupItemClickListener = listener;
    }

    public void setOnPopupDismissClickListener(OnPopupDismissClickListener listener) {
        mOnPopupDismissClickListener = listener;
    }

    public void openPopupWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_render_popup, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_filter_render);
        listView.setAdapter(new ArrayAdapter<String>(mContext, R.layout.filter_render_item, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The item layout must be a single TextView, because the superclass view is cast
                // to TextView.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                // The color is set for every row, so a recycled view never keeps an old highlight.
                textView.setTextColor(ContextCompat.getColor(mContext,
                        position == mDefaultIndex ? R.color.color3296E1 : R.color.color0D0D0D));
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a row records the index but does not dismiss the popup or refresh the
                // rows; the caller decides what happens next.
                mDefaultIndex = position;
                if (mOnPopupItemClickListener != null) {
                    mOnPopupItemClickListener.onPopupItemClick(view, position);
                }
            }
        });
        // Full width with wrapped height, and focusable (the last argument) so it takes key and
        // touch focus.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景后点击外部才能关闭
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopupDismissClickListener != null) {
                    mOnPopupDismissClickListener.onPopupDismissClick();
                }
            }
        });
        // Placed directly below the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(mAnchor);
    }

    public void hidePopupWindow() {
        // Does nothing if no popup was ever opened or it is already dismissed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface OnPopupItemClickListener {
        void onPopupItemClick(View clickView, int position);
    }

    public interface OnPopupDismissClickListener {
        void onPopupDismissClick();
    }
}
