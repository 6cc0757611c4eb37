package com.elrivia.zysmartbulter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.stx.xhb.androidx.XBanner;

/**
 * Room tab banner of the multi-room screen: an XBanner whose item listener hears long taps too.
 */
public class MyXBanner extends XBanner {

    public interface OnItemClickListener {
        void onItemClick(MyXBanner banner, Object model, View view, int position);

        void onItemLongClick(MyXBanner banner, Object model, View view, int position);
    }

    private OnItemClickListener itemListener;

    public MyXBanner(Context context) {
        super(context);
    }

    public MyXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
        super.setOnItemClickListener(listener == null ? null
                : (XBanner.OnItemClickListener) (banner, model, view, position) ->
                listener.onItemClick(this, model, view, position));
    }

    @Override
    protected void bindPage(View page, Object model, int position) {
        super.bindPage(page, model, position);
        // A long tap goes to onItemLongClick; without a listener it is not consumed.
        page.setOnLongClickListener(v -> {
            if (itemListener == null) return false;
            itemListener.onItemLongClick(this, model, v, position);
            return true;
        });
    }
}
