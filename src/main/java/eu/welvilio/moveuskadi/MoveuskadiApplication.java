package eu.welvilio.moveuskadi;

import android.app.Application;

import io.realm.Realm;

/**
 * Starts the local database before any screen or service asks for it.
 */
public class MoveuskadiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
