/*
 * Reads stored ids and timestamps from the private preferences file named by
 * MainActivity.mypreference.
 */
package cn.lanvatia.time.help;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.lanvatia.time.MainActivity;

public class Utils {
    private SharedPreferences preferences;

    public Utils(Activity activity) {
        preferences = activity.getSharedPreferences(MainActivity.mypreference, Context.MODE_PRIVATE);
    }

    public String fId() {
        // Each id getter returns null when its key was never stored.
        return preferences.getString("fId", null);
    }

    public String fbadId() {
        return preferences.getString("fbadId", null);
    }

    public String bId() {
        return preferences.getString("bId", null);
    }

    public String fbbanneradId() {
        return preferences.getString("fbbanneradId", null);
    }

    public boolean checkTimeB() {
        // True once the current time in milliseconds is past the stored timeB; with no stored
        // value the default 0 makes it true.
        return System.currentTimeMillis() > preferences.getLong("timeB", 0);
    }

    public boolean checkTimeBf() {
        return System.currentTimeMillis() > preferences.getLong("timeBf", 0);
    }
}
