// Part of the stand-in store server (see StoreServer): one area's endpoints.
package com.ixlalor.stub.server;

public interface StoreRoutes {
    void addTo(StoreServer.Router router);
}
