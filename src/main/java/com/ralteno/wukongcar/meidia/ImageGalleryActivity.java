/*
 * Full-screen image viewer. show packs a URL array and a start index into the Intent, and onCreate
 * reads them back. It gives the ViewPager an adapter that builds one ImageView per URL, and keeps
 * the "n/total" label in step with the selected page. The adapter and the label both read mUrls,
 * so its length is the page count.
 */
package com.ralteno.wukongcar.meidia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralteno.wukongcar.R;
import com.ralteno.wukongcar.api.ApiHttpClient;

/**
 * 大图浏览：左右滑动查看各张图片，底部显示“第几张/共几张”
 */
public class ImageGalleryActivity extends AppCompatActivity {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_INDEX = "index";

    private String[] mUrls;
    private TextView mIndex;

    public static void show(Context context, String[] urls, int index) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, urls);
        intent.putExtra(KEY_INDEX, index);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        mUrls = getIntent().getStringArrayExtra(KEY_IMAGES);
        mIndex = (TextView) findViewById(R.id.tv_image_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_gallery);
        pager.setAdapter(new GalleryAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // ViewPager clamps the index into range, so a start index of 7 with 5 URLs selects the
        // last page.
        pager.setCurrentItem(index);
        // The label is set by hand because selecting the page that is already current, index 0 on
        // a fresh pager, fires no onPageSelected. Reading getCurrentItem uses the clamped value,
        // giving "5/5" in the example above.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // position is zero-based, so page 0 of 3 reads "1/3".
        mIndex.setText((position + 1) + "/" + mUrls.length);
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page's view and
            // its key are the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ApiHttpClient.loadImage(image, mUrls[position], R.drawable.error);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This pairs with addView in instantiateItem, so pages the pager drops give up their
            // ImageView.
            container.removeView((View) object);
        }
    }
}
