package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.TabAdapter;

public class FragmentNotices extends Fragment {

    private TabAdapter tabAdapter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int tabToSelect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notices, container, false);

        // Set up butterknife
        ButterKnife.bind(this, view);

        // The presence of "index" is enough, whatever its value, to open the second tab. Without
        // arguments the first tab opens.
        if(getArguments() != null && getArguments().containsKey("index")){
            tabToSelect = 1;
        } else {
            tabToSelect = 0;
        }

        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Instantiate a TabAdapter
        tabAdapter = new TabAdapter(getChildFragmentManager());

        // Se añaden los tabs
        tabAdapter.addFragment(new FragmentTabNews(), getString(R.string.notifications_tab_news));
        tabAdapter.addFragment(new FragmentTabNotifications(), getString(R.string.notifications_tab_notifications));

        // Se establece en el viewPager el adaptador de las vistas
        viewPager.setAdapter(tabAdapter);
        // Se pone la tabLayout con el viewpager
        tabLayout.setupWithViewPager(viewPager);

        // Called after setAdapter, because the ViewPager has no pages to select before that. A
        // restored pager keeps the tab the user had.
        if (savedInstanceState == null)
            viewPager.setCurrentItem(tabToSelect);
    }
}
