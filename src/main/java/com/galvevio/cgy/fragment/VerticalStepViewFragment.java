/*
 * Draws an approval timeline. newInstance copies both text lists and the status into the
 * arguments. initView reads them back, works out how many steps count as done, and configures the
 * step view with that index, the texts and the colours.
 */
package com.galvevio.cgy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.Bind;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseFragment;
import com.alretra.basemodule.stepview.VerticalStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批进度：listLeft为时间（可为null），listRight为描述。
 * 审批中/执行中/验收中时最后一步是待处理的一步；"initialState"（体系检查执行中）只完成第一步；
 * 其他状态（已完成、已拒绝等）全部完成。
 */
public class VerticalStepViewFragment extends BaseFragment {
    @Bind(R.id.stepview_vertical)
    VerticalStepView mStepView;

    public static VerticalStepViewFragment newInstance(List<String> listLeft, List<String> listRight, String status) {
        Bundle args = new Bundle();
        // The lists are copied into ArrayLists because the Bundle stores string lists only in that
        // type; a null list fails here.
        args.putStringArrayList("listLeft", new ArrayList<>(listLeft));
        args.putStringArrayList("listRight", new ArrayList<>(listRight));
        args.putString("status", status);
        VerticalStepViewFragment fragment = new VerticalStepViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vertical_step_view;
    }

    @Override
    public void initView() {
        List<String> listLeft = getArguments().getStringArrayList("listLeft");
        List<String> listRight = getArguments().getStringArrayList("listRight");
        String status = getArguments().getString("status");
        // This is the last index of the longer list: 4 right-hand texts give 3, meaning every step
        // is done, and two empty lists give -1.
        int completeNum = Math.max(listLeft.size(), listRight.size()) - 1;
        // initialState overrides the list length: only step 0 counts as done, whatever the step
        // count.
        if ("initialState".equals(status)) {
            completeNum = 0;
        } else if ("APPROVING".equals(status) || "EXECUTING".equals(status) || "ACCEPTING".equals(status)) {
            completeNum--;
        }
        mStepView.setStepsViewIndicatorComplectingPosition(completeNum)//设置完成的步数
                .reverseDraw(false)
                .setTextSize(12)
                .setStepViewTexts(listLeft, listRight)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(context, R.color.color3296E1))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(context, R.color.grey))
                .setStepViewComplectedTextColor(Color.BLACK)
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(context, R.color.grey))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(context, R.drawable.circle_blue))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(context, R.drawable.default_icon));
    }
}
