// Stand-in for the QQ Music third-party API contract (not served): the song record the service returns as JSON.
package com.tencent.qqmusic.third.api.contract;

public final class Data {
    private Data() {
    }

    public static class Song {
        public String id = "";
        public String mid = "";
        public String title = "";
        public Singer singer;
        public Album album;
        public boolean copyRight = true;

        public boolean hasCopyRight() {
            return copyRight;
        }
    }

    public static class Singer {
        public String name = "";
    }

    public static class Album {
        public String name = "";
    }
}
