/*
 * Lets the user pick interest points from a list read out of a JSON asset, starting from the ids
 * the caller passed. When the Up button is pressed, it returns the adapter's current selection.
 * The selection state lives in the adapter from onCreate on; this activity only seeds it and reads
 * it back.
 */
package eu.welvilio.moveuskadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.welvilio.moveuskadi.adapters.InterestPointsAdapter;
import eu.welvilio.moveuskadi.helper.JsonConverter;
import eu.welvilio.moveuskadi.service.models.ingartek.InterestPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InterestFilterActivity extends AppCompatActivity {

    private ArrayList<String> selectedPointIds;
    private InterestPointsAdapter adapter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interests_filter);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // selectedPointIds stays null when the caller passes no "selectedIds" extra, and that null
        // goes to the adapter.
        if (getIntent().getExtras().containsKey("selectedIds")) {
            selectedPointIds = getIntent().getExtras().getStringArrayList("selectedIds");
        }

        String json = JsonConverter.readFileFromAssets("interest_points.json", getAssets());
        // The anonymous TypeToken subclass keeps the element type List<InterestPoint> at runtime,
        // which Gson needs to build InterestPoint objects instead of generic maps.
        Type listType = new TypeToken<List<InterestPoint>>(){}.getType();
        Gson gson = new Gson();
        List<InterestPoint> interestPoints = gson.fromJson(json, listType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InterestPointsAdapter(this, interestPoints, selectedPointIds);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the Up button sends the selection back. Leaving any other way finishes without
        // setResult, so the caller gets RESULT_CANCELED.
        if (id == android.R.id.home) {
            Intent returnIntent = new Intent();
            returnIntent.putStringArrayListExtra("selectedIds", adapter.getSelectedPointsIds());
            setResult(RESULT_OK, returnIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
