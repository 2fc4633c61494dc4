/*
 * Dagger module supplying two GraphDataSource bindings that the @Local and @Remote qualifiers tell
 * apart, both in @PerApp scope. The local one is built here with new, and the remote one is passed
 * through from its own injection.
 */
package com.jalnolin.common.data.graph;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.graph.local.GraphLocalDataSource;
import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class GraphRepositoryModule {

    @Provides
    @PerApp
    @Local
    GraphDataSource provideGraphLocalDataSource() {
        return new GraphLocalDataSource();
    }

    @Provides
    @PerApp
    @Remote
    GraphDataSource provideGraphRemoteDataSource(GraphRemoteDataSource dataSource) {
        return dataSource;
    }
}
