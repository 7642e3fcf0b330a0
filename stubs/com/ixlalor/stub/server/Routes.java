// Part of the stand-in store server (see StoreServer): every area's routes, one line each.
package com.ixlalor.stub.server;

import java.util.Arrays;
import java.util.List;

final class Routes {
    static final List<StoreRoutes> ALL = Arrays.asList(
            new SplashRoutes(),
            new ConfigRoutes(),
            new MainRoutes(),
            new SupportRoutes(),
            new DiscoverRoutes(),
            new SearchRoutes(),
            new InviteCodeRoutes()
    );

    private Routes() {
    }
}
