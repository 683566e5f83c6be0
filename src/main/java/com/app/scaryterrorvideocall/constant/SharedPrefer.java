/*
 * Wraps one private SharedPreferences file holding flags, plain values and two Gson-encoded lists
 * of GirlsList. Every setter writes through Editor.apply, so a change shows in memory at once and
 * reaches disk in the background. The selected list is changed by read-modify-write:
 * setSelectedCelebrityList and removeSelectedCelebrityList each load the whole list through
 * getSelectedCelebrityList, change it and write it back as JSON. Per-entry flags are stored under
 * the entry id itself as key.
 */
package com.app.scaryterrorvideocall.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.scaryterrorvideocall.model.GirlsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SharedPrefer {

    private static final String PREFS_NAME = "PrefSexyGirl";

    /**
     * Public so callers can set the flag through setBooleanPreference; isPrefAdFree reads it with
     * a default of false.
     */
    public static final String PREF_AD_FREE = "pref_ad_free";
    private static final String PREF_CELEBRITY_LIST = "pref_celebrity_list";
    private static final String PREF_SELECTED_CELEBRITY_LIST = "pref_selected_celebrity";

    /**
     * Key names for values passed between other classes; this class neither reads nor writes them.
     */
    public static final String KEY_VIDEO_URI = "video_id";
    public static final String KEY_VIDEO_NAME = "celb_name";
    public static final String KEY_VIDEO_AVTAR = "avtar";
    public static final String KEY_NUMBER = "celb_number";

    private SharedPreferences sharedPreferences;
    private Context context;


    public SharedPrefer(Context mActivity) {
        this.context = mActivity;
        sharedPreferences = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public void setStringPreference(Context mActivity, String stringvalue, String prefname) {

        // A null value is skipped, leaving any earlier value in place.
        if (stringvalue != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(prefname, stringvalue);
            editor.apply();
        }
    }

    public void setIntegerPreference(Context mActivity, int intvalue, String prefname) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(prefname, intvalue);
        editor.apply();

    }

    public void setBooleanPreference(Context mActivity, final Boolean prefvalue, final String prefkey) {

        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefkey, prefvalue);
        editor.apply();
    }

    public void deleteValues(String key) {
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }


    public Boolean getBooleanPreferenceWithDefaultVal(final String prefkey, final boolean bdefaultvalue) {
        return sharedPreferences.getBoolean(prefkey, bdefaultvalue);
    }

    public String getStringPreference(Context mcontext, String prefname) {
        // A missing key reads as the empty string, just as getIntegerPreference returns 0 for one.
        return sharedPreferences.getString(prefname, "");
    }

    public int getIntegerPreference(final Context mcontext, final String prefname) {
        return sharedPreferences.getInt(prefname, 0);
    }


    public boolean isPrefAdFree() {
        return sharedPreferences.getBoolean(PREF_AD_FREE, false);
    }

    public void setCelebrityList(ArrayList<GirlsList> mGirlsList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json;
        // A null or empty list is stored as the empty string, which getCelebrityList turns into
        // null rather than an empty list.
        if (mGirlsList != null && !mGirlsList.isEmpty()) {
            json = gson.toJson(mGirlsList);
        } else {
            json = "";
        }
        editor.putString(PREF_CELEBRITY_LIST, json);
        editor.apply();
    }

    /* SET Selected Celebrity List*/
    public void setSelectedCelebrityList(GirlsList mGirlsList) {

        ArrayList<GirlsList> girlsLists = getSelectedCelebrityList();
        // Appends without checking for duplicates, so adding the same entry twice stores it twice.
        girlsLists.add(mGirlsList);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(PREF_SELECTED_CELEBRITY_LIST, gson.toJson(girlsLists));
        editor.apply();
    }

    public void removeSelectedCelebrityList(GirlsList mGirlsList) {

        ArrayList<GirlsList> girlsLists = getSelectedCelebrityList();
        // Removes only the first entry whose id matches ignoring case; any later duplicates stay.
        for (int i = 0; i < girlsLists.size(); i++) {
            if (girlsLists.get(i).getId().equalsIgnoreCase(mGirlsList.getId())) {
                girlsLists.remove(i);
                break;
            }
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        editor.putString(PREF_SELECTED_CELEBRITY_LIST, gson.toJson(girlsLists));
        editor.apply();
    }


    public ArrayList<GirlsList> getCelebrityList() {
        String json = sharedPreferences.getString(PREF_CELEBRITY_LIST, "");
        // Gson returns null for the empty string, so with nothing stored, or after an empty list
        // was saved, this returns null.
        return new Gson().fromJson(json, new TypeToken<ArrayList<GirlsList>>() {
        }.getType());
    }


    /**
     * Never returns null: missing data becomes an empty list and unreadable JSON is caught, which
     * the add and remove methods rely on before changing the list.
     */
    public ArrayList<GirlsList> getSelectedCelebrityList() {
        try {
            String json = sharedPreferences.getString(PREF_SELECTED_CELEBRITY_LIST, "");
            ArrayList<GirlsList> girlsLists = new Gson().fromJson(json, new TypeToken<ArrayList<GirlsList>>() {
            }.getType());
            if (girlsLists != null) {
                return girlsLists;
            } else {
                return new ArrayList<GirlsList>();
            }
        } catch (Exception e) {
            return new ArrayList<GirlsList>();
        }
    }


    /**
     * Marks an id by storing true under the id itself as key; isAddCelebrity reads it with a
     * default of false, and only deleteValues with the same id clears it.
     */
    public void addCelebrityId(String id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(id, true);
        editor.apply();
    }

    public boolean isAddCelebrity(String id) {
        return sharedPreferences.getBoolean(id, false);
    }

}
