/*
 * Shows the legal information page by loading a fixed web address into the bound WebView in
 * onCreate, after ButterKnife.bind, since webView is unset until the binding runs.
 */
package eu.welvilio.moveuskadi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LegalActivity extends AppCompatActivity {

    @BindView(R.id.webView) WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        ButterKnife.bind(this);
        webView.loadUrl("http://www.euskadi.eus/web01-a2garrai/es/contenidos/informacion/informacion_legal/es_6303/index.shtml");
    }
}
