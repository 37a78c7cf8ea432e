/*
 * Declares what a media controller offers: showing it, with or without a timeout, hiding it,
 * anchoring it to a view, enabling it and binding a player.
 */
package com.ixretro.zswl.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    void show(int timeout);

    void showOnce(View view);
}
