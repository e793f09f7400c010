// Stand-in for Umeng U-Share (not served): a web page to share (address, title, description, thumbnail).
package com.umeng.socialize.media;

/**
 * Shared as plain text of the title, description and address, not as U-Share's web card, and the
 * thumbnail goes unused.
 */
public class UMWeb extends BaseMediaObject {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toShareText() {
        StringBuilder sb = new StringBuilder();
        if (title != null && !title.isEmpty()) sb.append(title).append('\n');
        if (description != null && !description.isEmpty()) sb.append(description).append('\n');
        if (url != null) sb.append(url);
        return sb.toString().trim();
    }
}
