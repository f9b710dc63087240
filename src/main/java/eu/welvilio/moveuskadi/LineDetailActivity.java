/*
 * Shows the stops of either a route or a single trip, chosen by the extras the caller passed, and
 * loads them asynchronously through the API service from ServiceFactory. onCreate reads the
 * extras, shows the progress bar and enqueues one request. It then builds the adapter with stops
 * still empty, and the callback later hands the fetched list to that adapter. For a route, the
 * header also shows the total travel time summed from the stops; for a trip, that field is hidden.
 */
package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.StopAdapter;
import eu.welvilio.moveuskadi.service.IngartekApiService;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.Stop;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LineDetailActivity extends AppCompatActivity {

    private int operatorId;
    private String routeId;
    private String tripId;
    /**
     * True when the extras carry a trip id; it decides the request, the duration display and the
     * adapter's mode.
     */
    private boolean tripDetailRequest;
    private ArrayList<Stop> stops;
    private StopAdapter stopsAdapter;

    @BindView(R.id.lineTextView) TextView lineTextView;
    @BindView(R.id.durationTextView) TextView durationTextView;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A trip id takes precedence: when present, any route id in the extras is ignored.
        if (getIntent().getExtras().containsKey("LINE_DETAIL_ACTIVITY_EXTRA_TRIP_ID")) {
            tripDetailRequest = true;
            operatorId = getIntent().getExtras().getInt("LINE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID");
            tripId = getIntent().getExtras().getString("LINE_DETAIL_ACTIVITY_EXTRA_TRIP_ID");
        } else {
            tripDetailRequest = false;
            operatorId = getIntent().getExtras().getInt("LINE_DETAIL_ACTIVITY_EXTRA_OPERATOR_ID");
            routeId = getIntent().getExtras().getString("LINE_DETAIL_ACTIVITY_EXTRA_ROUTE_ID");
        }
        lineTextView.setText(getIntent().getExtras().getString("LINE_DETAIL_ACTIVITY_EXTRA_ROUTE_NAME"));

        // The list stays hidden until a response arrives. On failure only the progress bar is
        // hidden, so the list stays hidden.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        IngartekApiService apiService = ServiceFactory.getIngartekService();
        if (tripDetailRequest) {
            Call<ArrayList<Stop>> call = apiService.getServiceDetail(tripId, operatorId);
            call.enqueue(new Callback<ArrayList<Stop>>() {
                @Override
                public void onResponse(Call<ArrayList<Stop>> call, Response<ArrayList<Stop>> response) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Any status other than 200 shows the list with no stops.
                    if (response.code() == 200) {
                        stops = response.body();
                        durationTextView.setVisibility(View.GONE);
                        stopsAdapter.setStops(stops);
                        stopsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Stop>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            Call<ArrayList<Stop>> call = apiService.getStops(routeId, operatorId);
            call.enqueue(new Callback<ArrayList<Stop>>() {
                @Override
                public void onResponse(Call<ArrayList<Stop>> call, Response<ArrayList<Stop>> response) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (response.code() == 200) {
                        stops = response.body();
                        durationTextView.setText(getLineDuration(stops));
                        stopsAdapter.setStops(stops);
                        stopsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Stop>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is assigned after the calls are enqueued, but their callbacks run on the
        // main thread after onCreate returns, so stopsAdapter is set by the time they use it. It
        // starts with stops still null.
        stopsAdapter = new StopAdapter(this, stops, tripDetailRequest);
        recyclerView.setAdapter(stopsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up only finishes, returning to whichever screen started this one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sums getMinutosEntreParada over all stops and, from 60 minutes on, formats the total as
     * hours and minutes. For example, 10, 25 and 40 give 75, shown as "1 <hours> 15 <mins>"; a
     * total of 45 gives "45 <mins>", and an empty list gives "0 <mins>". The unit words come from
     * string resources, so they follow the app's locale.
     */
    private String getLineDuration (ArrayList<Stop> stops) {
        int duration = 0;
        for (Stop stop : stops) {
            duration += stop.getMinutosEntreParada();
        }
        if (duration >= 60) {
            return String.valueOf(duration / 60) + " " + getResources().getString(R.string.line_detail_hours)
                    + " " + String.valueOf(duration % 60) + " " + getResources().getString(R.string.line_detail_mins);
        } else {
            return String.valueOf(duration) + " " + getResources().getString(R.string.line_detail_mins);
        }
    }
}
