/*
 * Holds an array of CountryNumber entries; the getter and setter hand out and store the same
 * array, so changes made through either side are shared.
 */
package com.velnoto.android.kjzl.logic.model.cache;

import com.velnoto.android.kjzl.logic.model.data.CountryNumber;

public class CacheCountryNumber {

    private CountryNumber[] countryNumbers;

    public CountryNumber[] getCountryNumbers() {
        return countryNumbers;
    }

    public void setCountryNumbers(CountryNumber[] countryNumbers) {
        this.countryNumbers = countryNumbers;
    }
}
