/*
 * Inflates the notifications tab, binds its list, and shows the notifications DbHelper returns
 * from a Realm instance. That instance is opened in onCreateView and closed in onDestroyView. The
 * results given to the adapter therefore come from an instance held for the whole lifetime of the
 * view.
 */
package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.NotificationsAdapter;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

/**
 * Lists the push notifications stored on this device.
 */
public class FragmentTabNotifications extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_notifications, container, false);
        ButterKnife.bind(this, view);
        // Opened after binding and before the query, because the query needs a live instance.
        realm = Realm.getDefaultInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new NotificationsAdapter(DbHelper.getNotifications(realm)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // One close for each getDefaultInstance call in onCreateView.
        realm.close();
    }
}
