package ca.pelravex.clocksfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

/**
 * Copies each changed preference into its Settings field and then calls Settings.b(); the
 * preference file is chosen before any preference is inflated.
 */
public class Preferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    private ListPreference portraitScreenPref;
    private ListPreference landscapeScreenPref;
    private CheckBoxPreference boltPref;
    private CheckBoxPreference outerRingPref;
    private CheckBoxPreference showLinePref;
    private CheckBoxPreference swingArmPref;
    private CheckBoxPreference rotateArcsPref;
    private CheckBoxPreference showArcsPref;
    private CheckBoxPreference showHourPref;
    private CheckBoxPreference showDayPref;
    private CheckBoxPreference showMoonPref;

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Name and mode (0 is private) are set before addPreferencesFromResource so the inflated
        // preferences read their stored values from this file.
        getPreferenceManager().setSharedPreferencesName("samsstuffclocksfree");
        getPreferenceManager().setSharedPreferencesMode(0);
        addPreferencesFromResource(R.xml.preferences);

        // Settings.a() is called before any Settings field is read below.
        Settings.a();
        portraitScreenPref = (ListPreference) findPreference("screenPortView");
        // Settings.k must be a decimal index into the list's entries; non-numeric text throws
        // NumberFormatException here.
        portraitScreenPref.setValueIndex(Integer.valueOf(Settings.k));
        portraitScreenPref.setSummary(portraitScreenPref.getEntry());
        portraitScreenPref.setOnPreferenceChangeListener(this);

        landscapeScreenPref = (ListPreference) findPreference("screenLandView");
        landscapeScreenPref.setValueIndex(Integer.valueOf(Settings.l));
        landscapeScreenPref.setSummary(landscapeScreenPref.getEntry());
        landscapeScreenPref.setOnPreferenceChangeListener(this);

        boltPref=(CheckBoxPreference) findPreference("ck1bolt");
        boltPref.setChecked(Settings.b);
        boltPref.setOnPreferenceChangeListener(this);
        outerRingPref=(CheckBoxPreference) findPreference("ck1outerring");
        outerRingPref.setChecked(Settings.c);
        outerRingPref.setOnPreferenceChangeListener(this);
        showLinePref=(CheckBoxPreference) findPreference("ck1showline");
        showLinePref.setChecked(Settings.d);
        showLinePref.setOnPreferenceChangeListener(this);
        swingArmPref=(CheckBoxPreference) findPreference("ck1swingarm");
        swingArmPref.setChecked(Settings.e);
        swingArmPref.setOnPreferenceChangeListener(this);
        rotateArcsPref=(CheckBoxPreference) findPreference("ck1rotatearcs");
        rotateArcsPref.setChecked(Settings.f);
        rotateArcsPref.setOnPreferenceChangeListener(this);
        showArcsPref=(CheckBoxPreference) findPreference("ck1showarcs");
        showArcsPref.setChecked(Settings.g);
        showArcsPref.setOnPreferenceChangeListener(this);
        showHourPref=(CheckBoxPreference) findPreference("ck1showhr");
        showHourPref.setChecked(Settings.h);
        showHourPref.setOnPreferenceChangeListener(this);
        showDayPref=(CheckBoxPreference) findPreference("ck1showday");
        showDayPref.setChecked(Settings.i);
        showDayPref.setOnPreferenceChangeListener(this);
        showMoonPref=(CheckBoxPreference) findPreference("ck1showmoon");
        showMoonPref.setChecked(Settings.j);
        showMoonPref.setOnPreferenceChangeListener(this);

        Preference myPref = (Preference) findPreference("more");
        myPref.setOnPreferenceClickListener(new MoreLinkClickListener(this));
    }

    // Opens the "more" link; shows a toast when no activity can handle it
    static void openMoreLink(Preferences preferences) {
        try {
            preferences.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse((String) preferences.getText(R.string.url_more))));
        } catch (Exception e) {
            // Any failure, such as no app able to open the link, only shows a short toast
            // (duration 0).
            Toast.makeText(preferences, R.string.settings_toast_unavailable, 0).show();
        }
    }

    /**
     * Returning true lets the framework store the new value; false is returned only for a
     * preference not matched below.
     */
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean handled = false;

        if (preference == portraitScreenPref) {
            // The chosen entry value is reused as a position, so entry values must equal their
            // indexes ("0", "1", ...).
            Settings.k=newValue.toString();
            portraitScreenPref.setValueIndex(Integer.valueOf(Settings.k));
            portraitScreenPref.setSummary(portraitScreenPref.getEntry());
            // Settings.b() runs after the field is updated, so it sees the new value.
            Settings.b();
            handled = true;
        } else if(preference == landscapeScreenPref)
        {
            Settings.l=newValue.toString();
            landscapeScreenPref.setValueIndex(Integer.valueOf(Settings.l));
            landscapeScreenPref.setSummary(landscapeScreenPref.getEntry());
            Settings.b();
            handled = true;
        }
        else if (preference == boltPref) {
            // Checkbox values arrive as Boolean; the cast throws for any other type.
            Settings.b = (Boolean) newValue;
            boltPref.setChecked(Settings.b);
            Settings.b();
            handled = true;
        } else if (preference == outerRingPref) {
            Settings.c = (Boolean) newValue;
            outerRingPref.setChecked(Settings.c);
            Settings.b();
            handled = true;
        } else if (preference == showLinePref) {
            Settings.d = (Boolean) newValue;
            showLinePref.setChecked(Settings.d);
            Settings.b();
            handled = true;
        } else if (preference == swingArmPref) {
            Settings.e = (Boolean) newValue;
            swingArmPref.setChecked(Settings.e);
            Settings.b();
            handled = true;
        } else if (preference == rotateArcsPref) {
            Settings.f = (Boolean) newValue;
            rotateArcsPref.setChecked(Settings.f);
            Settings.b();
            handled = true;
        } else if (preference == showArcsPref) {
            Settings.g = (Boolean) newValue;
            showArcsPref.setChecked(Settings.g);
            Settings.b();
            handled = true;
        } else if (preference == showHourPref) {
            Settings.h = (Boolean) newValue;
            showHourPref.setChecked(Settings.h);
            Settings.b();
            handled = true;
        } else if (preference == showDayPref) {
            Settings.i = (Boolean) newValue;
            showDayPref.setChecked(Settings.i);
            Settings.b();
            handled = true;
        } else if (preference == showMoonPref) {
            Settings.j = (Boolean) newValue;
            showMoonPref.setChecked(Settings.j);
            Settings.b();
            handled = true;
        }

        return handled;
    }
}
