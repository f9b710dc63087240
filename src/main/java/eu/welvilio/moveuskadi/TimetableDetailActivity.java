/*
 * Takes the operator id, route id and route name from the launching intent and titles the screen
 * with the name. It then asks the service for the route's calendar for the current date. Until the
 * reply arrives the list stays empty under a progress bar. The reply fills the adapter only on
 * HTTP 200, and both a reply and a failure hide the bar. The three values are kept in fields
 * because stopsClicked passes them on.
 */
package eu.welvilio.moveuskadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.welvilio.moveuskadi.adapters.ServiceAdapter;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.Service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's services of the route chosen in RoutesActivity, and the way to the route's stops.
 */
public class TimetableDetailActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private int operatorId;
    private String routeId;
    private String routeName;
    private ServiceAdapter serviceAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable_detail);
        ButterKnife.bind(this);

        // getExtras is null for an intent with no extras, so the launching screen must supply all
        // three values.
        Bundle extras = getIntent().getExtras();
        operatorId = extras.getInt("TIMETABLE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID");
        routeId = extras.getString("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_ID");
        routeName = extras.getString("TIMETABLE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME");
        setTitle(routeName);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new ServiceAdapter(this, null, operatorId, routeName);
        recyclerView.setAdapter(serviceAdapter);

        // Locale.US keeps the digits in ASCII whatever the device language, so the request always
        // gets a four-digit year, a two-digit month and a two-digit day. The day comes from the
        // device clock and its default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ServiceFactory.getIngartekService().getCalendar(routeId, operatorId, today).enqueue(new Callback<ArrayList<Service>>() {
            @Override
            public void onResponse(Call<ArrayList<Service>> call, Response<ArrayList<Service>> response) {
                progressBar.setVisibility(View.GONE);
                // Other status codes fall through, which leaves the list empty with the bar
                // hidden.
                if (response.code() == 200) {
                    serviceAdapter.setServices(response.body());
                    serviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Service>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens LineDetailActivity in route mode: the route's stops with the minutes between them.
     */
    @OnClick(R.id.stopsButton)
    public void stopsClicked() {
        Intent intent = new Intent(this, LineDetailActivity.class);
        intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID", operatorId);
        intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_ROUTE_ID", routeId);
        intent.putExtra("LINE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME", routeName);
        startActivity(intent);
    }
}
