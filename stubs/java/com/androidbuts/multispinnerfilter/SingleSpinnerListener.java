// Stands in for com.androidbuts.multispinnerfilter (not served by Maven Central): told of the
// choice made in a SingleSpinnerSearch.
package com.androidbuts.multispinnerfilter;

public interface SingleSpinnerListener {

    void onItemsSelected(KeyPairBoolData selectedItem);

    void onClear();
}
