/*
 * Loads the withdrawal amounts and account binding state, shows them in a single-choice grid, and
 * submits the chosen item. initData posts to "/user/extract-item", and initInfo parses a
 * WithDrawBean reply. initInfo fills the shared list, preselects the first item, and stores
 * status, name and accounts for the click handler. Tapping a cell moves the selection and
 * withDrawId. The button checks the stored name and accounts, then withDrawApi posts withDrawId to
 * "/user/extract". A RefreashWithDraw event on the main thread reruns initData.
 */
package com.ixnevo.shipin.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseFragment;
import com.ixnevo.shipin.eventbus.RefreashWithDraw;
import com.ixnevo.shipin.model.WithDrawBean;
import com.ixnevo.shipin.model.WithDrawListBean;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.activity.WithDrawManageActivity;
import com.ixnevo.shipin.ui.adapter.WithDrawAdapter;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawFragment extends BaseFragment {

    @BindView(R.id.fragment_total_title)
    TextView fragmentTotalTitle;
    @BindView(R.id.fragment_total_tv)
    TextView fragmentTotalTv;
    @BindView(R.id.fragment_with_draw_title)
    TextView fragmentWithDrawTitle;
    @BindView(R.id.fragment_with_draw_grd)
    GridView fragment_with_draw_grd;
    @BindView(R.id.fragment_explanation_layout)
    TextView fragmnetExplanationLayout;
    @BindView(R.id.fragment_zhifubao_name)
    TextView fragment_zhifubao_name;
    @BindView(R.id.fragment_zhifubao_number)
    TextView fragment_zhifubao_number;
    @BindView(R.id.activity_with_draw_zhifubao_layout)
    LinearLayout activity_with_draw_zhifubao_layout;
    @BindView(R.id.fragment_with_draw_bind_tv)
    TextView fragment_with_draw_bind_tv;
    @BindView(R.id.fragment_with_draw_btn)
    TextView fragment_with_draw_btn;

    /**
     * Holds the same list object as the field below, so filling or clearing list and then
     * notifying the adapter is how the grid is redrawn.
     */
    private WithDrawAdapter withDrawAdapter;
    public List<WithDrawListBean> list;
    /**
     * Id of the selected item; 0 means nothing is chosen, and the button then sends no request.
     */
    public int withDrawId;
    /**
     * status, name and accounts are copies of the account fields from the last reply, read later
     * by onClick.
     */
    public int status;
    public String name;
    public String accounts;

    @Override
    public int initContentView() {
        // Set before the layout is returned; refresh below is the @Subscribe handler for
        // RefreashWithDraw.
        eventBusEnabled = true;
        return R.layout.fragment_with_draw;
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/extract-item", readerParams.generateParamsJson(), false, responseListener);
    }

    @Override
    public void initView() {
        // Must exist before the adapter is built, since the adapter keeps this reference and
        // initInfo only mutates it.
        list = new ArrayList<>();
        withDrawAdapter = new WithDrawAdapter(activity, list);
        fragment_with_draw_grd.setAdapter(withDrawAdapter);
        fragment_with_draw_btn.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 40), ContextCompat.getColor(activity, R.color.red)));
        fragment_with_draw_grd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared before the tapped one is set, so at most one cell is
                // marked.
                for (WithDrawListBean bean : list) {
                    bean.isChose = false;
                }
                list.get(position).isChose = true;
                withDrawId = list.get(position).id;
                withDrawAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.activity_with_draw_zhifubao_layout,R.id.fragment_with_draw_btn})
    public void onClick(View view) {
        // Drops taps within 800 ms of the last accepted one, and timestamp moves only on accepted
        // taps. For example, after a tap accepted at 1000, a tap at 1700 is ignored (700 ≤ 800),
        // while one at 1900 goes through.
        long currentTime = System.currentTimeMillis();
        if (currentTime - timestamp <= 800) {
            return;
        } else {
            timestamp = currentTime;
        }
        switch (view.getId()) {
            case R.id.activity_with_draw_zhifubao_layout:
                Intent intent = new Intent(activity, WithDrawManageActivity.class);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.fragment_with_draw_btn:
                // name and accounts are only set in initInfo. A tap before the first response
                // arrives finds them null.
                if(name==null||name.isEmpty()||accounts==null||accounts.isEmpty()){
                    MyToash.ToashError(activity,LanguageUtil.getString(activity, R.string.activity_aliInfo_incomplete));
                    return;
                }
                // Sends nothing while no item is selected.
                if (withDrawId != 0) {
                    withDrawApi();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashWithDraw refreashWithDraw){
        initData();
    }

    /**
     * Sends only the selected id as "id". On success it shows a toast but doesn't reload the list
     * or the balance.
     */
    public void withDrawApi(){
        ReaderParams reader=new ReaderParams(activity);
        reader.putExtraParams("id",withDrawId);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/extract", reader.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToash.ToashSuccess(activity,LanguageUtil.getString(activity, R.string.activity_with_draw_success));
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    @Override
    public void initInfo(String response) {
        // Cleared first so each reply replaces the grid contents rather than appending to them.
        list.clear();
        WithDrawBean bean = HttpUtils.getGson().fromJson(response, WithDrawBean.class);
        // A status of 1 shows the switch label and the accounts and name joined by three spaces,
        // in gray. Any other value shows the bind prompt and hint in black.
        if (bean.alipay_status == 1) {
            fragment_with_draw_bind_tv.setText(LanguageUtil.getString(activity, R.string.activity_switch_Bind));
            fragment_zhifubao_name.setText(String.format(LanguageUtil.getString(activity, R.string.activity_zhifubao_name), bean.alipay_accounts+"   "+bean.alipay_name));
            fragment_with_draw_bind_tv.setTextColor(ContextCompat.getColor(activity,R.color.gray_9));
            fragment_zhifubao_name.setTextColor(ContextCompat.getColor(activity,R.color.gray_9));
        } else {
            fragment_with_draw_bind_tv.setText(LanguageUtil.getString(activity, R.string.activity_Bind_now));
            fragment_zhifubao_name.setText(LanguageUtil.getString(activity, R.string.activity_bind_zhifubao_tips));
            fragment_with_draw_bind_tv.setTextColor(ContextCompat.getColor(activity,R.color.black_3));
            fragment_zhifubao_name.setTextColor(ContextCompat.getColor(activity,R.color.black_3));
        }
        status=bean.alipay_status;
        name=bean.alipay_name;
        accounts=bean.alipay_accounts;
        fragmentTotalTv.setText(bean.currency_remain + "  " + bean.currency_unit);
        fragmnetExplanationLayout.setText(bean.extract_intro);
        // With no items the method returns here, leaving the list empty.
        if(bean.extract_item.isEmpty()){
            return;
        }
        // The first item is preselected and its id stored, so the button works without a tap on
        // the grid.
        bean.extract_item.get(0).isChose=true;
        withDrawId=bean.extract_item.get(0).id;
        list.addAll(bean.extract_item);
        withDrawAdapter.notifyDataSetChanged();
    }
}
