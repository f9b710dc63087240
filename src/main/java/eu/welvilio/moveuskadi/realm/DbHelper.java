/*
 * Wraps the Realm queries and writes for topics and notifications: initTopicsTable seeds one
 * TopicDb per entry of topics.json, topicsEmpty tells whether that seeding has happened, and
 * enableTopic and disableTopic later change a row found by its index. Every write runs inside
 * executeTransaction, which Realm requires for changing objects, and each read returns Realm
 * results over the realm passed in.
 */
package eu.welvilio.moveuskadi.realm;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eu.welvilio.moveuskadi.helper.JsonConverter;
import eu.welvilio.moveuskadi.service.models.json.Topic;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Reads and writes the stored topics and notifications.
 */
public class DbHelper {

    public static boolean topicsEmpty(Realm realm) {
        return realm.where(TopicDb.class).findAll().isEmpty();
    }

    /**
     * One disabled topic per entry of topics.json, indexed in the file's order.
     */
    public static void initTopicsTable(Realm realm, AssetManager assets) {
        String json = JsonConverter.readFileFromAssets("topics.json", assets);
        // The anonymous TypeToken subclass carries the List<Topic> element type to Gson, which a
        // plain List.class would lose.
        final List<Topic> topics = new Gson().fromJson(json, new TypeToken<List<Topic>>() {
        }.getType());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < topics.size(); i++) {
                    Topic topic = topics.get(i);
                    TopicDb topicDb = realm.createObject(TopicDb.class);
                    // The index is the entry's place in the file, 0 for the first, and is the key
                    // getTopic later matches; code and enabled stay at their defaults, null and 0,
                    // until enableTopic.
                    topicDb.setIndex(i);
                    topicDb.setNames(topic.getNameEs(), topic.getNameEu(), topic.getNameEn(), topic.getNameFr());
                }
            }
        });
    }

    public static TopicDb getTopic(Realm realm, int index) {
        return realm.where(TopicDb.class).equalTo("index", index).findFirst();
    }

    public static RealmResults<TopicDb> getTopics(Realm realm) {
        return realm.where(TopicDb.class).findAll();
    }

    public static void enableTopic(Realm realm, final int index, final String code) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TopicDb topic = getTopic(realm, index);
                // The code is stored together with enabled=1, so the row keeps the exact code that
                // was subscribed, and disableTopic below leaves it in place.
                topic.setCode(code);
                topic.setEnabled(1);
            }
        });
    }

    public static void disableTopic(Realm realm, final int index) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                getTopic(realm, index).setEnabled(0);
            }
        });
    }

    public static void addNotification(Realm realm, final String title, final String content, final String date, final String agency) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.createObject(NotificationDb.class).setAll(title, content, date, agency);
            }
        });
    }

    public static RealmResults<NotificationDb> getNotifications(Realm realm) {
        return realm.where(NotificationDb.class).findAll();
    }
}
