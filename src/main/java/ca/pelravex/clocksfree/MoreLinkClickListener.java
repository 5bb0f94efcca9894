/*
 * Hands a preference click to Preferences.openMoreLink with the stored preferences screen and
 * reports the click as handled.
 */
package ca.pelravex.clocksfree;

import android.preference.Preference;

final class MoreLinkClickListener implements Preference.OnPreferenceClickListener {
	final Preferences preferences;
	MoreLinkClickListener(Preferences preferences) {
		this.preferences = preferences;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		// let the preferences screen handle the click
		Preferences.openMoreLink(preferences);
		// Returning true marks the click as consumed.
		return true;
	}	
}
