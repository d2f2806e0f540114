/*
 * Shows a three-tab pager of file lists under a shared search box, and sends the current keyword
 * to the fragment of whichever tab is selected. initView must run setupViewPager before setPage
 * and initListener, because both listeners call into the fragments created there. The keyword and
 * the selected page index are state shared by two paths. Typing stores the keyword and searches
 * the current page, while switching tabs reruns the stored keyword on the newly selected page.
 * Both paths check connectivity first and show a network error toast instead of searching when
 * offline.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.CollectionViewPagerAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.ExternalFileFragment;
import com.galvevio.cgy.fragment.FileModifyFragment;
import com.galvevio.cgy.fragment.InternalFileFragment;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;

/**
 * 系统档案
 */
public class SystemFileActivity extends BaseActivity {

    @Bind(R.id.tv_search_back)
    TextView back;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @Bind(R.id.tab_system_file)
    TabLayout tabLayout;
    @Bind(R.id.view_pager_system_file)
    ViewPager viewPager;

    /**
     * It starts empty, so switching tabs before any typing searches with an empty keyword.
     */
    private String keywords = "";
    private ExternalFileFragment externalFileFragment;
    private InternalFileFragment internalFileFragment;
    private FileModifyFragment fileModifyFragment;
    /**
     * It is set only in onPageSelected, so it stays 0 and searches go to the first tab until the
     * user changes tabs.
     */
    private int currentPage;

    @Override
    public void layout() {
        setContentView(R.layout.activity_system_file);
    }

    @Override
    public void initView() {
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);
        setupViewPager();
        setPage();
        initListener();
    }

    private void setupViewPager() {
        CollectionViewPagerAdapter viewPagerAdapter = new CollectionViewPagerAdapter(getSupportFragmentManager());
        externalFileFragment = ExternalFileFragment.newInstance();
        internalFileFragment = InternalFileFragment.newInstance();
        fileModifyFragment = FileModifyFragment.newInstance();
        viewPagerAdapter.addFragment(externalFileFragment, getResources().getString(R.string.external_file));
        viewPagerAdapter.addFragment(internalFileFragment, getResources().getString(R.string.internal_file));
        viewPagerAdapter.addFragment(fileModifyFragment, getResources().getString(R.string.file_modify));
        // With three pages, a limit of 2 keeps all fragments alive, so each keeps its results
        // while the user moves between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        // The tabs are built from the pager's adapter, so the adapter must be set on the pager
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void setPage() {
        viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored here so that later typing searches the same page.
                currentPage = position;
                if (ADIWebUtils.isConnect(SystemFileActivity.this)) {
                    // Case numbers must match the addFragment order in setupViewPager (0 external,
                    // 1 internal, 2 modify). For example, after typing "abc", selecting the second
                    // tab calls internalFileFragment.searchFile("abc").
                    switch (currentPage) {
                        case 0:
                            externalFileFragment.searchFile(keywords);
                            break;
                        case 1:
                            internalFileFragment.searchFile(keywords);
                            break;
                        case 2:
                            fileModifyFragment.searchFile(keywords);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastHelper.showToast(SystemFileActivity.this, R.string.hint_net_error);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text to clear.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
                // Every edit reruns the search, one call per change. Pressing the clear icon sets
                // the text to "", which leads to searchFile("") on the current page.
                keywords = etSearch.getText().toString();
                if (ADIWebUtils.isConnect(SystemFileActivity.this)) {
                    switch (currentPage) {
                        case 0:
                            externalFileFragment.searchFile(keywords);
                            break;
                        case 1:
                            internalFileFragment.searchFile(keywords);
                            break;
                        case 2:
                            fileModifyFragment.searchFile(keywords);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastHelper.showToast(SystemFileActivity.this, R.string.hint_net_error);
                }
            }
        });
    }

    @OnClick({R.id.tv_search_back, R.id.iv_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                finish();
                break;
            case R.id.iv_search_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and reruns the
                // search on the current page with an empty keyword.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }
}
