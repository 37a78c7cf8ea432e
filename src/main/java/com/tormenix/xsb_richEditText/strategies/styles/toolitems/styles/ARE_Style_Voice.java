/*
 * Records voice notes and inserts them as image spans. Tapping the toolbar icon checks record and
 * storage permissions and toggles a voice panel that the toolbar holds. The panel's button records
 * while pressed and arms cancel when the finger moves over the cancel icon. On release it stops
 * the recorder view, passing that cancel flag. The recorder's callbacks either reset the panel or
 * render a duration badge twice, plain and selected, and replace the selection with an
 * AreVoiceImageSpan on its own centred line. The context must be an Activity for the permission
 * request.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormenix.xsb_permissions.PermissionsUtils;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditTex.databinding.AreLayoutSpanVoiceBinding;
import com.tormenix.xsb_richEditTex.databinding.AreLayoutVoiceContentBinding;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.spans.AreVoiceImageSpan;
import com.tormenix.xsb_richEditText.strategies.styles.ARE_ABS_FreeStyle;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.strategies.styles.toolitems.ARE_ToolItem_Voice;
import com.pribevan.utils.DensityUtil;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.NormalUtils;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import kotlin.Unit;

public class ARE_Style_Voice extends ARE_ABS_FreeStyle {

    public static final String TAG = "ARE_Style_Emoji";
    /**
     * The same three permissions that showVoicePanel requests; onPermissionResult rechecks each of
     * them.
     */
    String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private ImageView imageView;

    View rootView;
    AreLayoutVoiceContentBinding binding;
    ARE_ToolbarDefault toolbar;
    ARE_ToolItem_Voice toolItem;

    /**
     * The toolbar receives the icon here and the panel view in setupContent, both before the tap
     * listener is bound.
     */
    public ARE_Style_Voice(ARE_ToolItem_Voice toolItem, AREditText editText, ImageView imageView, ARE_ToolbarDefault toolbar) {
        super(editText.getContext());
        this.toolItem = toolItem;
        this.editText = editText;
        this.toolbar = toolbar;
        this.imageView = imageView;
        toolbar.setVoiceImageView(imageView);
        setupContent();
        setListenerForImageView(this.imageView);
    }

    public static final int VOICE_REQUEST_CODE = 1113;

    /**
     * At the start of the text no leading newline is added. The sequence is zero-width space,
     * newline, zero-width space, with the span and centring on index 0 and inclusive normal
     * alignment on index 2. Elsewhere a newline first pushes the badge onto its own line, shifting
     * these to indexes 1 and 3; at selection 5, for example, the badge lands at document index 6.
     */
    private void insertVoiceSpan(AreVoiceImageSpan span) {
        Editable ea = editText.getEditableText();
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();

        AlignmentSpan.Standard alignCenter = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        AlignmentSpan.Standard alignLeft = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (selectionStart == 0) {
            ssb.append("\u200b");
            ssb.append('\n');
            ssb.append("\u200b");
            ssb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(alignCenter, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(alignLeft, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ea.replace(selectionStart, selectionEnd, ssb);
        } else {
            ssb.append('\n');
            ssb.append("\u200b");
            ssb.append('\n');
            ssb.append("\u200b");
            ssb.setSpan(span, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(alignCenter, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(alignLeft, 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ea.replace(selectionStart, selectionEnd, ssb);
        }


    }

    /**
     * Success callback from the recorder view: resets the panel, renders the badges for the
     * reported duration and inserts them with the file path. It returns Unit because it is passed
     * as a Kotlin function. The Integer duration is unboxed to long on its way to insertVoice, so
     * it must not be null.
     */
    private Unit onVoiceRecorded(String label, String path, Integer duration) {
        resetVoiceState();
        Pair<Bitmap, Bitmap> bitmaps = createVoiceBitmaps(duration, context);
        insertVoice(bitmaps, path, duration);
        return Unit.INSTANCE;
    }

    private void setupContent() {
        binding = AreLayoutVoiceContentBinding.inflate(LayoutInflater.from(context));
        rootView = binding.getRoot();
        toolbar.setVoicePanel((ConstraintLayout) rootView);
        setTouchListener();
        binding.vVcv.setShortToastMsg("语音不足1s，添加失败");
        binding.vVcv.setCanDirectUpload(false);
        // The first callback gets a no-op; the second and third are the recorded and cancelled
        // handlers.
        binding.vVcv.setListener(() -> noOp(), this::onVoiceRecorded, this::onVoiceCancelled);
    }

    /**
     * Inflates the voice layout without a parent, writes the duration as 7s" for 7, measures it
     * once and draws it into an ARGB_8888 bitmap. It then marks the icon and wave selected and
     * draws again at the same measured size. layout must run before each draw because no window
     * ever lays out the detached view. The method is static, so any caller with a context can
     * render badges.
     */
    @NonNull
    public static Pair<Bitmap, Bitmap> createVoiceBitmaps(Integer duration, Context context) {
        // 创建普通voice
        AreLayoutSpanVoiceBinding normalBinding = AreLayoutSpanVoiceBinding.inflate(LayoutInflater.from(context));
        View voiceView = normalBinding.getRoot();

        TextView textView = voiceView.findViewById(R.id.tvDuration);
        textView.setText(String.format("%ds\"", duration));
        measureView(voiceView);

        Bitmap normalBitmap = Bitmap.createBitmap(voiceView.getMeasuredWidth(), voiceView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas normalCanvas = new Canvas(normalBitmap);
        voiceView.layout(0, 0, voiceView.getMeasuredWidth(), voiceView.getMeasuredHeight());
        voiceView.draw(normalCanvas);
        voiceView.requestLayout();

        // 创建选中的voice
        voiceView.findViewById(R.id.ivVoiceIcon).setSelected(true);
        voiceView.findViewById(R.id.ivVoiceWave).setSelected(true);
        Bitmap selectedBitmap = Bitmap.createBitmap(voiceView.getMeasuredWidth(), voiceView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas selectedCanvas = new Canvas(selectedBitmap);
        voiceView.layout(0, 0, voiceView.getMeasuredWidth(), voiceView.getMeasuredHeight());
        voiceView.draw(selectedCanvas);
        voiceView.requestLayout();

        return new Pair<>(normalBitmap, selectedBitmap);
    }

    private void onVoiceIconClick(View v) {
        showVoicePanel();
    }

    /**
     * Utils.requestActivityPermissions returns whether all three permissions are held. When it
     * returns false, the panel can open only later, through onPermissionResult with
     * VOICE_REQUEST_CODE, which the host must forward.
     */
    private void showVoicePanel() {
        LogUtils.logCallback("---showVoicePanel->");
        String explain = XSBCoreApplication.getInstance().getString(R.string.permissions_audio_explain);
        boolean allGranted = Utils.requestActivityPermissions((Activity) context, explain, VOICE_REQUEST_CODE
                , Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (allGranted) {
            toolbar.toggleVoicePanel();
        }
    }

    @NonNull
    private static Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * Runs whenever a recording ends, from both recorder callbacks and on finger release. It hides
     * the recorder view while keeping its space (INVISIBLE), unselects the button, restores the
     * prompt and clears the cancel state.
     */
    private void resetVoiceState() {
        Utils.setVisibilityIfChanged(binding.vVcv, View.INVISIBLE);
        binding.flStart.setSelected(false);
        binding.tvVoiceTitle.setText("按住说话");
        binding.tvVoiceTitle.setTextColor(context.getResources().getColor(R.color._9CA1A7));
        Utils.setVisibilityIfChanged(binding.imgCancelSend, View.GONE);
        setCancelState(false);

    }

    private Unit onVoiceCancelled(String localPath, String message, Integer duration) {
        resetVoiceState();
        return Unit.INSTANCE;
    }

    @Override
    public void applyStyle(Editable s, int start, int end) {
    }

    @Override
    public void setListenerForImageView(ImageView imageView) {
        imageView.setOnClickListener(this::onVoiceIconClick);
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Does nothing unless both bitmaps are present. The pair's first bitmap is the normal badge
     * and its second is the selected badge, as createVoiceBitmaps produces them.
     */
    public void insertVoice(Pair<Bitmap, Bitmap> bitmaps, String path, long duration) {
        if (bitmaps == null || bitmaps.first == null || bitmaps.second == null) {
            return;
        } else {
            AreVoiceImageSpan span = new AreVoiceImageSpan(context, getEditText(), bitmaps, path, duration);
            insertVoiceSpan(span);
        }
    }


    /**
     * Finger position at press, stored on each ACTION_DOWN.
     */
    float touchX;
    float touchY;

    @Override
    public void setChecked(boolean checked) {

    }


    /**
     * Beyond requiring at least one result, it ignores grantResults and queries the current status
     * of every permission in the array. The panel therefore toggles only when all three are held.
     */
    public void onPermissionResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == VOICE_REQUEST_CODE && grantResults.length > 0) {
            boolean allGranted = true;
            for (String p : this.permissions) {
                if (PermissionsUtils.getPermissionStatus(context, p) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                toolbar.toggleVoicePanel();
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListener() {
        binding.flStart.setOnTouchListener(this::onTouchVoiceButton);
    }

    /**
     * Returns true for every event, so the button keeps receiving the whole gesture, including
     * MOVE and UP.
     */
    private boolean onTouchVoiceButton(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Utils.setVisibilityIfChanged(binding.vVcv, View.VISIBLE);
                binding.vVcv.start();
                view.setSelected(true);
                touchX = event.getX();
                touchY = event.getY();
                setCancelState(false);
                Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE);
                binding.tvVoiceTitle.setText("松开结束并发送");
                binding.tvVoiceTitle.setTextColor(context.getResources().getColor(R.color._9CA1A7));
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving onto the cancel icon arms cancel and moving off disarms it; the state
                // lives only in imgCancelSend's selected flag.
                if (isTouchInCancelArea(event)) {
                    setCancelState(true);
                    Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE);
                    binding.tvVoiceTitle.setText("松手取消发送");
                    binding.tvVoiceTitle.setTextColor(context.getResources().getColor(R.color.open_and_send_color));
                } else {
                    setCancelState(false);
                    Utils.setVisibilityIfChanged(binding.imgCancelSend, View.VISIBLE);
                    binding.tvVoiceTitle.setTextColor(context.getResources().getColor(R.color._9CA1A7));
                    binding.tvVoiceTitle.setText("松开结束并发送");
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // stop reads the cancel flag before resetVoiceState clears it; calling
                // resetVoiceState first would always pass false.
                binding.vVcv.stop(binding.imgCancelSend.isSelected());
                resetVoiceState();
                break;
        }
        return true;
    }

    boolean isTouchInCancelArea(MotionEvent event) {
        return NormalUtils.Companion.isTouchPointInView(binding.imgCancelSend,  event);
    }

    /**
     * imgCancelSend's selected flag is the cancel state that release passes to stop; the icons and
     * button background swap to match.
     */
    public void setCancelState(boolean cancel) {
        binding.imgCancelSend.setSelected(cancel);
        binding.imgCancelSend.setImageResource(cancel ? R.mipmap.news_voice_send_cancel_normal_select : R.mipmap.news_voice_send_cancel_normal);
        binding.imgStart.setImageResource(cancel ? R.drawable.news_detail_live_voice_start_btn_black : R.drawable.news_detail_live_voice_start_btn_white);
        binding.flStart.setBackgroundResource(cancel ? R.drawable.news_detail_live_voice_start_btn_bg_cancel : R.drawable.news_detail_live_voice_start_btn_bg);
    }


    /**
     * Without layout params, as after inflating with no parent, width falls back to screen width
     * minus 30 dp, with WRAP_CONTENT height. getChildMeasureSpec with a 0 parent spec turns a
     * positive width into an EXACTLY spec; for example, 1080 px minus 90 px at density 3 gives 990
     * px. A positive height is exact; otherwise height is UNSPECIFIED and the content decides it.
     */
    private static void measureView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(view.getContext()) - DensityUtil.dip2px(view.getContext(), 30.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int wSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int hSpec;
        if (params.height > 0) {
            hSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(wSpec, hSpec);
    }


}
