package com.xbq.xbqcore.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Stand-in for the base library's view model: true while a progress dialog should show. */
public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Boolean> progressDialogLiveData = new MutableLiveData<>();
}
