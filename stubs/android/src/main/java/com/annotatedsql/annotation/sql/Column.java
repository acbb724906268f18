// Stand-in for the annotatedsql @Column annotation (library not served); no processor runs.
package com.annotatedsql.annotation.sql;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Column {
    Type type();

    enum Type {
        TEXT, INTEGER
    }
}
