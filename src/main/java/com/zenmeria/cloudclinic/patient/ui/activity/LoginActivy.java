/*
 * Login screen with two tabs, password login and SMS login, each a fragment from a
 * FragmentPagerAdapter linked to the TabLayout. While the soft keyboard is shown, the logo area
 * animates to zero height and its text shrinks. When the keyboard hides, both grow back, and
 * logoCollapsed stops either animation from running twice in a row. Pressing back with no stored
 * auth token also opens the main screen.
 */
package com.zenmeria.cloudclinic.patient.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmeria.base.BaseApplication;
import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyUtils;
import com.zenmeria.base.utils.KeyboardUtils;
import com.zenmeria.base.utils.ScreenUtils;
import com.zenmeria.base.utils.SpUtils;
import com.zenmeria.cloudclinic.patient.MainActivity;
import com.zenmeria.cloudclinic.patient.R;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginPWDFragment;
import com.zenmeria.cloudclinic.patient.ui.fragment.LoginSMSFragment;

public class LoginActivy extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frl_logo)
    FrameLayout frlLogo;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_logo)
    TextView tv_logo;
    /**
     * Starts false to match the full-height logo. It flips when an animation starts, not when it
     * ends.
     */
    boolean logoCollapsed;//logo区域是否折叠

    @Override
    protected void initViews() {

    }

    @Override
    protected void initRecycler() {
        toolbar.setVisibility(View.GONE);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is password login and every other position is SMS login. getCount is
                // fixed at 2, so only positions 0 and 1 occur, and getPageTitle uses the same
                // split so each tab label matches its page.
                if (position == 0) {
                    return LoginPWDFragment.newInstance();
                } else {
                    return LoginSMSFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "密码登录";
                } else {
                    return "短信登录";
                }
            }
        });
        // This runs after setAdapter, so the TabLayout builds one tab per page and takes each
        // title from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // Computed once and shared by both animations. If dpToPx returns 450, a ratio of 0.5 gives
        // (int)(450 * 0.5) = 225 px of logo height.
        final int logoMaxHeight = ScreenUtils.dpToPx(getContext(), 150.0F);

        // Shrink the logo area while the soft keyboard is shown and restore it when hidden
        KeyboardUtils.addKeyboardListener(container, new KeyboardUtils.OnKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Without this guard, a repeated shown callback would restart the collapse from
                // full height.
                if (logoCollapsed) {
                    return;
                }
                logoCollapsed = true;
                ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float ratio = (float) animation.getAnimatedValue();
                        // Fresh params on each frame set the height. The int cast truncates, so
                        // ratio 0 gives exactly 0 px and ratio 1 gives the full height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (logoMaxHeight * ratio));
                        frlLogo.setLayoutParams(params);
                        // The logo text uses the same ratio, so at 0 it draws at zero size even
                        // though the view stays in the layout.
                        tv_logo.setScaleX(ratio);
                        tv_logo.setScaleY(ratio);
                    }
                });
                animator.start();
            }

            @Override
            public void onKeyboardHidden() {
                if (!logoCollapsed) {
                    return;
                }
                logoCollapsed = false;
                // The same 300 ms decelerating animation run from 0 to 1, restoring height and
                // scale.
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float ratio = (float) animation.getAnimatedValue();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (logoMaxHeight * ratio));
                        frlLogo.setLayoutParams(params);
                        tv_logo.setScaleX(ratio);
                        tv_logo.setScaleY(ratio);
                    }
                });
                animator.start();
            }
        });
    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivy.class);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, an empty auth_token read through SpUtils sends the user
        // to MainActivity. When a token is stored, only the default back behaviour applies.
        if (EmptyUtils.isEmpty(SpUtils.getString(BaseApplication.getInstance(), "auth_token"))) {
            MainActivity.start(getActivity2());
        }
    }
}
