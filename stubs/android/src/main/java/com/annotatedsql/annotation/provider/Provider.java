// Stand-in for the annotatedsql @Provider annotation (library not served); no processor runs.
package com.annotatedsql.annotation.provider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Provider {
    String authority();

    String name();

    String openHelperClass();

    String schemaClass();
}
