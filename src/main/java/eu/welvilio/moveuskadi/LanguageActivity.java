/*
 * Serves as the entry screen. It seeds the topics table of the default Realm when that table is
 * empty, then either forwards at once to the tab screen with the saved language or waits for the
 * user to pick one of four languages. Both paths store the language and apply the locale before
 * starting TabBarActivity. They then clear activities above it and finish this one, so Back does
 * not return here.
 */
package eu.welvilio.moveuskadi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.welvilio.moveuskadi.preferences.Language;
import eu.welvilio.moveuskadi.preferences.MoveuskadiPreferenceManager;
import eu.welvilio.moveuskadi.realm.DbHelper;

import io.realm.Realm;

public class LanguageActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy, which also runs when onCreate finishes the
     * activity right away.
     */
    private Realm realm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        // init db
        realm = Realm.getDefaultInstance();
        // Seeds only when the table is empty, so later starts skip initTopicsTable.
        if (DbHelper.topicsEmpty(realm)) {
            DbHelper.initTopicsTable(realm, getAssets());
        }

        // init preferences
        if (!MoveuskadiPreferenceManager.isFirstLaunch(this)) {
            // The stored language is written back and the locale applied before the tabs start,
            // so they open in that language.
            MoveuskadiPreferenceManager.setLanguage(this.getApplicationContext(), MoveuskadiPreferenceManager.getLanguage(this));
            MoveuskadiPreferenceManager.initLocale(this);
            Intent mainIntent = new Intent(this, TabBarActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    @OnClick(R.id.button_es) public void esButtonClicked() {
        changeLanguageAndRestart(Language.CASTELLANO);
    }

    @OnClick(R.id.button_eu) public void euButtonClicked() {
        changeLanguageAndRestart(Language.EUSKARA);
    }

    @OnClick(R.id.button_fr) public void frButtonClicked() {
        changeLanguageAndRestart(Language.FRANCOIS);
    }

    @OnClick(R.id.button_en) public void enButtonClicked() {
        changeLanguageAndRestart(Language.ENGLISH);
    }

    /**
     * Takes the same steps as the returning-user path in onCreate, plus a call to setFirstLaunch.
     * The isFirstLaunch check in onCreate decides whether later starts show this screen again.
     */
    private void changeLanguageAndRestart (Language language) {
        MoveuskadiPreferenceManager.setLanguage(this.getApplicationContext(), language);
        MoveuskadiPreferenceManager.initLocale(this);
        MoveuskadiPreferenceManager.setFirstLaunch(this);
        Intent mainIntent = new Intent(this, TabBarActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
