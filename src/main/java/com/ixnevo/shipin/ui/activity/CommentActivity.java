/*
 * Lists the comments on a video, or on one chapter when chapter_id is non-zero, page by page, and
 * lets the user post a new comment or a reply from an input box. initView reads the ids from the
 * launching intent, builds the adapter over the shared comments list, and calls init to wire the
 * keyboard send action. initData requests "/comment/list" for the current pageNum, and initInfo
 * merges that page into the list. Sending goes through the static sendComment. mCommentId chooses
 * the path: when it is null a new comment is inserted locally, and when it is set the reply is
 * sent and page 1 is reloaded.
 */
package com.ixnevo.shipin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.eventbus.RefreshMine;
import com.ixnevo.shipin.eventbus.RefreshVideoInfo;
import com.ixnevo.shipin.model.Comment;
import com.ixnevo.shipin.model.CommentData;
import com.ixnevo.shipin.model.CommentItem;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.adapter.CommentAdapter;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.Input;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity {
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.activity_comment_title)
    TextView activityTitle;
    @BindView(R.id.activity_comment_list_add_comment)
    EditText activity_comment_list_add_comment;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragment_option_noresult;//无数据显示
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.activity_comment_layout)
    RelativeLayout activity_comment_layout;
    @BindView(R.id.activity_layout)
    FrameLayout activity_layout;
    //保存评论列表
    List<Comment> comments;
    private int total_chapter;
    /**
     * Count passed in by the caller; it is raised only for new top-level comments posted here, and
     * it is returned with the back key result.
     */
    private int total_count;
    //当前评论的id
    private String mCommentId;
    /**
     * Reply target: when the intent carries both comment_id and nickname, init opens the keyboard
     * with a reply hint. A null mCommentId means the next send is a top-level comment.
     */
    private String mNickName;
    /**
     * The last parsed page. Its total_count drives the title and is raised locally after each
     * successful post.
     */
    private CommentItem snsShowItem;
    private CommentAdapter mAdapter;
    /**
     * Both default to 0 when the extra is missing. chapter_id 0 means video-level comments: the
     * title uses the BookPing string, and chapter_id is left out of both requests.
     */
    private long video_id, chapter_id;
    private static final String TAG = CommentActivity.class.getSimpleName();

    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden, every close, including the back key path, plays the
        // activity_close exit animation.
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public int initContentView() {
        usePublicTopBar = false;
        return R.layout.activity_comment;
    }


    @Override
    public void initInfo(String result) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initinfo--->" + result);
        snsShowItem = HttpUtils.getGson().fromJson(result, CommentItem.class);
        //评论条数
        if (chapter_id == 0) {
            activityTitle.setText(String.format(LanguageUtil.getString(activity, R.string.commentListActivityBookPing), snsShowItem.total_count));
        } else {
            if (snsShowItem != null) {
                activityTitle.setText(String.format(LanguageUtil.getString(activity, R.string.CommentListActivityChapter), snsShowItem.total_count));
            }
        }
        //书评数据相关
        pageItemCount = snsShowItem.list.size();
        // A page is merged only when it is non-empty and within total_page. On page 1 the list is
        // cleared first, so a reload replaces the rows instead of appending, and the divider
        // marker and load-more are reset.
        if (snsShowItem.current_page <= snsShowItem.total_page && pageItemCount != 0) {
            if (pageNum == 1) {
                comments.clear();
                mAdapter.NoLinePosition = -1;
                publicRecycleview.setLoadingMoreEnabled(true);
            }
            comments.addAll(snsShowItem.list);
        }
        // On the last page load-more is turned off and NoLinePosition marks the final row. With 25
        // comments it becomes 24; with none it becomes -1.
        if (snsShowItem.current_page >= snsShowItem.total_page) {
            mAdapter.NoLinePosition = comments.size() - 1;
            publicRecycleview.setLoadingMoreEnabled(false);
        }
        mAdapter.notifyDataSetChanged();
        // Empty state: the centred no_data_comment2 message replaces the recycler; otherwise the
        // recycler is shown again.
        if (comments.isEmpty()) {
            fragment_option_noresult.setVisibility(View.VISIBLE);
            fragment_option_noresult.setGravity(Gravity.CENTER_VERTICAL);
            fragment_option_noresult_text.setText(LanguageUtil.getString(activity,R.string.no_data_comment2));
            publicRecycleview.setVisibility(View.GONE);
        } else {
            fragment_option_noresult.setVisibility(View.GONE);
            publicRecycleview.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        //输入法发送键处理
        activity_comment_list_add_comment.setHorizontallyScrolling(false);// 设置组件不会自动横向滚动
        activity_comment_list_add_comment.setMaxLines(Integer.MAX_VALUE);// 设置行数不限制
        if (Build.VERSION.SDK_INT >= 3) {
            activity_comment_list_add_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    switch (actionId) {
                        // Only the IME send action is handled. Other actions return false, so the
                        // editor's default handling still runs.
                        case EditorInfo.IME_ACTION_SEND:
                            String content = activity_comment_list_add_comment.getText().toString();
                            // Empty or all-whitespace text is refused, because "\\s*" must match
                            // the whole string. For example "  " shows an error toast and consumes
                            // the action without a request.
                            if (!TextUtils.isEmpty(content) && !Pattern.matches("\\s*", content)) {
                                // The current mCommentId is passed, so after a comment has been
                                // tapped this send becomes a reply to it.
                                sendComment(activity_comment_list_add_comment, activity, video_id, mCommentId, chapter_id, content, new SendSuccess() {
                                    @Override
                                    public void Success(Comment comment) {
                                        // The title count is raised locally on success, without
                                        // waiting for a reload.
                                        snsShowItem.total_count++;
                                        //评论条数
                                        if (chapter_id == 0) {
                                            activityTitle.setText(String.format(LanguageUtil.getString(activity, R.string.commentListActivityBookPing), snsShowItem.total_count));
                                        } else {
                                            activityTitle.setText(String.format(LanguageUtil.getString(activity, R.string.CommentListActivityChapter), snsShowItem.total_count));
                                        }
                                        // A top-level comment is inserted at index 0, and the
                                        // empty view is hidden without a new request. A reply
                                        // instead clears mCommentId, so later sends are top-level
                                        // again, and reloads page 1, which initInfo clears before
                                        // filling.
                                        if (mCommentId == null) {
                                            total_count++;
                                            comments.add(0, comment);
                                            mAdapter.notifyDataSetChanged();
                                            //本地刷新
                                            fragment_option_noresult.setVisibility(View.GONE);
                                            publicRecycleview.setVisibility(View.VISIBLE);
                                            MyToash.Log("commentListSize" + comments.toString());
                                        } else {
                                            //刷新第一页
                                            mCommentId = null;
                                            pageNum = 1;
                                            initData();
                                        }
                                    }
                                });
                            } else {
                                MyToash.ToashError(activity, (LanguageUtil.getString(activity, R.string.CommentListActivity_some)));
                                return true;
                            }
                            break;
                        default:
                            return false;
                    }
                    return true;
                }
            });
        }
        //回复某人
        if (mCommentId != null && mNickName != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE ) ;//提升软键盘
            inputManager . toggleSoftInput (0 , InputMethodManager .HIDE_NOT_ALWAYS ) ;
            activity_comment_list_add_comment.requestFocus();
            activity_comment_list_add_comment.setHint( LanguageUtil.getString(activity,R.string.CommentListActivity_huifu)  + mNickName);
        }
    }

    /**
     * Called with the comment parsed from the server reply; it runs only after a successful
     * response that parses.
     */
    public interface SendSuccess {
        void Success(Comment comment);
    }

    /**
     * Static, and it uses only its parameters, so it works from any activity. Request code 700 is
     * set and then LoginUtils.goToLogin is checked; when that returns false, nothing is sent.
     */
    public static void sendComment(final EditText editText, final Activity activity, final long video_id, final String mCommentId, final long chapter_id, String content, final SendSuccess sendSuccess) {
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "sendComment---->video_id:" + video_id + ",mCommentId:" + mCommentId + ",chapter_id:" + chapter_id + ",content:" + content);
        LoginUtils.setRequestCode(700);
        if (!LoginUtils.goToLogin(activity)) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("video_id", video_id);
        // chapter_id is added only when non-zero and comment_id only when non-null, so a plain
        // video comment carries just video_id and content.
        if (chapter_id != 0) {
            params.putExtraParams("chapter_id", chapter_id);
        }
        if (mCommentId != null) {
            params.putExtraParams("comment_id", mCommentId);
        }
        params.putExtraParams("content", content);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/comment/post-comment", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                // On failure the keyboard is hidden and the box is emptied, so the typed text is
                // lost and the callback is not called.
                Input.getInstance().hindInput(editText, activity);
                editText.setText("");
            }

            @Override
            public void onResponse(String response) {
                LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "onResponse:" + response);
                Input.getInstance().hindInput(editText, activity);
                editText.setText("");
                // RefreshMine is posted on every response, before parsing, even when sendSuccess
                // is null or parsing later fails.
                EventBus.getDefault().post(new RefreshMine(1));
                // Any exception from parsing or from the callback is swallowed. The success toast
                // and the RefreshVideoInfo event happen only after Success returns normally, and
                // never when sendSuccess is null.
                try {
                    if (sendSuccess != null) {
                        CommentData commentData = HttpUtils.getGson().fromJson(response, CommentData.class);
                        sendSuccess.Success(commentData.data);
                        MyToash.ToashSuccess(activity, LanguageUtil.getString(activity, R.string.CommentListActivity_success));
                        RefreshVideoInfo refreshSnsShowItem = new RefreshVideoInfo(commentData.data);
                        EventBus.getDefault().post(refreshSnsShowItem);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void initView() {
        video_id = intent.getLongExtra("video_id", 0);
        chapter_id = intent.getLongExtra("chapter_id", 0);
        total_chapter = intent.getIntExtra("total_chapter", 0);
        total_count = intent.getIntExtra("total_count", 0);
        mCommentId = intent.getStringExtra("comment_id");
        mNickName = intent.getStringExtra("nickname");
        initSCRecyclerView(publicRecycleview, 1, 0);
        comments = new ArrayList<>();
        activity_comment_list_add_comment.setBackground(MyShape.setMyCustomizeShape(activity, 20, R.color.white));
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "initView start!");
        mAdapter = new CommentAdapter(activity, comments, itemClickListener);
        publicRecycleview.setAdapter(mAdapter, true);
        // init runs last because it reads mCommentId, mNickName and the edit box set up above.
        init();
    }

    @Override
    public void initData() {
        readerParams = new ReaderParams(activity);
        // page_num comes from the inherited pageNum. The ids are sent as strings here, while
        // sendComment sends video_id as a long.
        readerParams.putExtraParams("page_num", pageNum);
        readerParams.putExtraParams("video_id", video_id + "");
        if (chapter_id != 0) {
            readerParams.putExtraParams("chapter_id", chapter_id + "");
        }
        httpUtils.sendRequestRequestParams("/comment/list", readerParams.generateParamsJson(), true, responseListener);
    }

    /**
     * Tapping a comment switches to reply mode: the keyboard opens, the hint shows that
     * commenter's nickname, and mCommentId is set for the next send.
     */
    SCOnItemClickListener itemClickListener = new SCOnItemClickListener<Comment>() {
        @Override
        public void OnItemClickListener(int flag, int position, Comment comment) {
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "OnItemClickListener---->start!");
            //在评论输入框显示回复=======>
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE ) ;//提升软键盘
            inputManager . toggleSoftInput (0 , InputMethodManager .HIDE_NOT_ALWAYS ) ;
            activity_comment_list_add_comment.requestFocus();
            activity_comment_list_add_comment.setHint( LanguageUtil.getString(activity,R.string.CommentListActivity_huifu)  + comments.get(position).getNickname());
            //评论id
            mCommentId = comment.comment_id;
        }

        @Override
        public void OnItemLongClickListener(int flag, int position, Comment comment) {

        }
    };

    @OnClick({ R.id.activity_comment_back})
    public void onCommentOnclick(View v) {
        // Only the on-screen back button is bound. It finishes without setting the total_count
        // result that the back key returns.
        switch (v.getId()) {
            case R.id.activity_comment_back:
                finish();
                break;
            default:

        }
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result before closing: total_count under result code 111. Other
        // keys keep their default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Intent intent = new Intent();
            intent.putExtra("total_count", total_count);
            setResult(111, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
