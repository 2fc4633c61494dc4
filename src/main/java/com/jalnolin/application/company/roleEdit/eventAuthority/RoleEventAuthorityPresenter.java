/*
 * Supplies the event types from the auth repository as a stream loaded on the io scheduler.
 */
package com.jalnolin.application.company.roleEdit.eventAuthority;

import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.model.AuthPermissionEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The event types that can be pushed to the role.
 */
public class RoleEventAuthorityPresenter {
    private final AuthRepository mAuthRepository;

    @Inject
    RoleEventAuthorityPresenter(@Named("role_id") int roleId, AuthRepository authRepository, EventsRepository eventsRepository,
                                DataDictRepository dataDictRepository) {
        mAuthRepository = authRepository;
    }

    /**
     * Each call returns a new stream. subscribeOn moves the load off the subscriber's thread, and
     * the caller picks the thread for results with observeOn.
     */
    public Observable<List<AuthPermissionEx>> items() {
        return mAuthRepository.pushevtList().subscribeOn(Schedulers.io());
    }
}
