/*
 * Binds the database source under @Local and the server source under @Remote, both as
 * EventsDataSource, with one instance of each per user scope. Each method only returns the
 * instance it is given, and EventsRepository receives the two through the matching qualifiers.
 */
package com.jalnolin.common.data.event;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.event.local.EventsLocalDataSource;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class EventsRepositoryModule {

    @Provides
    @PerUser
    @Local
    EventsDataSource provideEventsLocalDataSource(EventsLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerUser
    @Remote
    EventsDataSource provideEventsRemoteDataSource(EventsRemoteDataSource dataSource) {
        return dataSource;
    }
}
