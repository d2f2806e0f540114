/*
 * Shows the appendix entries passed in the "appendicesList" intent extra as a vertical list.
 * layout reads the list from the intent. initView sets the title, wires the back button to finish
 * and attaches a LinearLayoutManager. bindAdapter then hands the list and the RecyclerView to
 * AppendixListAdapter.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.AppendixListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.SystemFileBean;

import java.util.ArrayList;
import java.util.List;

public class AppendixListActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout llBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.rv_appendix)
    RecyclerView recyclerView;
    @Bind(R.id.ll_no_appendix)
    LinearLayout llNoAppendix;

    /**
     * The empty default is replaced in layout by the intent extra, which is null when the extra is
     * absent.
     */
    private List<SystemFileBean.AppendicesBean> appendicesList = new ArrayList<>();
    private AppendixListAdapter appendixListAdapter;

    @Override
    public void layout() {
        setContentView(R.layout.activity_appendix_list);
        appendicesList = (List<SystemFileBean.AppendicesBean>) getIntent().getSerializableExtra("appendicesList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.appendix_list);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置LinearLayoutManager;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is attached before bindAdapter sets the adapter, so the RecyclerView
        // can lay out rows as soon as it has data.
        recyclerView.setLayoutManager(linearLayoutManager);
        //绑定适配器
        bindAdapter();
    }

    private void bindAdapter() {
        appendixListAdapter = new AppendixListAdapter(this, appendicesList, recyclerView);
        recyclerView.setAdapter(appendixListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding finds these ids in the content view that layout sets, so it needs that view to
        // be in place first.
        ButterKnife.bind(this);
    }
}
