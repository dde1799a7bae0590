/*
 * Entry point the AIR runtime creates. The constructor points the shared Log tag at EXTENSION_ID.
 * createContext builds one Context on first use and returns that same one afterwards. dispose
 * disposes it and clears the field.
 */
package jp.alnovik.max;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.max.utils.Log;

public class Extension implements FREExtension {
    public static final String EXTENSION_ID = "jp.alnovik.MAX";
    public static String LOG_TAG = "Extension";
    private Context context;

    public Extension() {
        super();
        Log.setTAG(EXTENSION_ID);
        Log.d(LOG_TAG, "constructor()");
    }

    @Override
    public FREContext createContext(String contextType) {
        Log.d(LOG_TAG, "createContext()");
        // One context is shared by every createContext call, whatever contextType is.
        if (context == null) {
            context = new Context();
        }
        return context;
    }

    @Override
    public void initialize() {
        Log.d(LOG_TAG, "initialize()");
    }

    @Override
    public void dispose() {
        Log.d(LOG_TAG, "dispose()");
        context.dispose();
        // Clearing the field lets a later createContext build a fresh Context, which ExtensionTest
        // checks with assertNotSame.
        context = null;
    }
}
