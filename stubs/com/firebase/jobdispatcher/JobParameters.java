// Stand-in for firebase-jobdispatcher's JobParameters (the library is not served here): the running job's tag.
package com.firebase.jobdispatcher;

public final class JobParameters {
    private final String tag;

    public JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
