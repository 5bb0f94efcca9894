/*
 * Settings screen for the clock wallpaper, binding two list preferences and nine checkboxes to
 * static Settings fields. onPostCreate selects the private preference file, inflates the XML,
 * loads Settings, copies each field into its widget and registers this activity as the change
 * listener. onPreferenceChange then writes the user's choice back into Settings, refreshes the
 * widget and saves. A "more" entry opens an external link.
 */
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
 * Copies each changed preference into its Settings field and then calls Settings.save(); the
 * preference file is chosen before any preference is inflated.
 */
public class Preferences extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    /**
     * Held so onPreferenceChange can tell which widget changed by comparing references; the list
     * values are indexes kept as decimal strings in Settings.
     */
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

    /**
     * Each findPreference key must exist in R.xml.preferences with the cast type; otherwise the
     * cast throws or a null dereference follows.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Name and mode are set before addPreferencesFromResource so the inflated
        // preferences read their stored values from this file.
        getPreferenceManager().setSharedPreferencesName("samsstuffclocksfree");
        getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
        addPreferencesFromResource(R.xml.preferences);

        // Settings.load() is called before any Settings field is read below.
        Settings.load();
        portraitScreenPref = (ListPreference) findPreference("screenPortView");
        // Settings.portraitView must be a decimal index into the list's entries; non-numeric text throws
        // NumberFormatException here.
        portraitScreenPref.setValueIndex(Integer.valueOf(Settings.portraitView));
        // The summary shows the label of the chosen entry, so index 2 shows the third entry's
        // text.
        portraitScreenPref.setSummary(portraitScreenPref.getEntry());
        portraitScreenPref.setOnPreferenceChangeListener(this);

        landscapeScreenPref = (ListPreference) findPreference("screenLandView");
        landscapeScreenPref.setValueIndex(Integer.valueOf(Settings.landscapeView));
        landscapeScreenPref.setSummary(landscapeScreenPref.getEntry());
        landscapeScreenPref.setOnPreferenceChangeListener(this);

        // setChecked does not fire the change listener, so filling each checkbox from Settings
        // triggers no save; the listener is registered only after the value is set.
        boltPref=(CheckBoxPreference) findPreference("ck1bolt");
        boltPref.setChecked(Settings.showBolt);
        boltPref.setOnPreferenceChangeListener(this);
        outerRingPref=(CheckBoxPreference) findPreference("ck1outerring");
        outerRingPref.setChecked(Settings.showOuterRing);
        outerRingPref.setOnPreferenceChangeListener(this);
        showLinePref=(CheckBoxPreference) findPreference("ck1showline");
        showLinePref.setChecked(Settings.showLine);
        showLinePref.setOnPreferenceChangeListener(this);
        swingArmPref=(CheckBoxPreference) findPreference("ck1swingarm");
        swingArmPref.setChecked(Settings.showSwingArm);
        swingArmPref.setOnPreferenceChangeListener(this);
        rotateArcsPref=(CheckBoxPreference) findPreference("ck1rotatearcs");
        rotateArcsPref.setChecked(Settings.rotateArcs);
        rotateArcsPref.setOnPreferenceChangeListener(this);
        showArcsPref=(CheckBoxPreference) findPreference("ck1showarcs");
        showArcsPref.setChecked(Settings.showArcs);
        showArcsPref.setOnPreferenceChangeListener(this);
        showHourPref=(CheckBoxPreference) findPreference("ck1showhr");
        showHourPref.setChecked(Settings.showHourHand);
        showHourPref.setOnPreferenceChangeListener(this);
        showDayPref=(CheckBoxPreference) findPreference("ck1showday");
        showDayPref.setChecked(Settings.showDay);
        showDayPref.setOnPreferenceChangeListener(this);
        showMoonPref=(CheckBoxPreference) findPreference("ck1showmoon");
        showMoonPref.setChecked(Settings.showMoon);
        showMoonPref.setOnPreferenceChangeListener(this);

        // The "more" entry is handled by a click listener built with this activity, not by
        // onPreferenceChange.
        findPreference("more").setOnPreferenceClickListener(new MoreLinkClickListener(this));
    }

    // Opens the "more" link; shows a toast when no activity can handle it
    static void openMoreLink(Preferences preferences) {
        // The URL comes from the url_more string resource, and ACTION_VIEW lets the system choose
        // the app that opens it.
        try {
            preferences.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(preferences.getString(R.string.url_more))));
        } catch (Exception e) {
            // Any failure, such as no app able to open the link, only shows a short toast.
            Toast.makeText(preferences, R.string.settings_toast_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches by identity against the stored fields. Returning true lets Android also persist
     * newValue into the preference file. For example, choosing the second portrait entry gives
     * newValue "1", which is stored in Settings.portraitView; index 1 is then selected, the
     * summary is set to that entry's label, and Settings is saved.
     */
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean handled = false;

        if (preference == portraitScreenPref) {
            Settings.portraitView=newValue.toString();
            // Selecting the index here updates the entry before the summary is read, so the
            // summary shows the new label rather than the old one.
            portraitScreenPref.setValueIndex(Integer.valueOf(Settings.portraitView));
            portraitScreenPref.setSummary(portraitScreenPref.getEntry());
            // Settings.save() runs after the field is updated, so it sees the new value.
            Settings.save();
            handled = true;
        } else if(preference == landscapeScreenPref)
        {
            Settings.landscapeView=newValue.toString();
            // Follows the same steps as the portrait branch, using the landscape list and
            // Settings.landscapeView.
            landscapeScreenPref.setValueIndex(Integer.valueOf(Settings.landscapeView));
            landscapeScreenPref.setSummary(landscapeScreenPref.getEntry());
            Settings.save();
            handled = true;
        }
        else if (preference == boltPref) {
            // CheckBoxPreference reports its new state as a Boolean, so the cast holds; setChecked
            // applies it to the widget before Settings.save() runs.
            Settings.showBolt = (Boolean) newValue;
            boltPref.setChecked(Settings.showBolt);
            Settings.save();
            handled = true;
        } else if (preference == outerRingPref) {
            Settings.showOuterRing = (Boolean) newValue;
            outerRingPref.setChecked(Settings.showOuterRing);
            Settings.save();
            handled = true;
        } else if (preference == showLinePref) {
            Settings.showLine = (Boolean) newValue;
            showLinePref.setChecked(Settings.showLine);
            Settings.save();
            handled = true;
        } else if (preference == swingArmPref) {
            Settings.showSwingArm = (Boolean) newValue;
            swingArmPref.setChecked(Settings.showSwingArm);
            Settings.save();
            handled = true;
        } else if (preference == rotateArcsPref) {
            Settings.rotateArcs = (Boolean) newValue;
            rotateArcsPref.setChecked(Settings.rotateArcs);
            Settings.save();
            handled = true;
        } else if (preference == showArcsPref) {
            Settings.showArcs = (Boolean) newValue;
            showArcsPref.setChecked(Settings.showArcs);
            Settings.save();
            handled = true;
        } else if (preference == showHourPref) {
            Settings.showHourHand = (Boolean) newValue;
            showHourPref.setChecked(Settings.showHourHand);
            Settings.save();
            handled = true;
        } else if (preference == showDayPref) {
            Settings.showDay = (Boolean) newValue;
            showDayPref.setChecked(Settings.showDay);
            Settings.save();
            handled = true;
        } else if (preference == showMoonPref) {
            Settings.showMoon = (Boolean) newValue;
            showMoonPref.setChecked(Settings.showMoon);
            Settings.save();
            handled = true;
        }

        // handled stays false only when the preference is none of the eleven stored fields;
        // Android then keeps the old value.
        return handled;
    }
}
