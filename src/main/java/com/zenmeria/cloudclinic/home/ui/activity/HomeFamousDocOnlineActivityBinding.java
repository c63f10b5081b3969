/*
 * Binds the famous-doctor list screen's search box, toolbar, department and illness buttons,
 * recycler view and expandable tab view into the activity. Clicks on the search box and both
 * buttons go to onViewClicked through debouncing listeners. It extends the load-more unbinder, so
 * its super call and super.unbind run that base class's binding and cleanup first. unbind clears
 * the six fields it set and detaches the three listeners, whose views it keeps for that purpose.
 */
package com.zenmeria.cloudclinic.home.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenmeria.base.ui.activity.BaseLoadMoreActivityUnbinder;
import com.zenmeria.base.widget.EditTextWithClearBtn;
import com.zenmeria.base.widget.ExpandTabView;
import com.zenmeria.cloudclinic.patient.R;

public class HomeFamousDocOnlineActivityBinding<T extends HomeFamousDocOnlineActivity> extends BaseLoadMoreActivityUnbinder<T> {
    /**
     * These views are null after unbind, so unbind must run at most once.
     */
    private View searchView;
    private View dipartmentView;
    private View illnessView;

    public HomeFamousDocOnlineActivityBinding(final T activity, Finder finder, Object source) {
        super(activity, finder, source);

        // The search box is fetched once as a required view and used both for the cast field and
        // for the click listener.
        activity.search = finder.castView(searchView = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'"), R.id.search, "field 'search'", EditTextWithClearBtn.class);
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Only the toolbar id is read through the takephoto library's R class. It must match the
        // layout's toolbar id or the lookup throws.
        activity.toolbar = finder.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is cast to Button despite the field's name, so a view of another class at this
        // id makes the cast throw.
        activity.tvDipartment = finder.castView(dipartmentView = finder.findRequiredView(source, R.id.btn_dipartment, "field 'tvDipartment' and method 'onViewClicked'"), R.id.btn_dipartment, "field 'tvDipartment'", Button.class);
        dipartmentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.tvIllness = finder.castView(illnessView = finder.findRequiredView(source, R.id.btn_illness, "field 'tvIllness' and method 'onViewClicked'"), R.id.btn_illness, "field 'tvIllness'", Button.class);
        illnessView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        activity.expandtab = finder.findRequiredViewAsType(source, R.id.expandtab, "field 'expandtab'", ExpandTabView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the fields can be cleared whatever the load-more base
        // does with this.target.
        HomeFamousDocOnlineActivity target = (HomeFamousDocOnlineActivity) this.target;
        super.unbind();
        target.search = null;
        target.toolbar = null;
        target.tvDipartment = null;
        target.tvIllness = null;
        target.recyclerview = null;
        target.expandtab = null;
        searchView.setOnClickListener(null);
        searchView = null;
        dipartmentView.setOnClickListener(null);
        dipartmentView = null;
        illnessView.setOnClickListener(null);
        illnessView = null;
    }
}
