/*
 * Static helpers that start playback on the AudioPlayer singleton from list screens. A screen
 * first records its list and the tapped bean with setPlaylistAndBean. playBean then does one of
 * three things: it resumes the bean already loaded, or builds a new playlist from that record when
 * the tap comes within a second of it, or plays the bean alone. mergeAudioList extends the
 * player's list with newly loaded items only when the player already holds the tail of the shown
 * list.
 */
package cn.torvavel.news.listen;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/******
 * 兼容类
 */
public final class AudioPlayerCompat {
    private static List playlist;
    private static IPlayerBean currentBean;
    /**
     * uptimeMillis of the last setPlaylistAndBean call; it is compared with the time passed to
     * playBean, so that time must come from the same clock.
     */
    private static long lastSetTime;

    public static List getPlaylist() {
        return playlist;
    }

    public static IPlayerBean getCurrentBean() {
        return currentBean;
    }

    public static void init(Context context) {
        AudioPlayer.init(context);
        SideFloatHelper.init(context);
    }

    public static <T extends IPlayerBean> void setPlaylistAndBean(List list, T bean) {
        lastSetTime = SystemClock.uptimeMillis();
        playlist = list;
        currentBean = bean;
        // A missing bean, or one without an audio URL, clears the whole record, so playBean will
        // not build a list from it; the timestamp is still updated.
        if (bean == null || TextUtils.isEmpty(bean.getAudio_url())) {
            playlist = null;
            currentBean = null;
        }
    }

    public static <T extends IPlayerBean> void playBean(T bean, long time) {
        AudioPlayer player = AudioPlayer.getInstance();
        // getBeanAt returns null when the player is missing or not Exo, or the index is -1, so
        // those cases go to the else branch.
        IPlayerBean playerBean = player.getBeanAt(player.getCurrentIndex());
        // 播放器内容与相关Id在则直接恢复播放
        if (playerBean != null && TextUtils.equals(playerBean.getId(), bean.getId())) {
            // resume toggles play/pause on the item already loaded.
            player.resume();
            SideFloatHelper.getSideFloat().refreshState();
        } else {
            List newList = new ArrayList();
            // Example: record [A, B without URL, C], and bean A tapped 300 ms after it was set,
            // gives the list [A, C]; entries before A are left out, and indexOf finds A by equals.
            if (currentBean != null && TextUtils.equals(currentBean.getId(), bean.getId()) && Math.abs(time - lastSetTime) < 1000) {
                newList.add(currentBean);
                if (playlist != null) {
                    int index = playlist.indexOf(currentBean);
                    if (index >= 0) {
                        for (int i = index + 1; i < playlist.size(); i++) {
                            if (playlist.get(i) instanceof IPlayerBean) {
                                IPlayerBean bean2 = (IPlayerBean) playlist.get(i);
                                if (!TextUtils.isEmpty(bean2.getAudio_url())) {
                                    newList.add(bean2);
                                }
                            }
                        }
                    }
                }
            } else {
                // A stale or different record means only the tapped bean is played.
                newList.add(bean);
            }
            playList(newList);
            SideFloatHelper.getSideFloat().refreshState();
        }
    }

    /**
     * Seeks only when the index differs; both branches then start playback and refresh the float.
     */
    public static void playIndex(int index) {
        AudioPlayer player = AudioPlayer.getInstance();
        if (player.getCurrentIndex() != index) {
            player.setCurrentIndex(index);
            player.playAndUpdateFloat();
        } else {
            player.playAndUpdateFloat();
        }
    }

    public static <T extends IPlayerBean> void playList(List<T> list) {
        AudioPlayer player = AudioPlayer.getInstance();
        player.setPlaylist(list);
        player.playAndUpdateFloat();
    }

    /***
     * 合并列表
     * @param list 旧播放列表
     * @param targetList 获取的列表
     */
    public static <T extends IPlayerBean> void mergeAudioList(List list, List<T> targetList) {
        if (list == null || targetList == null)
            return;
        AudioPlayer player = AudioPlayer.getInstance();
        boolean isLast = false;
        T targetBean = null;
         /*
             找到旧列表中最后一个含有音频的条目，
             只有它正是播放列表的最后一个时才追加新列表
         */
        for (int i = list.size() - 1; i >= 0; i--) {
            // Example: a shown list [X, Y with URL, Z without], and a player list ending with that
            // same Y object, leads to appending. If the player list ends elsewhere, is empty, or
            // the player is not Exo, nothing is appended.
            if (list.get(i) instanceof IPlayerBean) {
                IPlayerBean bean = (IPlayerBean) list.get(i);
                if (!TextUtils.isEmpty(bean.getAudio_url())) {
                    targetBean = (T) bean;
                    List<T> playlist = player.getExoPlaylist();
                    if (playlist != null && !playlist.isEmpty()) {
                        int playerIndex = playlist.size() - 1;
                        if (targetBean == playlist.get(playerIndex))
                            isLast = true;
                    }
                    break;
                }
            }
        }
        if (!isLast)
            return;

        List<T> newList = new ArrayList();
        for (int j = 0; j < targetList.size(); j++) {
            if (!TextUtils.isEmpty(targetList.get(j).getAudio_url())) {
                newList.add(targetList.get(j));
            }
        }
        player.appendList(newList);

    }

}
