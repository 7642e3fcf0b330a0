package com.ixlalor.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an API as internal to the library. */
@Retention(RetentionPolicy.CLASS)
public @interface RestrictTo {
}
