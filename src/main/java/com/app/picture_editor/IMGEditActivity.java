/*
 * Runs one edit session over the picture named by the IMAGE_URI extra. onCreate decodes it, hands
 * a copy to the IMGView canvas and wires both bars, whose buttons switch the canvas mode or call
 * its undo, text, clip and rotate methods. The option bar and the clip bar are the two children of
 * vsOp, and entering or leaving clip mode swaps between them. Cancel, or a picture that fails to
 * load, finishes with no result set.
 */
package com.app.picture_editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.app.picture_editor.databinding.PeEditActivityBinding;
import com.app.picture_editor.databinding.PeEditClipLayoutBinding;
import com.app.picture_editor.databinding.PeEditOptLayoutBinding;
import com.app.picture_editor.databinding.PeTextDialogBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picture editor (pe_edit_activity), started by {@link Editor}: the picture on the canvas, the
 * bar of modes (pen with its colours, text, mosaic, clip) and, while clipping, the clip bar. 完成
 * writes the edited picture to the address in {@link MediaStore#EXTRA_OUTPUT} and answers with it.
 */
public class IMGEditActivity extends Activity {
    static final String EXTRA_IMAGE_URI = "IMAGE_URI";

    private PeEditActivityBinding binding;
    private PeEditOptLayoutBinding opt;
    private PeEditClipLayoutBinding clip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PeEditActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The bars are bound to vsOp's children by index, child 0 the option bar and child 1 the
        // clip bar; every setDisplayedChild below relies on that order.
        opt = PeEditOptLayoutBinding.bind(binding.vsOp.getChildAt(0));
        clip = PeEditClipLayoutBinding.bind(binding.vsOp.getChildAt(1));

        Uri source = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        Bitmap picture = null;
        // Failures to open or decode, whether IO or runtime, are caught here so that they all
        // reach the null check below.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            // no picture: said below
        }
        // decodeStream gives null for data it cannot decode, so this also covers unreadable
        // content; the activity ends before any listener is set.
        if (picture == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The canvas always gets an ARGB_8888 copy, whatever format was decoded.
        binding.pcCanvas.setImageBitmap(picture.copy(Bitmap.Config.ARGB_8888, false));

        // The radio must have its colour before setCheckColor, which finds the radio by colour.
        // Red is checked before the listener is attached, so this first check does not reach
        // setPenColor; the canvas's pen is red by default anyway.
        opt.crRed.setColor(Color.RED);
        opt.cgColors.setCheckColor(Color.RED);
        // Each change of the checked radio sets the pen colour; text colour is read from the group
        // only at the moment a text is added.
        opt.cgColors.setOnCheckedChangeListener((group, id) -> binding.pcCanvas.setPenColor(opt.cgColors.getCheckColor()));
        opt.layoutOpSub.setVisibility(View.GONE);
        opt.rbDoodle.setOnClickListener(v -> mode(IMGView.Mode.DOODLE, 0));
        opt.rbMosaic.setOnClickListener(v -> mode(IMGView.Mode.MOSAIC, 1));
        opt.btnUndo.setOnClickListener(v -> binding.pcCanvas.undoDoodle());
        opt.btnText.setOnClickListener(v -> showTextDialog());
        opt.btnClip.setOnClickListener(v -> {
            // Clip mode starts from the whole picture and shows the clip bar; the mode radio keeps
            // its state until endClip clears it.
            binding.pcCanvas.setMode(IMGView.Mode.CLIP);
            binding.pcCanvas.resetClip();
            binding.vsOp.setDisplayedChild(1);
        });
        opt.tvCancel.setOnClickListener(v -> finish());
        opt.tvDone.setOnClickListener(v -> save());

        clip.ibClipCancel.setOnClickListener(v -> endClip());
        clip.ibClipDone.setOnClickListener(v -> {
            // clip() cuts with the current rectangle, so it must run before endClip, whose
            // resetClip then spans the whole new picture.
            binding.pcCanvas.clip();
            endClip();
        });
        clip.ibClipRotate.setOnClickListener(v -> binding.pcCanvas.rotate());
        clip.tvClipReset.setOnClickListener(v -> binding.pcCanvas.resetClip());
    }

    /** a mode of the bar: tapped again it is left; its sub-bar (0 colours, 1 mosaic) shows while on */
    private void mode(IMGView.Mode mode, int sub) {
        // The canvas's mode, not the radio state, decides the toggle; e.g. tapping doodle while in
        // mosaic switches straight to doodle and shows sub-panel 0.
        if (binding.pcCanvas.getMode() == mode) {
            binding.pcCanvas.setMode(IMGView.Mode.NONE);
            opt.rgModes.clearCheck();
            opt.layoutOpSub.setVisibility(View.GONE);
        } else {
            binding.pcCanvas.setMode(mode);
            opt.vsOpSub.setDisplayedChild(sub);
            opt.layoutOpSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves clip mode from either clip button: mode NONE, the whole picture as the rectangle, no
     * mode checked, sub-bar hidden and the option bar shown again. After a cancel, this drops any
     * dragged rectangle.
     */
    private void endClip() {
        binding.pcCanvas.setMode(IMGView.Mode.NONE);
        binding.pcCanvas.resetClip();
        opt.rgModes.clearCheck();
        opt.layoutOpSub.setVisibility(View.GONE);
        binding.vsOp.setDisplayedChild(0);
    }

    private void showTextDialog() {
        Dialog dialog = new Dialog(this);
        PeTextDialogBinding text = PeTextDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(text.getRoot());
        text.tvCancel.setOnClickListener(v -> dialog.dismiss());
        text.tvDone.setOnClickListener(v -> {
            // The trimmed text takes the colour checked now; addStickerText ignores an empty
            // string, but the dialog closes all the same.
            binding.pcCanvas.addStickerText(text.etText.getText().toString().trim(), opt.cgColors.getCheckColor());
            dialog.dismiss();
        });
        dialog.show();
    }

    private void save() {
        // A file address is written with a FileOutputStream on its path; any other scheme goes
        // through the ContentResolver.
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap edited = binding.pcCanvas.saveBitmap();
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            // JPEG at quality 90, so any transparency is lost. If the write fails, a toast shows
            // and the editor stays open with no result.
            edited.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // RESULT_OK is set only after a write that completed.
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        finish();
    }
}
