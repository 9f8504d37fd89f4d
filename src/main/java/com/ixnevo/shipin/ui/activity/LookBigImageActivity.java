package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.ui.utils.MyGlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures from the "images" extra, one page each, starting at "position". The top
 * line counts the pages, e.g. "2" and "/3".
 */
public class LookBigImageActivity extends BaseActivity {

    @BindView(R.id.activity_lookbigimage_ViewPager2)
    ViewPager2 activity_lookbigimage_ViewPager2;
    @BindView(R.id.activity_lookbigimage_title1)
    TextView activityLookbigimageTitle1;
    @BindView(R.id.activity_lookbigimage_title2)
    TextView activityLookbigimageTitle2;
    @BindView(R.id.activity_lookbigimage_content)
    TextView activityLookbigimageContent;
    @BindView(R.id.activity_lookbigimage_RelativeLayout)
    View activity_lookbigimage_RelativeLayout;
    @BindView(R.id.activity_lookbigimage_active_today)
    TextView activity_lookbigimage_active_today;

    private List<String> images;

    @Override
    public int initContentView() {
        return R.layout.activity_look_big_image;
    }

    @Override
    public void initView() {
        images = intent.getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        activityLookbigimageContent.setVisibility(View.GONE);
        activity_lookbigimage_active_today.setVisibility(View.GONE);
        activityLookbigimageTitle2.setText("/" + images.size());
        activity_lookbigimage_ViewPager2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(activity);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MyGlide.GlideImageNoSize(activity, images.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        activity_lookbigimage_ViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activityLookbigimageTitle1.setText(String.valueOf(position + 1));
            }
        });
        int position = intent.getIntExtra("position", 0);
        activityLookbigimageTitle1.setText(String.valueOf(position + 1));
        activity_lookbigimage_ViewPager2.setCurrentItem(position, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    @OnClick({R.id.activity_lookbigimage_back})
    public void onClick(View view) {
        if (view.getId() == R.id.activity_lookbigimage_back) {
            finish();
        }
    }
}
