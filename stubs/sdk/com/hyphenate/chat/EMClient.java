// Stand-in for the Hyphenate IM SDK (its real package carries only Android native libraries, which
// can't load here): init and debug mode are accepted; no connection is made.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }
}
