/*
 * Shows the HTML bundled as the raw resource privacy_policy in a WebView, under an action bar
 * tinted with the saved theme color. onCreate reads the color, then loads the views, ads and page,
 * then sets the action bar, so the color is known before SetTheme uses it.
 */
package com.mukesh.stationcode.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class infoActivity extends AppCompatActivity {
    utilHelper helper;
    private int color;
    adMobManager ad;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        getIntents();
        intializeView();
        SetTheme();
    }

    private void getIntents() {
        SharedPreferences sharedPreferences = getSharedPreferences(utilHelper.FILE_NAME, MODE_PRIVATE);
        color = sharedPreferences.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);
    }

    private void intializeView() {
        ad = new adMobManager();
        helper = new utilHelper();

        webview = findViewById(R.id.webview);

        ad.LoadBannerAdd(this, null);
        ad.LoadInterstitialAd(this);

        //// fetch html from Raw file
        try (InputStream inputStream = getResources().openRawResource(R.raw.privacy_policy)) {
            BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder builder = new StringBuilder();
            // readLine strips line endings, so a newline is appended after each line to keep the
            // text's line breaks. The reader decodes with the platform default charset, which on
            // Android is UTF-8.
            while ((line = buffer.readLine()) != null) {
                builder.append(line);
                builder.append("\n");
            }

            String Data = builder.toString();

            //// load data to webview
            webview.loadDataWithBaseURL(null, Data, "text/html", "UTF-8", null);


        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    private void SetTheme() {
        helper.setActionBar(color, this, null, "no", 0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }


}
