/*
 * Fills comment list rows, each from the item_comment layout, in one of two shapes. A Comment with
 * a non-null comment_id shows avatar, nickname, time, text and an optional reply line. A Comment
 * whose comment_id is null becomes an empty-state row that hides all of that and shows only a
 * button with the no-comments text. When bottomBarMode is 2, the last comment row also shows a
 * button with the total comment count. Because holders are recycled, every branch sets the
 * visibility of each view it relies on rather than trusting the layout defaults.
 */
package com.ixnevo.shipin.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.Comment;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class CommentAdapter extends BaseRecAdapter<Comment, CommentAdapter.ViewHolder> {


	private static final String TAG = "CommentAdapter";


	/**
	 * Count printed on the bottom button in mode 2; values of 1000 or more are shown as "999+".
	 */
	public int totalComment;

	/**
	 * Only the value 2 turns on the count button on the last row; any other value hides it on
	 * every comment row.
	 */
	int bottomBarMode = 1;

    /**
     * This constructor leaves bottomBarMode at 1 and totalComment at 0, so rows made with it never
     * show the count button.
     */
    public CommentAdapter(Activity activity, List<Comment> list,
                          SCOnItemClickListener onItemClickListener) {
        super(list, activity, onItemClickListener);
		LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "CommentAdapter---->" + onItemClickListener);
    }

	/**
	 * Pass 2 as BottomdataMode, with the real total, to get the count button on the last comment
	 * row.
	 */
	public CommentAdapter(Activity activity, List<Comment> list,
						  SCOnItemClickListener onItemClickListener, int BottomdataMode, int totalComment) {
		super(list, activity, onItemClickListener);
		this.bottomBarMode = BottomdataMode;
		this.totalComment = totalComment;
	}

    @Override
    public ViewHolder onCreateHolder() {
        // Both row shapes use this one layout and differ only in which child views are visible.
        return new ViewHolder(getViewByRes(R.layout.item_comment));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, Comment model, int position) {
		// A null comment_id marks the empty-state row rather than a real comment.
		if (model.comment_id!=null){
			holder.comment_bottom_line.setVisibility(View.VISIBLE);
			// The divider is hidden only on the row whose position equals NoLinePosition from the
			// base adapter; mode 2 hides it on the last row as well.
			holder.comment_bottom_line.setVisibility(position==NoLinePosition?View.GONE:View.VISIBLE);

			// Shown again here because a recycled holder may have been hidden earlier by the
			// empty-state branch.
			holder.activity_Book_info_content_comment_layout.setVisibility(View.VISIBLE);
			// The cast needs content's parent to be a LinearLayout, or this throws
			// ClassCastException; the margin is reset to 8dp on every bind.
			LinearLayout.LayoutParams layoutParams1= (LinearLayout.LayoutParams) holder.content.getLayoutParams();
			layoutParams1.topMargin= ImageUtil.dp2px(activity,8);
			holder.content.setLayoutParams(layoutParams1);


			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(model.time_flag);
			holder.content.setVisibility(View.VISIBLE);
			MyGlide.GlideCicleHead(activity, model.getAvatar(), holder.imageView);

			holder.content.setText(model.getContent());

			String info = model.reply_info;

			// A null or empty reply_info hides the reply line, so it takes no space.
			if (info != null && !info.isEmpty()) {
				holder.replay.setVisibility(View.VISIBLE);
				holder.replay.setText(model.reply_info);
			} else {
				holder.replay.setVisibility(View.GONE);
			}

			holder.nickname.setText(model.getNickname());
			// In mode 2 the time row is hidden for every comment row, not just the last.
			if (bottomBarMode == 2) {
				holder.comment_bottom__time_layout.setVisibility(View.GONE);
				// Only the final list entry gets the button; for a list of 5 comments that is
				// position 4.
				if (position == list.size() - 1) {
					holder.comment_bottom_layout.setVisibility(View.VISIBLE);
					holder.noResultImage.setVisibility(View.GONE);
					holder.comment_bottom_line.setVisibility(View.GONE);
					holder.item_comment_all.setVisibility(View.VISIBLE);
					holder.item_comment_all.setBackground(MyShape.setMyshapeStroke2(activity, 20, 2, ContextCompat.getColor(activity, R.color.maincolor), 0));
					// Either a String or an Integer is passed to String.format: totalComment 250
					// shows 250, while 1200 shows "999+".
					Object comment_num = totalComment >= 1000 ? "999+" : Integer.valueOf(totalComment);
					holder.item_comment_all.setText(String.format(LanguageUtil.getString(activity, R.string.video_lookpinglun), comment_num));
					// The footer is stretched to the full screen width so that the centred button
					// sits in the middle of the screen rather than the middle of the row.
					ViewGroup.LayoutParams layoutParams = holder.comment_bottom_layout.getLayoutParams();
					layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
					holder.comment_bottom_layout.setGravity(Gravity.CENTER_HORIZONTAL);
					holder.comment_bottom_layout.setLayoutParams(layoutParams);
				} else {
					holder.comment_bottom_layout.setVisibility(View.GONE);
					holder.item_comment_all.setVisibility(View.GONE);
				}
			} else {
				holder.comment_bottom_layout.setVisibility(View.GONE);
				holder.item_comment_all.setVisibility(View.GONE);
			}
		}else {
			holder.comment_bottom_layout.setVisibility(View.VISIBLE);
			holder.activity_Book_info_content_comment_layout.setVisibility(View.GONE);
			holder.replay.setVisibility(View.GONE);
			holder.comment_bottom__time_layout.setVisibility(View.GONE);
			holder.content.setVisibility(View.GONE);
			holder.comment_bottom_line.setVisibility(View.GONE);
			holder.noResultImage.setVisibility(View.GONE);
			// This cast needs comment_bottom_layout's parent to be a LinearLayout; here gravity is
			// set on the layout params, not on the layout itself.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.comment_bottom_layout.getLayoutParams();
			layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
			layoutParams.gravity = Gravity.CENTER;
			holder.comment_bottom_layout.setLayoutParams(layoutParams);
			holder.item_comment_all.setVisibility(View.VISIBLE);
			holder.item_comment_all.setBackground(MyShape.setMyshapeStroke2(activity, 20, 2, ContextCompat.getColor(activity, R.color.maincolor), 0));
			holder.item_comment_all.setText(LanguageUtil.getString(activity, R.string.video_lookpinglun_no));
		}
    }

    /**
     * Fields are filled by CommentAdapter$ViewHolder_ViewBinding using the ids in the annotations.
     */
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.activity_Book_info_content_comment_item_avatar)
        ImageView imageView;
        @BindView(R.id.activity_Book_info_content_comment_item_content)
        TextView content;
        @BindView(R.id.activity_Book_info_content_comment_item_reply_info)
        TextView replay;
        @BindView(R.id.activity_Book_info_content_comment_item_nickname)
        TextView nickname;
        @BindView(R.id.activity_Book_info_content_comment_item_time)
        TextView time;
        @BindView(R.id.activity_Book_info_content_comment_item_isvip)
        ImageView isVip;

		@BindView(R.id.comment_bottom_layout)
		LinearLayout comment_bottom_layout;
		@BindView(R.id.item_comment_all)
		TextView item_comment_all;
		@BindView(R.id.comment_bottom_noResult)
		ImageView noResultImage;

		@BindView(R.id.activity_Book_info_content_comment_layout)
		View activity_Book_info_content_comment_layout;
		@BindView(R.id.comment_bottom_line)
		View comment_bottom_line;

		@BindView(R.id.comment_bottom__time_layout)
		RelativeLayout comment_bottom__time_layout;

		public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
