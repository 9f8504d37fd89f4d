/*
 * Lists actors in one of two modes chosen by the "area_id" intent extra. Without it, initView sets
 * up an ActorListAdapter over actorListItemList, filled in one request to "/actor/list-index";
 * with it, an ActorRecyclerAdapter over actorList, filled page by page from "/actor/list-detail".
 * initData reads area_id and httpUrl, which only initView assigns, so it must run after initView.
 * initInfo then parses the response into the list that mode created and shows the no-result view
 * when that list is empty.
 */
package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.model.Actor;
import com.ixnevo.shipin.model.ActorList;
import com.ixnevo.shipin.model.ActorListItem;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.ActorListAdapter;
import com.ixnevo.shipin.ui.adapter.ActorRecyclerAdapter;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class ActorListActivity extends BaseActivity {

    @BindView(R.id.public_recycleview_layout)
    View public_recycleview_layout;

    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.public_listview_noresult_view2)
    View public_listview_noresult_view2;
    @BindView(R.id.public_listview_noresult_view1)
    View public_listview_noresult_view1;


    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.actor;
        return R.layout.activity_public;
    }

    @Override
    public void initData() {
        // A new ReaderParams is built on every request, and the paging extras are added only in
        // area mode.
        readerParams = new ReaderParams(activity);

        if (area_id != null) {
            readerParams.putExtraParams("area_id", area_id);
            // page_num is read from pageNum when the request is sent, so pageNum must change
            // before initData runs again. The page size is fixed at 50.
            readerParams.putExtraParams("page_num", "" + pageNum);
            readerParams.putExtraParams("page_size", "50");
        }

        HttpUtils.getInstance(activity)
                .sendRequestRequestParams(httpUrl, readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String data) {

        // In index mode each response replaces the whole list, so no paging state is kept.
        if (area_id == null) {//地区
            ActorListItemBeen actorListItemBeen = HttpUtils.getGson()
                    .fromJson(data, ActorListItemBeen.class);
            actorListItemList.clear();
            actorListItemList.addAll(actorListItemBeen.list);
            actorListAdapter.notifyDataSetChanged();
            if (actorListItemList.isEmpty()) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
            } else {
                fragment_option_noresult.setVisibility(View.GONE);
            }
        } else {
            ActorList actorList1 = HttpUtils.getGson().fromJson(data, ActorList.class);
            // A page is appended only while current_page does not exceed total_page and the page
            // has items. Page 1 first clears the list and re-enables load-more, so a refresh drops
            // all earlier pages.
            if (actorList1.current_page <= actorList1.total_page) {
                if (!actorList1.list.isEmpty()) {
                    if (pageNum == 1) {
                        actorList.clear();
                        public_recycleview.setLoadingMoreEnabled(true);
                    }
                    actorList.addAll(actorList1.list);
                }
            }
            if (!actorList.isEmpty()) {
                // Example: with current_page 3 and total_page 3, page 3 is appended and then
                // load-more is turned off, so the list stops asking for more.
                if (actorList1.current_page >= actorList1.total_page) {
                    public_recycleview.setLoadingMoreEnabled(false);
                }
            }
            actorRecyclerAdapter.notifyDataSetChanged();
            // The empty view follows the whole accumulated list, so an empty later page still
            // leaves the earlier rows showing.
            if (actorList.isEmpty()) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
            } else {
                fragment_option_noresult.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        {
            public_listview_noresult_view2.setVisibility(View.VISIBLE);
            public_listview_noresult_view1.setVisibility(View.VISIBLE);
        }
        // area_id fixes the mode for the life of the screen, and both initData and initInfo branch
        // on whether it is null.
        area_id = intent.getStringExtra("area_id");
        public_recycleview_layout.setVisibility(View.VISIBLE);
        if (area_id == null) {//地区

            initSCRecyclerView(public_recycleview, 1, 0);
            // The index list arrives in one response, so load-more stays off.
            public_recycleview.setLoadingMoreEnabled(false);
            actorListItemList = new ArrayList<>();
            actorListAdapter = new ActorListAdapter(activity, actorListItemList);
            public_recycleview.setAdapter(actorListAdapter,true);
            httpUrl = "/actor/list-index";
        } else {//地区 下的 百家号

            String ti = intent.getStringExtra("title");
            // The passed title replaces the default one only when it is non-empty.
            if (!TextUtils.isEmpty(ti)) {
                titleTextView.setText(ti);
            }

            initSCRecyclerView(public_recycleview, 1, 4);
            actorList = new ArrayList<>();
            actorRecyclerAdapter = new ActorRecyclerAdapter(false, activity, actorList,
                    new SCOnItemClickListener() {
                        @Override
                        public void OnItemClickListener(int option, int p, Object item) {
                            long time = System.currentTimeMillis();
                            // A tap within 800 ms of the last accepted tap is dropped, and
                            // lastClickTime moves only when a tap is accepted.
                            if (time - lastClickTime <= 800) {
                                return;
                            }
                            lastClickTime = time;
                            Intent intent = new Intent();
                            // p is used as an index into actorList, the same list the adapter
                            // shows.
                            Actor actor = actorList.get(p);

                            intent.setClass(activity, PublicActivity.class);
                            intent.putExtra("title",
                                    actor.getActor_name() + LanguageUtil
                                            .getString(activity, R.string.actor_works));
                            // The actor id is passed as a String, together with OPTION 4, for
                            // PublicActivity to read.
                            intent.putExtra("actor_id", "" + actor.getActor_id());
                            intent.putExtra("OPTION", 4);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void OnItemLongClickListener(int option, int p, Object item) {
                        }
                    },
                    1);
            public_recycleview.setAdapter(actorRecyclerAdapter, true);
            httpUrl = "/actor/list-detail";
        }
    }


    /**
     * Only the list and adapter pair for the chosen mode is created; the other pair stays null.
     */
    private List<ActorListItem> actorListItemList;
    private ActorListAdapter actorListAdapter;
    private List<Actor> actorList;
    private ActorRecyclerAdapter actorRecyclerAdapter;
    private String area_id;

    /**
     * Gson target for the index response, which carries its items under the "list" key.
     */
    public class ActorListItemBeen {

        public List<ActorListItem> list;
    }
}
