/*
 * Binds three views of the order's medicine list onto OrderMedicineListFragment: the scroll view,
 * the list and the base info block. It clears them in unbind, and the base binding comes first in
 * each direction.
 */
package com.zenmeria.cloudclinic.order.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.zenmeria.base.ui.fragment.BaseFragment_ViewBinding;
import com.zenmeria.cloudclinic.patient.R;

/**
 * Binds the medicine list views onto OrderMedicineListFragment; all are required.
 */
public class OrderMedicineListFragment_ViewBinding<T extends OrderMedicineListFragment> extends BaseFragment_ViewBinding<T> {

  public OrderMedicineListFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing id, or a view of another type, for any of the three makes the constructor fail.
    target.nestedscrollview = finder.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutBaseInfo = finder.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so clearing the fields does not rely on this.target.
    T target = this.target;

    super.unbind();

    target.nestedscrollview = null;
    target.recyclerview = null;
    target.layoutBaseInfo = null;
  }
}
