package id.lanmevel.dkiqrcode;

import a1.l_2;

import android.app.Application;
import android.text.TextUtils;

import z0.m_2;
import z0.n_2;

public class AppController extends Application {
    public static final String TAG = "AppController";
    private static AppController instance;
    private n_2 requestQueue;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(m_2<T> req, String tag) {
        // A null or empty tag falls back to TAG.
        req.L(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().a(req);
    }

    public n_2 getRequestQueue() {
        // Created on first use from the application context, then reused.
        if (this.requestQueue == null) {
            this.requestQueue = l_2.a(getApplicationContext());
        }
        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null until the application has been created.
        instance = this;
    }
}
