// Stand-in for the picture selector library (com.app.picture.lib, see PictureSelector): the library's
// own screen, where a selection with an edit interceptor goes (the library's preview offers 编辑 on
// a picked picture and hands the picture to the app's interceptor). The platform picker picks; the
// preview shows the first picked picture with 编辑 and 完成. 编辑 calls the interceptor with the preview
// fragment and REQUEST_EDIT_CROP; the editor's answer (MediaStore.EXTRA_OUTPUT) becomes the item's
// edited copy, as the library keeps it (cut path). 完成 answers with the picked items.
package com.app.picture.lib.basic;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.picture.lib.entity.LocalMedia;
import com.app.picture.lib.interfaces.OnMediaEditInterceptListener;

import java.io.InputStream;
import java.util.ArrayList;

public class PictureSelectorSupporterActivity extends FragmentActivity {
    static final String EXTRA_PICK = "pick";
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final int REQUEST_EDIT_CROP = 696;
    /** the library keeps the selection's listeners in its static config */
    static OnMediaEditInterceptListener editListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PreviewFragment()).commitNow();
        }
    }

    /** the selection ends: the library lets go of its listeners */
    @Override
    public void finish() {
        editListener = null;
        super.finish();
    }

    public static class PreviewFragment extends Fragment {
        private static final int REQUEST_PICK = 1;
        private final ArrayList<LocalMedia> picked = new ArrayList<>();
        private ImageView picture;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(requireActivity().getIntent().getParcelableExtra(EXTRA_PICK), REQUEST_PICK);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout page = new LinearLayout(requireContext());
            page.setOrientation(LinearLayout.VERTICAL);
            picture = new ImageView(requireContext());
            page.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            TextView edit = new TextView(requireContext());
            edit.setText("编辑");
            edit.setOnClickListener(v -> {
                if (!picked.isEmpty() && editListener != null) {
                    editListener.a(this, picked.get(0), REQUEST_EDIT_CROP);
                }
            });
            page.addView(edit);
            TextView done = new TextView(requireContext());
            done.setText("完成");
            done.setOnClickListener(v -> {
                requireActivity().setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_SELECTION, picked));
                requireActivity().finish();
            });
            page.addView(done);
            return page;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PICK) {
                if (resultCode != RESULT_OK) {
                    requireActivity().finish();
                    return;
                }
                picked.addAll(PictureSelector.g(data));
            } else if (requestCode == REQUEST_EDIT_CROP && resultCode == RESULT_OK && !picked.isEmpty()) {
                Uri output = data == null ? null : data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                picked.get(0).setCutPath(output != null ? output.getPath() : null);
            }
            if (!picked.isEmpty()) {
                String path = picked.get(0).g();
                Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                    picture.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (Exception e) {
                    picture.setImageDrawable(null);
                }
            }
        }
    }
}
