package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.AboutUsBean;
import com.ixnevo.shipin.model.AppIntent;
import com.ixnevo.shipin.model.AppUpdate;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.AboutUsAdapter;
import com.ixnevo.shipin.ui.dialog.UpAppPopWindow;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.UpdateApp;

import java.util.ArrayList;
import java.util.List;

/**
 * About page from "/service/about": the company line and the about rows. A "url" row opens its
 * page, an "update" row checks for a new version; other rows only show their content.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.activity_about_list)
    ListView activityAboutList;
    @BindView(R.id.activity_about_company)
    TextView activityAboutCompany;

    private List<AppIntent> list;
    private AboutUsAdapter aboutUsAdapter;

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.account_about;
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        aboutUsAdapter = new AboutUsAdapter(activity, list);
        activityAboutList.setAdapter(aboutUsAdapter);
        activityAboutList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime <= 800) {
                    return;
                }
                lastClickTime = currentTime;
                AppIntent appIntent = list.get(position);
                if ("url".equals(appIntent.action)) {
                    startActivity(new Intent(activity, WebViewActivity.class)
                            .putExtra("url", appIntent.content)
                            .putExtra("title", appIntent.title));
                } else if ("update".equals(appIntent.action)) {
                    checkUpdate();
                }
            }
        });
    }

    /**
     * Asks "/service/check-setting" again; a pending version shows the same popup as the home
     * screen, otherwise a toast says the app is up to date.
     */
    private void checkUpdate() {
        new UpdateApp(activity).getRequestData(false, new UpdateApp.UpdateAppInterface() {
            @Override
            public void Next(String content, AppUpdate appUpdate) {
                if (appUpdate != null && appUpdate.version_update != null && appUpdate.version_update.getStatus() != 0) {
                    int width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 80);
                    new UpAppPopWindow(activity, width, width * 6 / 5, appUpdate.version_update, null);
                } else {
                    MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.AboutUsActivity_newest));
                }
            }
        });
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/service/about", readerParams.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String json) {
        AboutUsBean aboutUsBean = HttpUtils.getGson().fromJson(json, AboutUsBean.class);
        if (aboutUsBean == null) {
            return;
        }
        activityAboutCompany.setText(aboutUsBean.company);
        list.clear();
        if (aboutUsBean.about != null) {
            list.addAll(aboutUsBean.about);
        }
        aboutUsAdapter.notifyDataSetChanged();
    }
}
