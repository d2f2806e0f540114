/*
 * Shows one image full screen in a PinchImageView and closes when the image is tapped. The image
 * address arrives in the "image" intent extra. onCreate inflates the layout and, on KitKat and
 * later, makes the status bar translucent. It then lets Picasso fetch the address into the view
 * asynchronously. setTranslucentStatus sets or clears a single window flag.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.PinchImageView;
import com.squareup.picasso.Picasso;

/**
 * 点击Webview中的大图显示效果
 */
public class WebViewBigImageActivity extends AppCompatActivity {
    private PinchImageView bigImage;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_big_image);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        setContentView(R.layout.activity_web_view_big_image);
        imgUrl = getIntent().getStringExtra("image");
        bigImage = (PinchImageView) findViewById(R.id.iv_big_image);
        Picasso.with(this).load(imgUrl).into(bigImage);
        bigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The flag it toggles exists only from API 19, which is why onCreate checks KITKAT before
     * calling it.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // AND with the inverted mask clears only the translucent-status bit and leaves every
            // other window flag as it was.
            winParams.flags &= ~bits;
        }
        // The edited flags reach the window only through this call.
        win.setAttributes(winParams);
    }


}
