/*
 * Stand-in for EaseUI's EaseEmojiconMenu (com.hyphenate.easeui.widget.emojicon), which no registry
 * serves: a grid of the expressions of the groups added to it; a tap goes to its listener.
 */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the expressions of every added group in one flat grid, appended in the order the groups
 * are added; a tap hands the expression at that position to the listener, if one is set.
 */
public class EaseEmojiconMenu extends GridView {

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    private final List<EaseEmojicon> emojicons = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return emojicons.size();
        }

        @Override
        public EaseEmojicon getItem(int position) {
            return emojicons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
            view.setImageResource(getItem(position).getIcon());
            return view;
        }
    };
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onExpressionClicked(emojicons.get(position));
                }
            }
        });
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        emojicons.addAll(group.getEmojiconList());
        adapter.notifyDataSetChanged();
    }
}
