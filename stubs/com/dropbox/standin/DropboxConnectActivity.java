/* Stand-in for Dropbox's web authorisation page: approves at once and redirects back with a token. */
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
        // The uid is always 1 and the secret a random UUID, not a real account's values.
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
