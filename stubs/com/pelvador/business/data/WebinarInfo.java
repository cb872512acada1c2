// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: the information about one webinar (live room).
package com.pelvador.business.data;

public class WebinarInfo {
    public String webinar_id;
    public String switch_id;
    public int is_new_version;
    private WebinarInfoData webinarInfoData;

    public WebinarInfoData getWebinarInfoData() {
        return webinarInfoData;
    }

    /** Details of a new-version webinar. */
    public static class WebinarInfoData {
        public Object interact;
    }
}
