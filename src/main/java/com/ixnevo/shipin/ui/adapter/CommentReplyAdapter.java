/*
 * Shows each reply to a comment as one text row from item_reply_comment. The companion binding
 * class fills tvReply, and onHolder copies the reply content into it.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.CommentReply;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class CommentReplyAdapter extends BaseRecAdapter<CommentReply.ListBean.ReplylistBean, CommentReplyAdapter.ViewHolder> {

    public CommentReplyAdapter(Activity activity, List<CommentReply.ListBean.ReplylistBean> list,
                               SCOnItemClickListener onItemClickListener) {
        super(list, activity, onItemClickListener);
    }

    @Override
    public ViewHolder onCreateHolder() {
        // Every reply row uses the same layout; there is no row type switch.
        return new ViewHolder(getViewByRes(R.layout.item_reply_comment));
    }

    @Override
    public void onHolder(ViewHolder holder, CommentReply.ListBean.ReplylistBean model, int position) {
        // For a null entry the text is not touched, so a recycled holder keeps whatever text it
        // showed before.
        if (model != null) {
            //跟评回复
            holder.tvReply.setText(model.getContent());
        }
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.tv_reply)
        TextView tvReply;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
