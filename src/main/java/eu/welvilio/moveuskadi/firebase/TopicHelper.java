package eu.welvilio.moveuskadi.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import eu.welvilio.moveuskadi.service.models.json.Topic;

/**
 * Subscribes to and unsubscribes from push topics.
 */
public class TopicHelper {

    /**
     * Subscribes with the topic's code in the app's language.
     */
    public static void subscribeToTopic(Topic topic, Context context) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic.getCode(context));
    }

    public static void unsubscribeFromTopic(String code) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(code);
    }
}
