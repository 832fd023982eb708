package app.model;

/**
 * A saved video entry, identified by its number. Gson restores it from saved JSON such as
 * [{"number":1}].
 */
public final class VideoItem {

    public final int number;

    public VideoItem(int number) {
        this.number = number;
    }
}
