/*
 * Shows the stored notification topics as a list of cells and toggles push subscriptions when a
 * cell is tapped. The Realm results supply the rows, and the topic list parsed from the bundled
 * topics.json asset supplies the codes and names used when subscribing. Each tap changes the
 * subscription through TopicHelper and the enabled flag through DbHelper, then re-queries the
 * topics and redraws every row. List position i, Realm topic index i and JSON topic i are all used
 * as the same topic.
 */
package eu.welvilio.moveuskadi.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.welvilio.moveuskadi.R;
import eu.welvilio.moveuskadi.adapters.ViewHolders.DbTopicViewHolder;
import eu.welvilio.moveuskadi.firebase.TopicHelper;
import eu.welvilio.moveuskadi.helper.JsonConverter;
import eu.welvilio.moveuskadi.realm.DbHelper;
import eu.welvilio.moveuskadi.realm.TopicDb;
import eu.welvilio.moveuskadi.service.models.json.Topic;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.List;

public class DbTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Query results that back the rows; replaced by a fresh query after each tap.
     */
    private RealmResults<TopicDb> topics;
    private Context context;
    /**
     * Realm instance passed to every DbHelper call; the adapter never closes it, so it must stay
     * open while the list is shown.
     */
    private Realm realm;
    /**
     * Topic definitions from topics.json; their count bounds the enable-all and disable-all loops
     * and their order gives each topic's index.
     */
    private List<Topic> jsonTopics;

    public DbTopicAdapter(RealmResults<TopicDb> topics, Realm realm, Context context) {
        this.topics = topics;
        this.realm = realm;
        this.context = context;

        // The asset is read and parsed once per adapter, when it is built.
        String json = JsonConverter.readFileFromAssets("topics.json", context.getAssets());
        // The TypeToken keeps the generic element type, so Gson builds a List of Topic objects
        // rather than untyped maps.
        Type elementType = new TypeToken<List<Topic>>() {
        }.getType();
        Gson gson = new Gson();
        jsonTopics = gson.fromJson(json, elementType);
    }

    @Override
    public int getItemCount() {
        // A null or empty result gives zero rows.
        if (topics != null && topics.size() > 0)
            return topics.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_db_topic, parent, false);
        return new DbTopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DbTopicViewHolder) {
            final DbTopicViewHolder vh = (DbTopicViewHolder) holder;
            // The adapter position is used directly as the index into the Realm results.
            final TopicDb topic = topics.get(position);
            vh.name.setText(topic.getName(context));

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The topic at index 0 toggles every topic at once
                    if (topic.getIndex() == 0) {
                        if (topic.isEnabled() == 1) {
                            for (int i = 0; i < jsonTopics.size(); i++) {
                                // Inside the loop this name is the row for index i; after the loop
                                // the toast again refers to the tapped topic.
                                TopicDb topic = DbHelper.getTopic(realm, i);
                                TopicHelper.unsubscribeFromTopic(topic.getCode());
                                DbHelper.disableTopic(realm, i);
                            }
                            Toast.makeText(context, context.getString(R.string.settings_notifications_toast_unsubscribed, topic.getName(context)), Toast.LENGTH_SHORT).show();

                        } else {
                            for (int i = 0; i < jsonTopics.size(); i++) {
                                // Enabling takes each code from the JSON definition rather than
                                // from the stored row.
                                DbHelper.enableTopic(realm, i, jsonTopics.get(i).getCode(context));
                                TopicHelper.subscribeToTopic(jsonTopics.get(i), context);
                            }
                            Toast.makeText(context, context.getString(R.string.settings_notifications_toast_subscribed, jsonTopics.get(position).getName(context)), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (topic.isEnabled() == 1) {
                            // Re-reads the row by position so the stored code is used for the
                            // unsubscribe.
                            TopicDb topic = DbHelper.getTopic(realm, position);
                            Toast.makeText(context, context.getString(R.string.settings_notifications_toast_unsubscribed, topic.getName(context)), Toast.LENGTH_SHORT).show();
                            TopicHelper.unsubscribeFromTopic(topic.getCode());
                            DbHelper.disableTopic(realm, position);
                        } else {
                            DbHelper.enableTopic(realm, position, jsonTopics.get(position).getCode(context));
                            TopicHelper.subscribeToTopic(jsonTopics.get(position), context);
                            Toast.makeText(context, context.getString(R.string.settings_notifications_toast_subscribed, jsonTopics.get(position).getName(context)), Toast.LENGTH_SHORT).show();

                        }
                    }
                    // Runs after every branch, so the backgrounds reflect the new enabled flags;
                    // without it the cells keep showing the old state.
                    updateTopicInfo();
                }
            });


            // The enabled flag is an int; only 1 counts as enabled, and any other value draws the
            // disabled background.
            if (topic.isEnabled() == 1)
                vh.layout.setBackground(context.getDrawable(R.drawable.topic_background_enabled));
            else
                vh.layout.setBackground(context.getDrawable(R.drawable.topic_background_disabled));

        }
    }

    /**
     * Replaces the results with a new query and redraws all rows, since the enable-all path
     * changes every row at once.
     */
    private void updateTopicInfo() {
        topics = DbHelper.getTopics(realm);
        this.notifyDataSetChanged();
    }

}
