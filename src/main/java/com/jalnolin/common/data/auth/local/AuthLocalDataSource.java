package com.jalnolin.common.data.auth.local;

import android.content.Context;

import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.model.RoleBean;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;

public class AuthLocalDataSource implements AuthDataSource {

    @Inject
    public AuthLocalDataSource(Context context, Logger logger) {
    }

    @Override
    public Observable<List<RoleBean>> roleOfUser(int appType, long user, long company) {
        return null;
    }
}
