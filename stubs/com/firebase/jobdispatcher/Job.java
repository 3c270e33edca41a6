// Stand-in for firebase-jobdispatcher's Job (the library is not served here): a job's service and tag.
package com.firebase.jobdispatcher;

public final class Job {
    private final Class<? extends JobService> service;
    private final String tag;

    private Job(Class<? extends JobService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Nothing is checked here, so a missing service or tag stays null; the library throws.
         */
        public Job build() {
            return new Job(service, tag);
        }
    }
}
