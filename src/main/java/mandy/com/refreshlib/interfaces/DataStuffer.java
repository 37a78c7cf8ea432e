package mandy.com.refreshlib.interfaces;

/** The owner of the list's data: refresh() when the header starts refreshing, load() when the footer starts loading. */
public interface DataStuffer {
    void refresh();

    void load();
}
