// Stand-in for the React Native host, which is not rebuilt here: instead of running the page's
// JavaScript bundle it shows the page's module name and the initial properties it was given.
package com.ixlalor.stub.react;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.TreeSet;

public class ReactPageView extends TextView {

    private final String moduleName;
    private final Bundle properties = new Bundle();

    public ReactPageView(Context context, String moduleName, Bundle initialProperties) {
        super(context);
        this.moduleName = moduleName;
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setProperties(initialProperties);
    }

    /** Hands new properties to the page, as the host does when the native side changes them. */
    public void setProperties(Bundle newProperties) {
        if (newProperties != null) {
            properties.putAll(newProperties);
        }
        StringBuilder text = new StringBuilder(moduleName);
        for (String key : new TreeSet<>(properties.keySet())) {
            Object value = properties.get(key);
            if (value != null && !String.valueOf(value).isEmpty()) {
                text.append('\n').append(key).append(": ").append(value);
            }
        }
        setText(text);
    }

    public String getModuleName() {
        return moduleName;
    }

    public Bundle getProperties() {
        return properties;
    }
}
