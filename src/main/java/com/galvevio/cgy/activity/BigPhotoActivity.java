/*
 * Full-screen image viewer. It reads a serializable list of file beans and a start index from the
 * launching intent, shows one zoomable PinchImageView per bean in a ViewPager, and closes when an
 * image is tapped.
 */
package com.galvevio.cgy.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.PinchImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 大图浏览：左右滑动切换图片，从"pos"张开始，点击图片关闭
 */
public class BigPhotoActivity extends AppCompatActivity {
    private List<FileDetailsBean> fileDataPhotoLists;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag exists from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_big_photo);
        // The caller must put this list under "fileDataPhotoLists"; getCount reads its size with
        // no null check.
        fileDataPhotoLists = (List<FileDetailsBean>) getIntent().getSerializableExtra("fileDataPhotoLists");
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_big_photo);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return fileDataPhotoLists.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PinchImageView bigImage = new PinchImageView(BigPhotoActivity.this);
                // The bean's file URL goes through nvl and getFullUrl before Picasso loads it
                // asynchronously into the page.
                Picasso.with(BigPhotoActivity.this).load(StringHelper.getFullUrl(ADIWebUtils.nvl(fileDataPhotoLists.get(position).getFileUrl()))).into(bigImage);
                bigImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                // The page must be added to the container here; destroyItem removes the same view
                // when the pager drops it.
                container.addView(bigImage);
                return bigImage;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // "pos" defaults to 0, the first image; it is set after the adapter so the pager has pages
        // to move to.
        viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
