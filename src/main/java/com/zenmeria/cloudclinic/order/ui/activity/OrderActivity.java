/*
 * Shows the user's orders as four swipeable tabs: three consultation tabs backed by OrderFragment
 * and an online drug-purchase tab backed by DrugOrderFragment. start passes a 1-based tab number
 * under "data_key". initRecycler reads that number back, builds the pager adapter, turns the
 * number into a 0-based page and then links the TabLayout to the pager.
 */
package com.zenmeria.cloudclinic.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.cloudclinic.order.ui.fragment.DrugOrderFragment;
import com.zenmeria.cloudclinic.order.ui.fragment.OrderFragment;
import com.zenmeria.cloudclinic.patient.R;

public class OrderActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tabLayout) TabLayout tabLayout;
  @BindView(R.id.viewPager) ViewPager viewPager;

  private int selectedTab;

  /**
   * selectedIndex is 1-based: 1 opens the first tab and 4 opens the drug tab.
   */
  public static void start(Context context, int selectedIndex) {
    context.startActivity(new Intent(context, OrderActivity.class).putExtra("data_key", selectedIndex));
  }

  @Override
  protected void loadData(boolean isLoadMore) { }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_list;
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initData() { }

  @Override
  protected void initRecycler() {
    setupToolbar(toolbar, true, "我的订单");
    // When the extra is missing, the default of 1 selects the first tab.
    selectedTab = getIntent().getIntExtra("data_key", 1);

    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        if (position == 3){
          return DrugOrderFragment.setupRefresh();
        }
        // The fragment type number is the position plus one, so page 0 gets 1 and page 2 gets 3;
        // page 3 never reaches this line.
        return OrderFragment.newInstance(position + 1);
      }

      @Override
      public int getCount() {
        return 4;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        String title = "图文问诊";
        switch (position) {
          case 0:
            title = "图文问诊";
            break;
          case 1:
            title = "视频问诊";
            break;
          case 2:
            title = "开药门诊";
            break;
          case 3:
            title = "在线购药";
            break;
          default:
            break;
        }
        return title;
      }
    });

    // Converts back to a 0-based page, e.g. extra 2 gives page 1 (视频问诊); false skips the slide
    // animation.
    viewPager.setCurrentItem(selectedTab - 1 , false);
    // With four pages, a limit of 3 keeps every page's fragment alive while the user switches
    // tabs.
    viewPager.setOffscreenPageLimit(3);
    // The tab labels come from getPageTitle above, so this call must come after setAdapter.
    tabLayout.setupWithViewPager(viewPager);
  }
}
