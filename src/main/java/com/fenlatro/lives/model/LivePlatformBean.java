/*
 * Wraps a list of platforms. Each PlatformsBean carries a number, a title, a logo path and a
 * checked flag, and the flag is its only field with a setter.
 */
package com.fenlatro.lives.model;

import java.util.List;

/**
 * Live platforms a room can be set to (livevideo/rooms/Add); checked is the screen's own selection.
 */
public class LivePlatformBean {
    public List<PlatformsBean> platforms;

    /**
     * Returns the held list itself, not a copy, so setChecked on its items is seen by every holder
     * of this bean.
     */
    public List<PlatformsBean> getPlatforms() {
        return platforms;
    }

    public static class PlatformsBean {
        public int platform;
        public String title;
        public String logo;
        public boolean checked;

        public int getPlatform() {
            return platform;
        }

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
