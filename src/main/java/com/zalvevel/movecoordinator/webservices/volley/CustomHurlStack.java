package com.zalvevel.movecoordinator.webservices.volley;

import android.content.Context;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HurlStack that puts the device id and token (the headers RestFulClient sends) on every
 * connection it opens. A value never set is not sent.
 */
public class CustomHurlStack extends HurlStack {

    private Context context;
    private String deviceId;
    private String authToken;

    public CustomHurlStack(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        if (deviceId != null) {
            connection.setRequestProperty("deviceId", deviceId);
        }
        if (authToken != null) {
            connection.setRequestProperty("authToken", authToken);
        }
        return connection;
    }
}
