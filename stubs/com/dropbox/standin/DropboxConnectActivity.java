/*
 * Stand-in for Dropbox's web authorisation page (www.dropbox.com/1/connect), which cannot be
 * reached here: it approves the request at once and sends the browser's redirect back to the
 * SDK's AuthActivity with a new access token, as the page does for a direct token (oauth2:).
 */
package com.dropbox.standin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.UUID;

public class DropboxConnectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri request = getIntent().getData();
        Uri answer = new Uri.Builder().scheme("db-" + request.getQueryParameter("k")).authority("1")
                .path("connect")
                .appendQueryParameter("oauth_token", "oauth2:")
                .appendQueryParameter("oauth_token_secret", UUID.randomUUID().toString())
                .appendQueryParameter("uid", "1")
                .appendQueryParameter("state", request.getQueryParameter("state"))
                .build();
        startActivity(new Intent(Intent.ACTION_VIEW, answer));
        finish();
    }
}
