/*
 * Reads the operator id, line name and line id from the launching intent and shows an empty list
 * under a progress bar. It then requests the line's routes from the service that ServiceFactory
 * supplies. The callback always hides the bar but fills the adapter only on HTTP 200, so errors
 * and failed calls leave the list empty.
 */
package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.RouteAdapter;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.Route;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The routes of the line chosen in LinesActivity.
 */
public class RoutesActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private RouteAdapter routeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routes);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // Kept in a local because both the adapter and the request take it.
        int operatorId = extras.getInt("ROUTE_ACTIVITY_EXTRA_OPERATOR_ID");
        setTitle(extras.getString("ROUTE_ACTIVITY_EXTRA_LINE_NAME"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        routeAdapter = new RouteAdapter(this, null, operatorId);
        recyclerView.setAdapter(routeAdapter);

        // Retrofit's enqueue runs the call in the background and delivers the callback on the main
        // thread, which lets the callback touch views.
        ServiceFactory.getIngartekService().getRoutes(extras.getString("ROUTE_ACTIVITY_EXTRA_LINE_ID"), operatorId).enqueue(new Callback<ArrayList<Route>>() {
            @Override
            public void onResponse(Call<ArrayList<Route>> call, Response<ArrayList<Route>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    routeAdapter.setRoutes(response.body());
                    // Without this call the list keeps showing its earlier, empty data.
                    routeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Route>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
