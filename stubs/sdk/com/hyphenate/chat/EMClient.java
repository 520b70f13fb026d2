// Stand-in for the Hyphenate IM SDK (its real package carries only Android native libraries, which
// can't load here): init only records the context and options; no connection is made.
package com.hyphenate.chat;

import android.content.Context;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
