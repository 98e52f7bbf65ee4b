// Stand-in for the share SDK, which no registry serves: the web page to share. The method names
// are kept exactly as ShareHelper calls them.
package com.umeng.socialize.media;

public class j {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public j(String url) {
        this.url = url;
    }

    /** The title. */
    public void 皃鲽腁瓈鳠虹禝魃暕得圱(String title) {
        this.title = title;
    }

    /** The description. */
    public void 銶魶柷鎖階镔鯐苻鐰(String description) {
        this.description = description;
    }

    /** The thumbnail. */
    public void 銶魶柷鎖階镔鯐苻鐰(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
