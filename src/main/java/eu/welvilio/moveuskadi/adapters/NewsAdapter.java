/*
 * Lists news items with agency, start date, title and an HTML description, and opens each item's
 * URL through a view intent when tapped. filterNotifications narrows the list to one agency, or
 * puts back the list it is given when the first choice is picked, and redraws it. setNews swaps
 * the list without redrawing it.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.EmptyViewHolder;
import eu.welvilio.moveuskadi.adapters.ViewHolders.NewsViewHolder;
import eu.welvilio.moveuskadi.service.models.ingartek.News;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * A null or empty list gives zero rows.
     */
    private ArrayList<News> news;

    public NewsAdapter(Context context, ArrayList<News> news) {
        this.context = context;
        this.news = news;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (news != null && news.size() > 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_view_holder, parent, false);
            return new NewsViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_empty_view_holder, parent, false);
            return new EmptyViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        if (news != null && news.size() > 0)
            return news.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder vh = (NewsViewHolder) holder;
            final News news = this.news.get(position);

            vh.agency.setText(news.getAgency());
            vh.date.setText(news.getStartDate());
            vh.title.setText(news.getTitle(context));

            // A null or empty description clears the text, so a recycled row does not keep the
            // previous item's description.
            if (news.getDescription(context) != null && !news.getDescription(context).equalsIgnoreCase(""))
                vh.description.setText(Html.fromHtml(news.getDescription(context)));
            else
                vh.description.setText("");

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with the parsed URL lets the system choose the app that handles
                    // it; the tapped view's context starts the activity.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(news.getUrl(context)));
                    v.getContext().startActivity(browserIntent);
                }
            });
        }
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }

    /**
     * listPosition 0 means no filter, and the given list is used as it is. Any other value keeps
     * only the items whose agency equals owner ignoring case; for example, owner "Metro" keeps
     * items with agency "METRO" or "metro". Both owner and each item's agency are dereferenced, so
     * they must not be null.
     */
    public void filterNotifications(String owner, int listPosition, ArrayList<News> news) {
        // A null list leaves the current data and display unchanged.
        if (news != null) {
            ArrayList<News> filterList;

            if (listPosition == 0) {
                filterList = news;
                this.news = filterList;
                this.notifyDataSetChanged();
            } else {
                filterList = new ArrayList<>();

                for (News notification : news) {
                    if (notification.getAgency().toLowerCase().equalsIgnoreCase(owner.toLowerCase())) {
                        filterList.add(notification);
                    }
                }
                // The filtered list replaces the adapter's data, so the caller must keep the full
                // list to pass in again when it wants to undo the filter.
                this.news = filterList;
                this.notifyDataSetChanged();
            }

        }
    }
}
