// Stands in for com.androidbuts.multispinnerfilter (not served by Maven Central): told of the
// choice made in a MultiSpinnerSearch.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface MultiSpinnerListener {

    /**
     * Receives every item of the spinner, each with its current selected state.
     */
    void onItemsSelected(List<KeyPairBoolData> items);
}
