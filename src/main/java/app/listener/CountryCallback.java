/*
 * Callback that hands over the selected CountryNumber entry.
 */
package app.listener;

import com.velnoto.android.kjzl.logic.model.data.CountryNumber;

public interface CountryCallback {
    void onCountrySelected(CountryNumber country);
}
