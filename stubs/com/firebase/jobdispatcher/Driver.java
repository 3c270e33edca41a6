// Stand-in for firebase-jobdispatcher's Driver (the library is not served here): what runs a scheduled job.
package com.firebase.jobdispatcher;

public interface Driver {
    void schedule(Job job);
}
