/*
 * Reads the operator's name, URL and id from the launching intent and shows an empty list at once.
 * It then asks the service from ServiceFactory for that operator's lines in the background. The
 * callback always hides the progress bar, but fills the adapter only on HTTP 200, so any other
 * code or a failed call leaves the list empty. The web button opens the stored URL.
 */
package eu.welvilio.moveuskadi;

import android.content.Intent;
import android.net.Uri;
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

import eu.welvilio.moveuskadi.adapters.LineAdapter;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.Line;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lines of the operator chosen in FragmentTimetable, and the way to its web page.
 */
public class LinesActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private String operatorUrl;
    /**
     * Created empty in onCreate and kept in a field so the network callback can hand it the lines.
     */
    private LineAdapter lineAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lines);
        ButterKnife.bind(this);

        // getExtras returns null for an intent with no extras, so this screen has to be started
        // with them.
        Bundle extras = getIntent().getExtras();
        setTitle(extras.getString("LINE_ACTIVITY_EXTRA_OPERATOR_NAME"));
        operatorUrl = extras.getString("LINE_ACTIVITY_EXTRA_OPERATOR_URL");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        lineAdapter = new LineAdapter(this, null);
        recyclerView.setAdapter(lineAdapter);

        ServiceFactory.getIngartekService().getLines(extras.getInt("LINE_ACTIVITY_EXTRA_OPERATOR_ID")).enqueue(new Callback<ArrayList<Line>>() {
            @Override
            public void onResponse(Call<ArrayList<Line>> call, Response<ArrayList<Line>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    lineAdapter.setLines(response.body());
                    // The adapter is told of the change so the list rebinds its rows from the new
                    // data.
                    lineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Line>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.webButton)
    public void webClicked() {
        // ACTION_VIEW lets the system choose the app that shows this URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(operatorUrl)));
    }
}
