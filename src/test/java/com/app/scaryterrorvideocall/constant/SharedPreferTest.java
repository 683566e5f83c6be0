/*
 * Robolectric tests of SharedPrefer's stored values: defaults for unset keys, a null string being
 * ignored, deletion, the ad-free flag, parsing of the selected list with case-insensitive removal,
 * and the celebrity list reading back null when empty.
 */
package com.app.scaryterrorvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.scaryterrorvideocall.model.GirlsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferTest {

    /**
     * Robolectric gives each test a fresh application, so every test begins with no stored
     * preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPrefer sharedPrefer = new SharedPrefer(context);

    @Test
    public void preferencesSetReadAndDelete() {
        assertEquals("", sharedPrefer.getStringPreference(context, "name"));
        sharedPrefer.setStringPreference(context, "Ann", "name");
        // A null value is expected to leave the earlier "Ann" in place rather than clear it.
        sharedPrefer.setStringPreference(context, null, "name");
        assertEquals("Ann", sharedPrefer.getStringPreference(context, "name"));

        // Unset keys read as 0 for integers, as they read "" for strings above.
        assertEquals(0, sharedPrefer.getIntegerPreference(context, "count"));
        sharedPrefer.setIntegerPreference(context, 7, "count");
        assertEquals(7, sharedPrefer.getIntegerPreference(context, "count"));

        // With no stored value, the supplied default (true here) comes back.
        assertTrue(sharedPrefer.getBooleanPreferenceWithDefaultVal("flag", true));
        sharedPrefer.setBooleanPreference(context, false, "flag");
        assertFalse(sharedPrefer.getBooleanPreferenceWithDefaultVal("flag", true));

        // deleteValues takes a raw key, so the string reads back as its "" default again.
        sharedPrefer.deleteValues("name");
        assertEquals("", sharedPrefer.getStringPreference(context, "name"));
    }

    @Test
    public void adFreeOnlyOnceSet() {
        assertFalse(sharedPrefer.isPrefAdFree());
        sharedPrefer.setBooleanPreference(context, true, SharedPrefer.PREF_AD_FREE);
        assertTrue(sharedPrefer.isPrefAdFree());
    }

    @Test
    public void selectedListEmptyWhenNothingOrUnreadableStored() {
        assertTrue(sharedPrefer.getSelectedCelebrityList().isEmpty());
        // Stored text that does not parse must give an empty list, not an exception.
        sharedPrefer.setStringPreference(context, "{not json", "pref_selected_celebrity");
        assertTrue(sharedPrefer.getSelectedCelebrityList().isEmpty());
    }

    @Test
    public void removeSelectedMatchesIdIgnoringCase() {
        sharedPrefer.setSelectedCelebrityList(new GirlsList("ab", "Ann", "1"));
        sharedPrefer.setSelectedCelebrityList(new GirlsList("cd", "Bea", "2"));
        // Upper-case "AB" still removes the entry saved as "ab", while "cd" is kept.
        sharedPrefer.removeSelectedCelebrityList(new GirlsList("AB", "Ann", "1"));

        ArrayList<GirlsList> selected = sharedPrefer.getSelectedCelebrityList();
        assertEquals(1, selected.size());
        assertEquals("cd", selected.get(0).getId());
    }

    @Test
    public void celebrityListKeptAndEmptyReadsBackNull() {
        assertNull(sharedPrefer.getCelebrityList());
        sharedPrefer.setCelebrityList(new ArrayList<>(Arrays.asList(new GirlsList("0", "Ann", "5"))));
        assertEquals("Ann", sharedPrefer.getCelebrityList().get(0).getName());
        // An empty saved list cannot be told apart from none, because both read back as null.
        sharedPrefer.setCelebrityList(new ArrayList<GirlsList>());
        assertNull(sharedPrefer.getCelebrityList());
    }
}
