/*
 * Binds a list of BaseVideo items to rows whose look is chosen by an integer style. The
 * constructor turns the style and screen width into one image size and corner radius that every
 * row shares. onCreateHolder uses the style to pick the row layout. onHolder uses it to size the
 * image, show the rank badge, fill the texts and route clicks. Because holders are reused, most
 * branches in onHolder reset a view's text, image or visibility so one row's data does not carry
 * into another. A click either opens VideoInfoLookActivity or goes to the SCOnItemClickListener,
 * and the ClickTime field drops repeated taps.
 */
package com.ixnevo.shipin.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.ui.activity.VideoInfoLookActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class PublicVideoListAdapter extends BaseRecAdapter<BaseVideo, PublicVideoListAdapter.ViewHolder> {
    private static final String TAG = "PublicVideoListAdapter";
    private SCOnItemClickListener myscOnItemClickListener;
    /**
     * 列表风格，决定图片尺寸、条目布局和排名显示
     */
    private int style;
    private int imgWidth;
    private int imgHeight;

    private int cornerRadius;

    private int itemPadding;//Item 轮廓边距
    private int itemPaddingStart;//Item 轮廓边距 left

    private int spacing;

    private boolean showISMaxCount;

    public View activity_recycleview_maxfoot;

    /**
     * Delegates the sizing to the three-argument constructor and then stores the listener.
     * Adapters built without a listener open the detail screen on click.
     */
    public PublicVideoListAdapter(Activity activity, int style, List<BaseVideo> list, SCOnItemClickListener myscOnItemClickListener) {
        this(activity, style, list);
        this.myscOnItemClickListener = myscOnItemClickListener;
    }

    public PublicVideoListAdapter(boolean showISMaxCount, Activity activity, int style, List<BaseVideo> list, SCOnItemClickListener myscOnItemClickListener) {
        this(activity, style, list, myscOnItemClickListener);
        this.showISMaxCount = true;
    }

    public PublicVideoListAdapter(boolean showISMaxCount, Activity activity, int style, List<BaseVideo> list) {
        this(activity, style, list);
        this.showISMaxCount = true;
    }

    /**
     * Sizes are fixed once here from the screen width in pixels. For a 1080-pixel screen where
     * dp2px(40) gives 120, styles 1 and 5 get imgWidth=(1080-120)/3=320 and imgHeight=320*4/3=426,
     * truncated by integer division.
     */
    public PublicVideoListAdapter(Activity activity, int style, List<BaseVideo> list) {
        super(list, activity);
        this.style = style;
        spacing = ImageUtil.dp2px(activity, 3);
        int width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        if (style == 1 || style == 5) {//竖向风格，三列
            cornerRadius = ImageUtil.dp2px(activity, 10);
            itemPadding = ImageUtil.dp2px(activity, 2);
            itemPaddingStart = ImageUtil.dp2px(activity, 1);
            imgWidth = (width - ImageUtil.dp2px(activity, 40)) / 3;
            imgHeight = (imgWidth * 4) / 3;
        } else if (style == 2) {//横向大图
            // Multiplying before dividing keeps the 688:400 ratio exact to within one pixel. For
            // example, with dp2px(20)=60 on 1080 pixels, the width is 1020 and the height is
            // 408000/688=593.
            imgWidth = (width - ImageUtil.dp2px(activity, 20));
            imgHeight = imgWidth * 400 / 688;
        } else if (style == 3) {//横向两列
            // With dp2px(30)=90 on 1080 pixels, the width is (1080-90)/2=495 and the height is
            // 198000/688=287.
            imgWidth = (width - ImageUtil.dp2px(activity, 30)) / 2;
            imgHeight = imgWidth * 400 / 688;
        } else if (style != 19) {
            imgWidth = (width - ImageUtil.dp2px(activity, 60)) / 3;
            imgHeight = (imgWidth * 4) / 3;
            LoginUtils.log(LoginUtils.LOG.LOGI, "http1--", style + "  " + imgWidth + "   " + imgHeight);
        } else {
            // Style 19 leaves imgWidth and imgHeight at 0, so onHolder gives its image and bottom
            // bar zero width. Its only size is the radius for the rank shape.
            cornerRadius = ImageUtil.dp2px(activity, 2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, BaseVideo baseVideo, final int position) {
        // view_03 is hidden only on the row equal to NoLinePosition and shown on every other row.
        holder.item_publicvideolistadapter_video.setVisibility(View.VISIBLE);
        holder.view_03.setVisibility(NoLinePosition == position ? View.GONE : View.VISIBLE);
        // The sizes from the constructor are applied on every bind. The bottom bar takes the image
        // width and a fixed 20dp height.
        ViewGroup.LayoutParams item_publicvideolistadapter_img = holder.itemPublicvideolistadapterImg.getLayoutParams();
        item_publicvideolistadapter_img.width = imgWidth;
        item_publicvideolistadapter_img.height = imgHeight;
        holder.itemPublicvideolistadapterImg.setLayoutParams(item_publicvideolistadapter_img);

        ViewGroup.LayoutParams item_video_list_bottom = holder.item_video_list_bottom.getLayoutParams();
        item_video_list_bottom.width = imgWidth;
        item_video_list_bottom.height = ImageUtil.dp2px(activity, 20);
        holder.item_video_list_bottom.setLayoutParams(item_video_list_bottom);

        // Style 1 chooses padding by column, position%3. Position 4 gives 4%3=1, and (4-1)%3=0, so
        // it gets the second column's itemPaddingStart left padding. Style 5 shares the sizes but
        // not this padding.
        if (style == 1) {
            if (position % 3 == 0) {//第一列
                holder.item_publicvideolistadapter_layout.setPadding(0, itemPadding, 0, 0);
            } else if ((position - 1) % 3 == 0) {//第二列
                holder.item_publicvideolistadapter_layout.setPadding(itemPaddingStart, itemPadding, 0, 0);
            } else {//第三列
                holder.item_publicvideolistadapter_layout.setPadding(itemPadding, itemPadding, 0, 0);
            }
        } else if ((style == 16 && position < 20) || (style == 19 && position < 3)) {//排名
            holder.item_publicvideolistadapter_rank.setVisibility(View.VISIBLE);
            holder.item_publicvideolistadapter_rank.setText("" + (position + 1));
            // Style 16 uses images: distinct ones for ranks 1 to 3, and the default image for
            // ranks 4 to 20.
            if (style == 16) {
                int background;
                if (position == 0) {
                    background = R.mipmap.img_rank_one;
                } else if (position == 1) {
                    background = R.mipmap.img_rank_two;
                } else if (position == 2) {
                    background = R.mipmap.img_rank_three;
                } else {
                    background = R.mipmap.img_rank_default;
                }
                holder.item_publicvideolistadapter_rank.setBackgroundResource(background);
            } else {
                // Style 19 draws a rounded shape with the 2dp cornerRadius, coloured by rank.
                int color;
                if (position == 0) {
                    color = ContextCompat.getColor(activity, R.color.rank_1);
                } else if (position == 1) {
                    color = ContextCompat.getColor(activity, R.color.rank_2);
                } else {
                    color = ContextCompat.getColor(activity, R.color.rank_3);
                }
                holder.item_publicvideolistadapter_rank.setBackground(MyShape.setMyshape(cornerRadius, color));
            }
        } else if (style == 19) {//排名
            holder.item_publicvideolistadapter_rank.setText("" + (position + 1));
            int color = ContextCompat.getColor(activity, R.color.gray_A3);
            holder.item_publicvideolistadapter_rank.setBackground(MyShape.setMyshape(cornerRadius, color));
        } else {
            // Hidden for every other style and position, so a reused holder does not keep an
            // earlier rank.
            holder.item_publicvideolistadapter_rank.setVisibility(View.GONE);
        }
        // flag takes precedence over score; if both are empty, the text is cleared.
        if (!TextUtils.isEmpty(baseVideo.flag)) {
            holder.scoreTextView.setText(baseVideo.flag);
        } else {
            if (!TextUtils.isEmpty(baseVideo.score)) {
                holder.scoreTextView.setText(baseVideo.score);
            } else {
                holder.scoreTextView.setText("");
            }
        }
        // video_remarks goes into the view held as itemPublicvideolistadapterScore and is cleared
        // when empty.
        if (!TextUtils.isEmpty(baseVideo.video_remarks)) {
            holder.itemPublicvideolistadapterScore.setText(baseVideo.video_remarks);
        } else {
            holder.itemPublicvideolistadapterScore.setText("");
        }
        // The name is written only when non-empty; an empty name leaves whatever text the view
        // already had.
        if (!TextUtils.isEmpty(baseVideo.video_name)) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "video_name:" + baseVideo.video_name);
            holder.itemPublicvideolistadapterName.setText(baseVideo.video_name);
        }
        //项的单击事件
        holder.item_publicvideolistadapter_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click within 800 ms of the last accepted click is dropped, and ClickTime moves
                // only on an accepted click. If one is accepted at t=1000, a click at 1500 is
                // ignored (500 ≤ 800) and one at 1900 passes (900 > 800).
                long timeMillis = System.currentTimeMillis();
                if ((timeMillis - ClickTime) > 800) {
                    ClickTime = timeMillis;
                } else {
                    return;
                }
                // Style 20, or having no listener, opens the detail screen with the whole
                // BaseVideo under the extra "baseVideo". Nothing happens when video_id is -1.
                if (style == 20 || myscOnItemClickListener == null) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "item_publicvideolistadapter_layout--->onClick!");
                    if (baseVideo.video_id != -1) {
                        Intent intent = new Intent(activity, VideoInfoLookActivity.class);
                        intent.putExtra("baseVideo", baseVideo);
                        activity.startActivity(intent);
                    }
                } else {
                    // With a listener, styles other than 19 report through OnItemLongClickListener
                    // and style 19 through OnItemClickListener. Both pass 0 and the position
                    // captured when the row was bound.
                    if (style != 19) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "OnItemLongClickListener start!");
                        myscOnItemClickListener.OnItemLongClickListener(0, position, baseVideo);
                    } else {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "OnItemClickListener start!");
                        myscOnItemClickListener.OnItemClickListener(0, position, baseVideo);
                    }
                }
            }
        });

        // Style 19 rows skip all cover, badge and detail binding below.
        if (style != 19) {
            //放入图片
            if (style == 2 || style == 3) {
                if (!TextUtils.isEmpty(baseVideo.horizontal_cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.horizontal_cover, holder.itemPublicvideolistadapterImg);
                } else if (!TextUtils.isEmpty(baseVideo.cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.cover, holder.itemPublicvideolistadapterImg);
                } else {
                    Glide.with(activity).clear(holder.itemPublicvideolistadapterImg);
                }
            } else {
                if (!TextUtils.isEmpty(baseVideo.cover)) {
                    MyGlide.GlideImageNoSize(activity, baseVideo.cover, holder.itemPublicvideolistadapterImg);
                } else {
                    Glide.with(activity).clear(holder.itemPublicvideolistadapterImg);
                }
            }
            if (!TextUtils.isEmpty(baseVideo.buytype)) {//VIP什么的
                holder.itemPublicvideolistadapterVip.setText(baseVideo.buytype);
                holder.itemPublicvideolistadapterVip.setBackgroundResource(R.mipmap.video_vip_bg);
            }
            // Styles 10 and up fill the detail lines. Styles 16 and 20 hide the area line and put
            // intro and cats in the author and actors slots. The others show year and category
            // joined by a space, so year "2020" with no category gives "2020 ".
            if (style >= 10) {//竖向
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "intro:" + baseVideo.intro + ",stype:" + style);
                if (style != 20 && style != 16) {
                    holder.itemPublicVideoListAdapterArea.setText((!TextUtils.isEmpty(baseVideo.year) ? baseVideo.year : "") + " "
                            + (!TextUtils.isEmpty(baseVideo.category) ? baseVideo.category : ""));
                    holder.itemPublicVideoListAdapterAuthor.setText(!TextUtils.isEmpty(baseVideo.director) ? baseVideo.director : "");
                    holder.itemPublicVideoListAdapterActors.setText(!TextUtils.isEmpty(baseVideo.artist) ? baseVideo.artist : "");
                } else {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "display intro:" + baseVideo.intro);
                    holder.itemPublicVideoListAdapterArea.setVisibility(View.GONE);
                    holder.itemPublicVideoListAdapterAuthor.setText(!TextUtils.isEmpty(baseVideo.intro) ? baseVideo.intro : "");
                    holder.itemPublicVideoListAdapterActors.setText(!TextUtils.isEmpty(baseVideo.cats) ? baseVideo.cats : "");
                }
            }
            // The badge's visibility depends on tag alone: a non-empty tag shows the badge with
            // the tag text, and an empty one hides it.
            if (!TextUtils.isEmpty(baseVideo.tag)) {//标签显示
                holder.itemPublicvideolistadapterVip.setVisibility(View.VISIBLE);
                holder.itemPublicvideolistadapterVip.setText(baseVideo.tag);
                holder.itemPublicvideolistadapterVip.setBackgroundResource(R.mipmap.video_vip_bg);
            } else {
                holder.itemPublicvideolistadapterVip.setVisibility(View.GONE);
            }
            // The watch count is set only for styles up to 10 and is not cleared when play_times
            // is empty. Style 10 gets both this and the detail lines above.
            if (style <= 10 && !TextUtils.isEmpty(baseVideo.play_times)) {
                holder.item_publicvideolistadapter_watchnum.setText(baseVideo.play_times);
            }
        }
    }


    @Override
    public PublicVideoListAdapter.ViewHolder onCreateHolder() {
        View viewByRes;
        // Styles above 10 use the vertical row, except 19, which uses the search index row. Styles
        // 10 and below use the default row, and all three are bound into the same ViewHolder.
        if (style > 10) {
            if (style == 19) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "item_serachindex");
                viewByRes = getViewByRes(R.layout.item_serachindex);
            } else {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "item_public_video_list_adapter_vertical");
                viewByRes = getViewByRes(R.layout.item_public_video_list_adapter_vertical);
            }
        } else {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "item_publicvideolistadapter");
            viewByRes = getViewByRes(R.layout.item_publicvideolistadapter);
        }
        return new ViewHolder(viewByRes);
    }

    /**
     * Its fields are package-private because PublicVideoListAdapter$ViewHolder_ViewBinding assigns
     * them directly.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_publicvideolistadapter_img)
        ImageView itemPublicvideolistadapterImg;

        @BindView(R.id.item_publicvideolistadapter_vip)
        TextView itemPublicvideolistadapterVip;

        @BindView(R.id.item_publicvideolistadapter_score)
        TextView itemPublicvideolistadapterScore;

        @BindView(R.id.item__score)
        TextView scoreTextView;

        @BindView(R.id.item_publicvideolistadapter_ShadowLayout)
        FrameLayout itemPublicvideolistadapterShadowLayout;

        @BindView(R.id.item_publicvideolistadapter_name)
        TextView itemPublicvideolistadapterName;

        @BindView(R.id.item_publicvideolistadapter_layout)
        LinearLayout item_publicvideolistadapter_layout;

        @BindView(R.id.item_video_list_bottom)
        FrameLayout item_video_list_bottom;

        @BindView(R.id.item_public_video_list_adapter_author)
        TextView itemPublicVideoListAdapterAuthor;//导演或简介

        @BindView(R.id.item_public_video_list_adapter_actors)
        TextView itemPublicVideoListAdapterActors;//演员或分类

        @BindView(R.id.item_public_video_list_adapter_area)
        TextView itemPublicVideoListAdapterArea;//年份，类型

        @BindView(R.id.item_publicvideolistadapter_rank)
        TextView item_publicvideolistadapter_rank;//排名

        @BindView(R.id.view_03)
        View view_03;

        @BindView(R.id.item_publicvideolistadapter_video)
        View item_publicvideolistadapter_video;

        @BindView(R.id.item_publicvideolistadapter_watchnum)
        TextView item_publicvideolistadapter_watchnum;//观看人数

        ViewHolder(View view) {
            super(view);
        }
    }

}
