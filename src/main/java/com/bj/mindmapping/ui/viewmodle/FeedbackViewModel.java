package com.bj.mindmapping.ui.viewmodle;

import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;

import java.util.Random;

public class FeedbackViewModel extends BaseViewModel {

    // Shows the progress dialog for a random short delay; nothing is actually sent.
    public void submit(){
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(()->{
            // The delay is 1 to 1500 ms inclusive.
            try {
                Thread.sleep(new Random().nextInt(1500) + 1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Posted even after an interrupt, so the dialog is always dismissed.
            progressDialogLiveData.postValue(false);
        });
    }

}
