/*
 * Renders one labelled section per BaseLabelBean into a row holding a title, an optional
 * single-item top list, a bottom list, and "more"/refresh controls. onCreateHolder inflates the
 * same row layout for every item. onHolder then chooses layout managers and nested
 * PublicVideoListAdapter instances from the bean's style. It also wires click handlers that open
 * PublicActivity, call the optional SCOnItemClickListener, or post to "/video/refresh" and refill
 * the nested lists in place. Callers should refresh rows through NotifyDataSetChanged so SIZE
 * matches the list, because the bottom padding of the last row depends on it.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.BaseLabelBean;
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.model.SearchFiledValue;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.PublicActivity;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ShareUitls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMainAdapter extends BaseRecAdapter<BaseLabelBean, FragmentMainAdapter.ViewHolder> {
    private static final String TAG = FragmentMainAdapter.class.getSimpleName();

    /**
     * Optional. It is handed to the nested adapter only for styles other than 2 and 3, and it is
     * used for the right-hand "more" view. When null, that view gets no click handler.
     */
    private SCOnItemClickListener scOnItemClickListener;

    private String PRPDUCT;

    public FragmentMainAdapter(List<BaseLabelBean> list, Activity activity, String product) {
        super(list, activity);
        PRPDUCT = product;
    }


    /**
     * Unlike the first constructor, this one also records the item listener and the fragment type.
     * With the first constructor the listener stays null and flag stays 0.
     */
    public FragmentMainAdapter(List<BaseLabelBean> list, Activity activity, String product, SCOnItemClickListener<BaseVideo> scOnItemClickListener, int fragmentType) {
        super(list, activity);
        this.flag = fragmentType;

        PRPDUCT = product;

        this.scOnItemClickListener = scOnItemClickListener;
    }

    public int flag;//区分是哪一个fragment
    /**
     * When true, and the shared preference "continue_look_close" is true (or unset), the last row
     * gets extra bottom padding in onHolder.
     */
    public boolean mainFragmentContinueLookView;
    public int SIZE; //共有几项

    /**
     * Refreshes SIZE before notifying, so position == SIZE - 1 in onHolder picks out the last row.
     * For example, with 6 beans SIZE is 6 and row 5 gets the padding. A plain notifyDataSetChanged
     * would leave SIZE at its old value.
     */
    public void NotifyDataSetChanged() {
        SIZE = list.size();
        notifyDataSetChanged();
    }

    /**
     * Callback shape carrying a row's flag, style, position and both nested lists. Here it is only
     * stored by the setter below.
     */
    public interface onChangeClickLisenter {
        void onClick(int flag, int style, int pos, RecyclerView rcy, RecyclerView rcy_bottom);
    }

    public FragmentMainAdapter.onChangeClickLisenter onChangeClickLisenter;

    public void setOnChangeClickLisenter(FragmentMainAdapter.onChangeClickLisenter onChangeClickLisenter) {
        this.onChangeClickLisenter = onChangeClickLisenter;
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every row uses one layout. Style differences are handled in onHolder by toggling
        // visibility and swapping layout managers.
        return new ViewHolder(getViewByRes(R.layout.item_book_stoare_lable_list));
    }

    @Override
    public void onHolder(ViewHolder holder, final BaseLabelBean bean, final int position) {
        // Only ad_type 0 and 2 render a section. Any other value hides the whole row layout in the
        // else branch and leaves the rest of the row untouched.
        if (bean.ad_type == 0 || bean.ad_type == 2) {
            holder.itemBook_stoare_lable_layout.setVisibility(View.VISIBLE);

            holder.mItemBookStoareLableTitle.setText(bean.title);
            // A null or empty video list skips both nested lists and the refresh handler. The
            // more/refresh visibility and padding below still apply.
            if (bean.getList() != null && !bean.getList().isEmpty()) {
                final List<BaseVideo> data = new ArrayList<>();
                PublicVideoListAdapter mItemBookStoareTypeRcyAdapter = null;

                // Bottom list layout: style 5 scrolls horizontally, style 1 or 2 uses a 3-column
                // grid, and any other style uses a 2-column grid. For example, style 4 gives 2
                // columns.
                if (bean.getStyle() == 5) {
                    LinearLayoutManager linearLayoutManager1 = new MyContentLinearLayoutManager(activity);
                    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.mItemBookStoareRcyBottom.setLayoutManager(linearLayoutManager1);
                } else {
                    int spanCount = 2;
                    if (bean.getStyle() == 1 || bean.getStyle() == 2) {
                        spanCount = 3;
                    }
                    GridLayoutManager layoutmanager = new GridLayoutManager(activity, spanCount);
                    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.mItemBookStoareRcyBottom.setLayoutManager(layoutmanager);
                }


                PublicVideoListAdapter mItemBookStoareTypeRcyAdapterBottom = null;
                List<BaseVideo> lstBannerData = null;
                // Styles 2 and 3 split the list: the first video goes alone into the vertical top
                // list and the rest go below. For example, 5 videos give 1 on top and 4 below,
                // while a single video leaves the bottom list empty.
                if (bean.getStyle() == 2 || bean.getStyle() == 3) {
                    holder.mItemBookStoareRcy.setVisibility(View.VISIBLE);

                    lstBannerData = new ArrayList<>();
                    LinearLayoutManager linearLayoutManager = new MyContentLinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder.mItemBookStoareRcy.setLayoutManager(linearLayoutManager);

                    // 第一项单独显示在上方列表
                    lstBannerData.add(bean.getList().get(0));

                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "FragmentMainAdpater onHolder PublicVideoListAdapter,style:2");
                    mItemBookStoareTypeRcyAdapter = new PublicVideoListAdapter(activity, 2, lstBannerData);
                    holder.mItemBookStoareRcy.setAdapter(mItemBookStoareTypeRcyAdapter);

                    int length = bean.getList().size();
                    if (length > 1) {
                        // addAll copies the sublist's elements into data, so clearing data on
                        // refresh leaves the bean's own list unchanged.
                        data.addAll(bean.getList().subList(1, length));
                    }

                    // Bottom adapter mode follows the style: mode 1 for style 2 and mode 3 for
                    // style 3. These adapters get no item listener, unlike the adapters in the
                    // other branch.
                    if (bean.getStyle() == 2) {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "FragmentMainAdpater onHolder PublicVideoListAdapter,style:1");
                        mItemBookStoareTypeRcyAdapterBottom = new PublicVideoListAdapter(activity, 1, data);
                    } else {
                        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "FragmentMainAdpater onHolder PublicVideoListAdapter,style:3");
                        mItemBookStoareTypeRcyAdapterBottom = new PublicVideoListAdapter(activity, 3, data);
                    }
                    holder.mItemBookStoareRcyBottom.setAdapter(mItemBookStoareTypeRcyAdapterBottom);
				} else {
                    // All other styles hide the top list and show every video below. Adapter mode
                    // is 1 for style 1, 3 for style 4, and 5 for anything else, including style 5
                    // and unknown values.
                    holder.mItemBookStoareRcy.setVisibility(View.GONE);
                    data.addAll(bean.getList());
                    int type = 5;
                    if (bean.getStyle() == 1) {
                        type = 1;
                    } else if (bean.getStyle() == 4) {
                        type = 3;
                    }

                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "mItemBookStoareRcyBottomAdapter onHolder PublicVideoListAdapter,style:" + type);
                    mItemBookStoareTypeRcyAdapterBottom = new PublicVideoListAdapter(activity, type, data, scOnItemClickListener);
                    holder.mItemBookStoareRcyBottom.setAdapter(mItemBookStoareTypeRcyAdapterBottom);
				}
                // Final copies let the refresh callback reach the lists and adapters built in this
                // bind. The callback refills these same lists instead of creating new adapters.
                final PublicVideoListAdapter finalMItemBookStoareTypeRcyAdapter = mItemBookStoareTypeRcyAdapter;
                final List<BaseVideo> finalData = data;
                final List<BaseVideo> finalLstBannerData = lstBannerData;

                final PublicVideoListAdapter finalMItemBookStoareTypeRcyAdapterBottom = mItemBookStoareTypeRcyAdapterBottom;

                final List<SearchFiledValue> lstSearchFiledValue = bean.search;
                // The refresh handler is attached only when the bean has search values, although
                // the request itself sends only recommend_id.
                if (lstSearchFiledValue != null && !lstSearchFiledValue.isEmpty()) {
                    holder.mItemBookStoareHuanYiHuanLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Spins the refresh icon once, from 0 to 360 degrees around its
                            // centre, over 800 ms.
                            Animation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                            animation.setDuration(800);
                            holder.mItemBookStoareHuanYiHuanImageView.startAnimation(animation);
                            ReaderParams params = new ReaderParams(activity);

                            params.putExtraParams("recommend_id", bean.recommend_id);

                            // Posts the params as JSON to "/video/refresh". The response is parsed
                            // below as a JSON array of BaseVideo.
                            HttpUtils.getInstance(activity).sendRequestRequestParams("/video/refresh",
                                    params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            try {
                                                // Clearing comes before parsing, so if parsing
                                                // throws, the lists stay empty and the finally block
                                                // redraws them empty.
                                                finalData.clear();
                                                if (bean.getStyle() == 2 || bean.getStyle() == 3) {
                                                    // Same split as the first bind: the first result
                                                    // goes to the top list and the rest go below.
                                                    finalLstBannerData.clear();

                                                    Gson gson = HttpUtils.getGson();
                                                    List<BaseVideo> tlist = gson.fromJson(response, new TypeToken<List<BaseVideo>>() {
                                                    }.getType());
                                                    if (tlist != null && !tlist.isEmpty()) {
                                                        int length = tlist.size();
                                                        finalLstBannerData.add(tlist.get(0));
                                                        if (length > 1) {
                                                            finalData.addAll(tlist.subList(1, length));
                                                        }
                                                    }
                                                } else {
                                                    Gson gson = HttpUtils.getGson();
                                                    List<BaseVideo> tlist = gson.fromJson(response, new TypeToken<List<BaseVideo>>() {
                                                    }.getType());
                                                    if (tlist != null && !tlist.isEmpty()) {
                                                        finalData.addAll(tlist);
                                                    }
                                                }
                                            } catch (Exception e) {
                                            } finally {
                                                // Runs even when parsing threw, so the nested lists
                                                // always redraw. The top adapter exists only for
                                                // styles 2 and 3, which is why the style is checked
                                                // again.
                                                finalMItemBookStoareTypeRcyAdapterBottom.notifyDataSetChanged();
                                                if (bean.getStyle() == 2 || bean.getStyle() == 3) {
                                                    finalMItemBookStoareTypeRcyAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onErrorResponse(String TAG) {

                                        }
                                    });
                        }
                    });
                }
            }

            // Opens PublicActivity with the section title, OPTION 0 and the bean's search values.
            // The cast selects the Serializable putExtra overload and needs the runtime list to be
            // serializable.
            holder.mItemBookStoareMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "much more!");
                    Intent intent = new Intent(activity, PublicActivity.class);
                    intent.putExtra("title", bean.title);
                    intent.putExtra("OPTION", 0);
                    intent.putExtra("SearchFiledValue", (Serializable) bean.search);
                    activity.startActivity(intent);
                }
            });

            // can_more and can_refresh each toggle their own control, and the shared container
            // below shows only when both are true.
            if (bean.isCan_more() != false) {
                holder.mItemBookStoareMoreLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareMoreLayout.setVisibility(View.GONE);
            }

            if (bean.isCan_refresh() != false) {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mItemBookStoareHuanYiHuanLayout.setVisibility(View.GONE);
            }

            if (bean.isCan_more() != false && bean.isCan_refresh() != false) {
                holder.item_book_stoare_more_huanyihuan_layout.setVisibility(View.VISIBLE);
            } else {
                holder.item_book_stoare_more_huanyihuan_layout.setVisibility(View.GONE);
            }

            // The right-hand view reports a click with position 0 and no item. Without a listener
            // the view is still shown but gets no handler here.
            if (bean.rightMore != false) {
                holder.item_Book_stoare_more_layoutright.setVisibility(View.VISIBLE);
                if (scOnItemClickListener != null) {
                    holder.item_Book_stoare_more_layoutright.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "view more!");
                            scOnItemClickListener.OnItemClickListener(0, 0, null);
                        }
                    });
                }
            }


			// Only the last row gets 50dp of bottom padding, and only when continue-look mode is
			// on and "continue_look_close" is true (default true). Every other case resets the
			// padding to 0, so a recycled row does not keep it.
			if (mainFragmentContinueLookView && ShareUitls.getBoolean(activity, "continue_look_close", true)){
                // 最后一项留出底部空间
                if(position == (SIZE - 1)) {
                    holder.itemBook_stoare_lable_layout.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 50));
                }else{
                    holder.itemBook_stoare_lable_layout.setPadding(0, 0, 0, 0);
                }
            }else{
                holder.itemBook_stoare_lable_layout.setPadding(0, 0, 0, 0);
            }


		}else{
            holder.itemBook_stoare_lable_layout.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are filled by ButterKnife.bind through the matching _ViewBinding class, and they stay
     * null until the constructor calls bind.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.itemBook_stoare_lable_title)
        TextView mItemBookStoareLableTitle;
        @BindView(R.id.item_Book_stoare_rcy)
        RecyclerView mItemBookStoareRcy;
        @BindView(R.id.item_Book_stoare_more_layout)
        LinearLayout mItemBookStoareMoreLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_layout)
        LinearLayout mItemBookStoareHuanYiHuanLayout;
        @BindView(R.id.item_Book_stoare_huan_yi_huan_imageView)
        ImageView mItemBookStoareHuanYiHuanImageView;
        @BindView(R.id.itemBook_stoare_lable_image)
        ImageView itemBook_stoare_lable_image;
        @BindView(R.id.item_Book_stoare_rcy_bottom)
        RecyclerView mItemBookStoareRcyBottom;
        @BindView(R.id.itemBook_stoare_lable_layout)
        LinearLayout itemBook_stoare_lable_layout;
        @BindView(R.id.item_book_stoare_more_huanyihuan_layout)
        LinearLayout item_book_stoare_more_huanyihuan_layout;
        @BindView(R.id.item_Book_stoare_more_layoutright)
        View item_Book_stoare_more_layoutright;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
