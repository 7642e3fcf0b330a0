package com.heytap.store.platform.htrouter.facade.annotations

/** Names the router path that a service implementation is reached by. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Route(val path: String)
