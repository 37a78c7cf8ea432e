package cn.torvavel.news.listen;

/**
 * An item the audio player can play (a news article, a programme, a forum voice post): its id,
 * title, channel, audio address and the route of its detail page.
 */
public interface IPlayerBean {
    String getId();

    /** The address to play, or null when the item has none. */
    String urlByIndex();

    String getChannel_id();

    String getList_title();

    String getRouterUrl();

    String getAudio_url();
}
