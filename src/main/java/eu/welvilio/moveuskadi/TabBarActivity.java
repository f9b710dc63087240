package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The app's main screen: a tab bar over planning, timetables, points of interest, notices and
 * settings. The push notification's intent opens the notices on their notifications tab.
 */
public class TabBarActivity extends AppCompatActivity {

    private static final int TAB_NOTICES = 3;

    @BindView(R.id.tabBar) TabLayout tabBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_bar);
        ButterKnife.bind(this);

        int[] titles = {R.string.tab_planning, R.string.tab_timetables, R.string.tab_interest_points, R.string.tab_notices, R.string.tab_settings};
        for (int title : titles) {
            tabBar.addTab(tabBar.newTab().setText(title));
        }

        // After a configuration change the fragment manager restores the shown fragment itself,
        // and only its tab is marked again.
        if (savedInstanceState == null) {
            if ("INTENT_OPEN_NOTIFICATIONS".equals(getIntent().getStringExtra("INTENT_KEY_EXTRA"))) {
                // FragmentNotices opens its notifications tab when "index" is present.
                Fragment notices = new FragmentNotices();
                Bundle arguments = new Bundle();
                arguments.putInt("index", 1);
                notices.setArguments(arguments);
                tabBar.getTabAt(TAB_NOTICES).select();
                showFragment(notices);
            } else {
                showFragment(new FragmentPlanning());
            }
        } else {
            tabBar.getTabAt(savedInstanceState.getInt("tab")).select();
        }

        // Added after the first selection, so that selection doesn't replace the fragment again.
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(createFragment(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", tabBar.getSelectedTabPosition());
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new FragmentPlanning();
            case 1:
                return new FragmentTimetable();
            case 2:
                return new FragmentInterestPoints();
            case TAB_NOTICES:
                return new FragmentNotices();
            default:
                return new FragmentSettings();
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
