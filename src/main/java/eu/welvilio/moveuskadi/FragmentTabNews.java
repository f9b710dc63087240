/*
 * Shows news items in a RecyclerView and offers a spinner of agencies to filter them.
 * onViewStateRestored fills the spinner, starts an asynchronous news request, and then sets up the
 * list's layout manager and NewsAdapter. The request callbacks store the full list in news and
 * hand it to the adapter, and a failed request gives an empty list. Picking a spinner entry asks
 * the adapter to filter that full list by the chosen agency, while clearing the selection restores
 * the full list.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.welvilio.moveuskadi.adapters.NewsAdapter;
import eu.welvilio.moveuskadi.service.ServiceFactory;
import eu.welvilio.moveuskadi.service.models.ingartek.News;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTabNews extends Fragment implements AdapterView.OnItemSelectedListener
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String query = "";
    private NewsAdapter newsAdapter;
    /**
     * Full, unfiltered result of the last request, kept so each filter starts from every item; it
     * is null until a callback runs.
     */
    private ArrayList<News> news;
    private ArrayList<News> filteredNews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_tab_news, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // The spinner stays visible until either callback hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The entries come from R.array.agencies, the same array onItemSelected reads, so a
        // spinner position indexes both alike.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.agencies, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        // On Android, Retrofit delivers these callbacks later on the main thread, after this
        // method has already assigned newsAdapter below.
        Call<ArrayList<News>> call = ServiceFactory.getIngartekService().getNotifications();
        call.enqueue(new Callback<ArrayList<News>>()
        {
            @Override
            public void onResponse(Call<ArrayList<News>> call, Response<ArrayList<News>> response)
            {
                progressBar.setVisibility(View.GONE);
                // Any status other than 200 hides the spinner and leaves the list unchanged.
                if (response.code() == 200)
                {
                    news = response.body();
                    newsAdapter.setNews(news);
                    newsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<News>> call, Throwable t)
            {
                progressBar.setVisibility(View.GONE);
                // On failure an empty list replaces whatever was shown before.
                news = new ArrayList<>();
                newsAdapter.setNews(news);
                newsAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // news may still be null here, because the request has not answered yet.
        newsAdapter = new NewsAdapter(getContext(), news);
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        String[] agencies = getResources().getStringArray(R.array.agencies);
        // The full news list is passed every time, so switching from one agency to another filters
        // the original items rather than an earlier filtered result.
        newsAdapter.filterNotifications(agencies[position], position, news);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
        // With nothing selected, the full list is shown again.
        newsAdapter.setNews(news);
        newsAdapter.notifyDataSetChanged();
    }
}
