/*
 * Builds the settings screen from its layout, binds the views, and fills the list with the topics
 * DbHelper reads from a Realm instance. That instance is opened in onCreateView, handed to both
 * the query and the adapter, and closed in onDestroyView. The legal button reaches legalClicked
 * through the binding class.
 */
package eu.welvilio.moveuskadi;

import android.content.Intent;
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
import butterknife.OnClick;

import eu.welvilio.moveuskadi.adapters.DbTopicAdapter;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

/**
 * Settings: the stored notification topics, each toggled by a tap, and the way to the legal page.
 */
public class FragmentSettings extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One instance per created view: set in onCreateView and closed in onDestroyView.
     */
    private Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        // Opened before the adapter is built, because both the topic query and the adapter take
        // this instance.
        realm = Realm.getDefaultInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new DbTopicAdapter(DbHelper.getTopics(realm), realm, getContext()));
        return view;
    }

    @OnClick(R.id.legalButton)
    public void legalClicked() {
        startActivity(new Intent(getContext(), LegalActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the getDefaultInstance call in onCreateView, so each created view releases
        // the Realm it opened.
        realm.close();
    }
}
