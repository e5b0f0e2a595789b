package com.xbq.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.xbq.xbqcore.base.BaseViewModel;
import com.xbq.xbqcore.net.common.vo.DataResponse;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.utils.CacheUtils;

/**
 * Sign-in stand-in (the base library's account server is not rebuilt): an empty user or password
 * fails; otherwise the user is signed in with nothing bought, and kept for CacheUtils.getLoginData.
 */
public class LoginViewModel extends BaseViewModel {

    public final MutableLiveData<DataResponse<LoginVO>> loginLiveData = new MutableLiveData<>();

    public void login(String app, String user, String password) {
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            loginLiveData.postValue(new DataResponse<>(false));
            return;
        }
        CacheUtils.setLoginData(new LoginVO(user));
        loginLiveData.postValue(new DataResponse<>(true));
    }
}
