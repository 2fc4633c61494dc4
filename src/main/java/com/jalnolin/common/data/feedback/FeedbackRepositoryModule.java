/*
 * Binds the local and remote feedback sources as FeedbackDataSource under @Local and @Remote,
 * scoped @PerApp rather than @PerUser as the event sources are. Each method only returns the
 * instance it is given.
 */
package com.jalnolin.common.data.feedback;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.feedback.local.FeedbackLocalDataSource;
import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackRepositoryModule {

    @Provides
    @PerApp
    @Local
    FeedbackDataSource provideFeedbackLocalDataSource(FeedbackLocalDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @PerApp
    @Remote
    FeedbackDataSource provideFeedbackRemoteDataSource(FeedbackRemoteDataSource dataSource) {
        return dataSource;
    }
}
