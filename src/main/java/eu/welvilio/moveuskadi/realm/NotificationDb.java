/*
 * Holds one stored notification as four strings, the date among them kept as text rather than
 * parsed.
 */
package eu.welvilio.moveuskadi.realm;

import io.realm.RealmObject;

/**
 * A received push notification, as its data payload carried it.
 */
public class NotificationDb extends RealmObject {

    private String title;
    private String description;
    private String date;
    private String agency;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getAgency() {
        return agency;
    }

    /**
     * Package-private, so the values are set only from this package, here through
     * DbHelper.addNotification inside its transaction.
     */
    void setAll(String title, String description, String date, String agency) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.agency = agency;
    }
}
