// Stand-in for the Play services sign-in client. No service: connect() signs the local player of
// the Play Games stand-in in at once and logs it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import unnamed.PlayGamesApi;

public class GoogleApiClient {

    private boolean connected;

    private GoogleApiClient() {
    }

    public void connect() {
        connected = true;
        Log.d("GoogleApiClient", "signed in " + PlayGamesApi.players.getCurrentPlayer(this).getDisplayName());
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
