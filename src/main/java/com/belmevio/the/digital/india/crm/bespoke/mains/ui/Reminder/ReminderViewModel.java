/*
 * Holds one observable string, set to a fixed text at construction and exposed read-only through
 * getText.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReminderViewModel extends ViewModel {

    private MutableLiveData<String> mText = new MutableLiveData<>();

    public ReminderViewModel() {
        mText.setValue("This is notifications fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
