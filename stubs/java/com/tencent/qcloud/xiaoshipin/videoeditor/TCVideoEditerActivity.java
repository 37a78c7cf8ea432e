// Stand-in for the Tencent short-video kit's editor screen (com.tencent.qcloud.xiaoshipin, the UGC kit's
// source, not served by any registry and not in the tree): it opens the video it is given (extra "path")
// in the kit's shared editor (TCVideoEditerWrapper); its 配乐 opens the app's music library (its search
// screen, which answers code 1 with bgm_path and bgm_name) and hands the chosen track to the editor
// (setBGM); its 下一步 generates the video with that music (a video without music goes on as it is)
// and answers its caller with RESULT_OK: path, time (ms), width, height. Plain views, no preview.
package com.tencent.qcloud.xiaoshipin.videoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.xiaoshipin.videoeditor.utils.TCEditerUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

public class TCVideoEditerActivity extends Activity {
    /** The app's music library, where the kit's 配乐 goes. */
    private static final String MUSIC_SCREEN = "com.melnefen.torvitix.djh.activity.music.LiteSearchMusicMainActivity";
    private static final int REQUEST_BGM = 1;

    private TXVideoEditer editer;
    private TXVideoEditConstants.TXVideoInfo info;
    private String path;
    private String bgm;
    private TextView music;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        editer = new TXVideoEditer(this);
        editer.setVideoPath(path);
        info = TXVideoInfoReader.getInstance(this).getVideoFileInfo(path);
        TCVideoEditerWrapper.getInstance().setEditer(editer);
        TCVideoEditerWrapper.getInstance().setTXVideoInfo(info);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText("编辑视频：" + (path == null ? "" : new File(path).getName()));
        root.addView(title);
        music = new TextView(this);
        music.setTextSize(16);
        music.setText("背景音乐：无");
        root.addView(music);
        Button pick = new Button(this);
        pick.setText("配乐");
        pick.setOnClickListener(v -> startActivityForResult(new Intent().setClassName(this, MUSIC_SCREEN), REQUEST_BGM));
        root.addView(pick, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        next = new Button(this);
        next.setText("下一步");
        next.setOnClickListener(v -> generate());
        root.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BGM && resultCode == 1 && data != null && data.getStringExtra("bgm_path") != null) {
            bgm = data.getStringExtra("bgm_path");
            editer.setBGM(bgm);
            music.setText("背景音乐：" + data.getStringExtra("bgm_name"));
        }
    }

    private void generate() {
        if (bgm == null) {
            done(path);
            return;
        }
        next.setEnabled(false);
        String output = TCEditerUtil.generateVideoPath();
        editer.setVideoGenerateListener(new TXVideoEditer.TXVideoGenerateListener() {
            @Override
            public void onGenerateProgress(float progress) {
                next.setText("生成中 " + (int) (progress * 100) + "%");
            }

            @Override
            public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result) {
                if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) {
                    done(output);
                } else {
                    next.setEnabled(true);
                    next.setText("下一步");
                    Toast.makeText(TCVideoEditerActivity.this, "生成失败：" + result.descMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        editer.generateVideo(3, output);
    }

    private void done(String video) {
        Intent data = new Intent();
        data.putExtra("path", video);
        data.putExtra("time", info == null ? 0L : (long) info.duration);
        data.putExtra("width", info == null ? 0 : info.width);
        data.putExtra("height", info == null ? 0 : info.height);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        editer.setVideoGenerateListener(null);
        super.onDestroy();
    }
}
