// Stand-in for the Aria download library: the annotations that mark a listener's task callbacks.
// The app's committed $$DownloadListenerProxy classes are what the stand-in calls.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onPre {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onWait {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskResume {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskRunning {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskStop {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskCancel {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskFail {
    }

    @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface onTaskComplete {
    }
}
