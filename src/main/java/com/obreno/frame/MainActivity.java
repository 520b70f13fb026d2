/*
 * Hosts the main screen: a tab bar and a ViewPager that show the same three fragments, kept on the
 * same index in both directions, so a swipe moves the tab and a tab tap moves the pager. initData
 * builds the fragment list and one tab entity per title. It then starts a version check whose
 * result may open a dialog leading to the app's store listing. The fragments list and the title
 * and icon arrays are parallel, so index i in each must describe the same page.
 */
package com.obreno.frame;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.fragment.BaseFragment;
import com.obreno.fragment.InformationFragment;
import com.obreno.fragment.MineFragment;
import com.obreno.fragment.WorkFragment;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.ActivityMainBinding;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.data.net.response.AppVersionResponse;
import com.belbeto.util.SystemUtil;
import com.jalvivo.third.flyco_tablayout.listener.CustomTabEntity;
import com.jalvivo.third.flyco_tablayout.listener.OnTabSelectListener;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private Fragment currentFragment;
    public MineFragment mineFragment;
    private InformationFragment informationFragment;
    private ArrayList<BaseFragment> fragments = new ArrayList<>(3);
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(3);
    private String[] titles = {"工作台", "消息","我的"};
    /**
     * Both icon arrays are read by the same index as titles, so each needs at least titles.length
     * entries or a tab lookup throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconSelectIds = {
            R.mipmap.tabbar_home_selected, R.mipmap.tabbar_chat_selected, R.mipmap
            .tabbar_mine_selected};
    private int[] mIconUnselectIds = {
            R.mipmap.tabbar_home_normal, R.mipmap.tabbar_chat_normal, R.mipmap
            .tabbar_mine_normal};

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void beforeAddContent() {
        super.beforeAddContent();
        setDimStatusBar();
    }

    @Override
    public void initData() {
        super.initData();
        fragments.add(WorkFragment.getInstance());
        fragments.add(InformationFragment.getInstance());
        // The MineFragment instance is kept in the public field as well as at index 2 of the list,
        // so other code can reach it directly.
        mineFragment=MineFragment.getInstance();
        fragments.add(mineFragment);
        for (int i = 0; i < titles.length; i++) {
            // The anonymous tab entity can only capture an effectively final variable, so the loop
            // index is copied; each entity then reads its title and icons by that index whenever
            // it is asked.
            final int finalI = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return mIconSelectIds[finalI];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return mIconUnselectIds[finalI];
                }
            });
        }
        // The tab bar and the pager both end up with entries in the order Work, Information, Mine;
        // the two listeners rely on these indexes matching.
        binding.tabLayout.setTabData(tabEntities);
        // A limit equal to the page count, 3 here, keeps every page's fragment alive once created,
        // so switching tabs does not destroy a neighbour's views.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors a swiped page onto the tab bar so both show the same index.
                binding.tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        checkVersion();


    }

    /**
     * Opens the store listing for this app's own package, if a store is installed.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast("未找到应用市场");
        }
    }

    private void checkVersion() {
        OpenShopInjection.provideGetNewAppVersion().executeUseCaseDefault().subscribe(new Consumer<AppVersionResponse>() {
            @Override
            public void accept(final AppVersionResponse response) throws Exception {
                // No dialog is shown unless SystemUtil reports the server's version as newer than
                // the installed one.
                if (SystemUtil.isNewVersion(response.getNewVersion())) {
                    // An isForceUpdate of 0 gives a dismissible dialog with a cancel button; any
                    // other value gives one that cannot be cancelled and offers only the update
                    // button, which opens the store.
                    if (response.getIsForceUpdate() == 0) {
                        new iOS_Dialog.Builder(MainActivity.this)
                                .setCancelable(true)
                                .setTitle("检测到新版本")
                                .setMessage(response.getUpdateDescription())
                                .setNegativeButton("取消", null)
                                .setPositiveButton("去更新", view -> openMarket()).build().show();
                    } else {
                        new iOS_Dialog.Builder(MainActivity.this)
                                .setCancelable(false)
                                .setTitle("检测到新版本")
                                .setMessage(response.getUpdateDescription())
                                .setPositiveButton("去更新", view -> openMarket()).build().show();


                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Failures of the version check are dropped, and the main screen carries on without
            // any dialog.
            @Override
            public void accept(Throwable e) throws Exception {
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected when the page changes, which sets the same
                // tab again; the fragment at that index then updates the status bar for its own
                // page.
                binding.viewPager.setCurrentItem(position);
                fragments.get(position).updateStatusBar();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Activity跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

}
