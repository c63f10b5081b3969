package com.zenmeria.base.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Expandable adapter.
 *
 * @param <T> the type parameter
 * @param <K> the type parameter
 */
public abstract class ExpandableAdapter<T, K> extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The Child layout id.
     */
    private int childLayoutId;
    /**
     * The Group layout id.
     */
    private int groupLayoutId;
    /**
     * Parallel to groups: children.get(i) holds the rows of groups.get(i), and both lists are read
     * by the same group position.
     */
    private List<List<T>> children = new ArrayList<>();
    private List<K> groups = new ArrayList<>();

    /**
     * Instantiates a new Expandable adapter.
     *
     * @param context the context
     */
    public ExpandableAdapter(Context context, int childLayoutId, int groupLayoutId) {
        this.context = context;
        this.childLayoutId = childLayoutId;
        this.groupLayoutId = groupLayoutId;
    }

    /**
     * Gets children.
     *
     * @return the children
     */
    public List<List<T>> getChildren() {
        return children;
    }

    /**
     * Gets groups.
     *
     * @return the groups
     */
    public List<K> getGroups() {
        return groups;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and create a holder only for a brand-new row. A recycled view already carries
        // its holder as its tag, so cached lookups are reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(childLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindChildView(holder, groupPosition, childPosition, isLastChild, children.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // While children is empty, every group reports zero rows, so groups may be filled first.
        // Once children has any entry, it needs one list per group, or get() throws
        // IndexOutOfBoundsException.
        return children.size() > 0 ? children.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Group rows get their own holder from groupLayoutId, so child and group caches never
        // share a view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(groupLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindGroupView(holder, groupPosition, isExpanded, groups.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Bind child view.
     *
     * @param holder        the holder
     * @param groupPosition the group position
     * @param childPosition the child position
     * @param isLastChild   the is last child
     * @param data          the data
     */
    protected abstract void bindChildView(ViewHolder holder, int groupPosition, int childPosition, boolean isLastChild, T data);

    /**
     * Bind group view.
     *
     * @param holder                   the holder
     * @param position                 the position
     * @param isExpanded               the is expanded
     * @param data                     the data
     */
    protected abstract void bindGroupView(ViewHolder holder, int position, boolean isExpanded, K data);

    /**
     * The type View holder.
     */
    public static final class ViewHolder {
        /**
         * Maps view id to view for this row. An id that findViewById cannot find is stored as
         * null, so it is searched again on every call.
         */
        private SparseArray<View> views;
        private View root;

        /**
         * Instantiates a new View holder.
         *
         * @param root the root
         */
        ViewHolder(View root) {
            views = new SparseArray<>();
            this.root = root;
        }

        /**
         * Find view by id, caching the result.
         *
         * @param <T> the type parameter
         * @param id  the id
         * @return the view
         */
        public <T extends View> T findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = root.findViewById(id);
                views.put(id, view);
            }

            // Unchecked cast: if the caller's type does not match the view in the layout, a
            // ClassCastException is thrown where the result is assigned.
            return (T) view;
        }
    }
}
