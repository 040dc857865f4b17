package com.zaltabex.libbasecoreui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel whose calls tell their screen what to show: a loading text while a call runs, and
 * messages for the user (outcomes, the service's refusals). Set on the main thread.
 */
public class BaseViewModel extends ViewModel {
    /** The loading dialog's text while a call runs; null once none runs. */
    public final MutableLiveData<String> loadingText = new MutableLiveData<>();
    /** A message for the user, shown as a toast. */
    public final MutableLiveData<String> message = new MutableLiveData<>();
}
