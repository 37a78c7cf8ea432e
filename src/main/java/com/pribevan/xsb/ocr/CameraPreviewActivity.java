/*
 * Shows a live camera preview with a scanning overlay, sends bitmaps for text recognition, and
 * shows a dialog with the server's answer. onResume builds a fresh CameraManager and hands it to
 * the overlay. It then opens the camera at once if the surface already exists, or waits for the
 * surface callback to report creation; onPause stops the handler and closes the driver. Bitmaps
 * passed to rotateMyBitmap are rotated, compressed and Base64-encoded for the presenter, together
 * with api_url and api_params, which initView may take from intent extras. A failure, an empty
 * answer or the dialog's continue button each post message 1006 to the handler three seconds
 * later.
 */
package com.pribevan.xsb.ocr;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevan.mvp.BaseActivity;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.RoundTextView;
import com.pribevan.xsb.ocr.camera.AnimeViewCallback;
import com.pribevan.xsb.ocr.camera.CameraManager;
import com.pribevan.xsb.ocr.camera.FlowLineView;
import com.pribevan.xsb.ocr.camera.open.CaptureActivityHandler;
import com.pribevan.xsb.ocr.mvp.CameraPresenter;
import com.pribevan.xsb.ocr.mvp.OcrResponse;
import com.pribevan.xsb_core_net.annotation.MvpNetResult;
import com.selrovel.core.common.glide.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CameraPreviewActivity extends BaseActivity<CameraPresenter> {
    /**
     * Created anew in each onResume and shared with the overlay and the handler; onPause
     * dereferences it, so it relies on onResume having run first.
     */
    public CameraManager cameraManager;
    /**
     * Counts "continue" presses across dialogs; once it equals 5, the dialog button closes the
     * screen whatever its action.
     */
    private int count;
    /**
     * Non-null only while a result dialog exists; showOcrDialog builds nothing while it is set, so
     * at most one dialog shows at a time.
     */
    private AlertDialog dialogProtocol;
    /**
     * Created by initCamera after the driver opens and set to null in onPause, which is why most
     * posts check it for null first.
     */
    private CaptureActivityHandler handler;
    /**
     * Tells onResume whether the preview surface survived, so it can open the camera directly
     * instead of waiting for surfaceCreated.
     */
    private boolean hasSurface;
    @BindView(4405)
    Button mButton;
    @BindView(4393)
    FlowLineView mFlowLineView;
    @BindView(4873)
    SurfaceView mSurfaceView;
    private AnimeViewCallback viewCallback;
    private final String TAG = getClass().getSimpleName();
    /**
     * Defaults; initView replaces either one when the launching intent carries the matching extra
     * key.
     */
    private String api_url = "https://test-html5.example/app/?m=api&subm=zscollect&action=clienttake&pid=VGVfV4J924JLdndNXlULdl3Odo==";
    private String api_params = "androidtest";
    /**
     * Starts at 1, so the first bitmap given to rotateMyBitmap is not uploaded; it then becomes 2
     * and is never reset, so each later call uploads.
     */
    private int index = 1;
    /**
     * Set in onPause so the next onResume puts the overlay back into its paused state.
     */
    private boolean isPause = false;
    //surface状态监听callback
    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int widht, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // A null holder is only logged here; initCamera then throws IllegalStateException for
            // it.
            if (holder == null) {
                Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
            }
            // Opens the camera only on the first creation while the flag is clear;
            // surfaceDestroyed clears it again.
            if (!hasSurface) {
                hasSurface = true;
                initCamera(holder);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            hasSurface = false;
        }
    };

    /**
     * Forwards to the overlay that onResume stores in viewCallback, and does nothing before the
     * first onResume.
     */
    public void drawViewfinder() {
        if (viewCallback != null) {
            viewCallback.drawViewfinder();
        }
    }

    /**
     * Failure result for request code 1: retries by posting message 1006 three seconds later,
     * unless onPause has already cleared the handler.
     */
    @MvpNetResult(isSuccess = false, netRequestCode = 1)
    protected void getOcrResultFail(String msg, int code) {
        if (handler != null)
            handler.sendEmptyMessageDelayed(1006, 3000L);
        LogUtils.logCallback("--------getOcrResultFail------->" + msg);
    }

    @MvpNetResult(netRequestCode = 1)
    protected void getOcrResultSuccess(OcrResponse response) {
        showOcrDialog(response);
        LogUtils.logCallback("------getOcrResultSuccess--------->" + response.middle_content);
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK, so both the back key and the dialog's close action report OK
        // to the caller.
        setResult(-1);
        super.onBackPressed();
    }

    @OnClick({4405})
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.cameraclose_btn)
            onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        if (!hasSurface) {
            if (mSurfaceView != null)
                // 移除回调函数
                mSurfaceView.getHolder().removeCallback(mSurfaceCallback);
            else
                // 抛出空异常，禁止SurfaceView为空
                throw new RuntimeException("SurfaceView can not be null");
        }
        mFlowLineView.Pause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes a new manager because onPause closed the driver of the old one.
        cameraManager = new CameraManager(this.getApplication());
        if ((this.viewCallback = mFlowLineView) != null)
            mFlowLineView.setCameraManager(cameraManager);
        // Cleared so initCamera creates a new handler bound to the new manager.
        handler = null;
        mFlowLineView.setCameraManager(cameraManager);
        if (isPause) {
            mFlowLineView.Pause();
        }
        if (mSurfaceView != null) {
            SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
            // -2 is PixelFormat.TRANSPARENT.
            surfaceHolder.setFormat(-2);
            // A surface that survived the pause can be used at once; otherwise opening waits for
            // surfaceCreated.
            if (hasSurface)
                initCamera(surfaceHolder);
            else
                surfaceHolder.addCallback(mSurfaceCallback);
        } else
            // 抛出空异常，禁止SurfaceView为空
            throw new RuntimeException("SurfaceView can not be null");
    }

    @Override
    public void initView(CameraPresenter presenter) {
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("api_url"))
                api_url = extras.getString("api_url");

            if (extras.containsKey("api_params"))
                api_params = extras.getString("api_params");
        }
    }

    private void initCamera(SurfaceHolder paramSurfaceHolder) {
        if (paramSurfaceHolder == null)
            throw new IllegalStateException("No SurfaceHolder provided");
        // Returns early when the driver is already open, so repeated surface events or resumes
        // never reopen it.
        if (cameraManager.isOpen())
            return;
        try {
            cameraManager.openDriver(paramSurfaceHolder);
            // On an IOException or RuntimeException a toast is shown and handler stays null, so
            // the null-guarded posts elsewhere do nothing.
            if (handler == null)
                handler = new CaptureActivityHandler(this, cameraManager);
            return;
        } catch (IOException | RuntimeException ioException) {
            Log.e(TAG, "Unable to open camera", ioException);
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Rotates 90 degrees, compresses to JPEG at quality 40 and Base64-encodes with flag 0
     * (DEFAULT). For example, a 640x480 bitmap is uploaded as a 480x640 image.
     */
    public void rotateMyBitmap(Bitmap paramBitmap) {
        if (index == 1) {
            index++;
            handler.sendEmptyMessageDelayed(1006, 3000L);
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0F);
            paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), matrix, true);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            paramBitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
            byte[] arrayOfByte = byteArrayOutputStream.toByteArray();
            presenter.getOrcResult(Base64.encodeToString(arrayOfByte, 0), api_url, api_params);
        }
    }

    /**
     * If the result flag is false or middle_content is empty, no dialog is shown and a retry is
     * scheduled instead.
     */
    private void showOcrDialog(OcrResponse paramOcrResponse) {
        if (!paramOcrResponse.result || TextUtils.isEmpty(paramOcrResponse.middle_content)) {
            if (handler != null)
                handler.sendEmptyMessageDelayed(1006, 3000L);
        } else {
            if (dialogProtocol == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.ocr_dialog, null);
                builder.setView(view);
                dialogProtocol = builder.create();
                dialogProtocol.setCanceledOnTouchOutside(false);
                dialogProtocol.setCancelable(false);
                // The dialog is shown before its child views are looked up, because the dialog's
                // findViewById searches window content that is installed when the dialog is shown.
                dialogProtocol.show();
                ImageView imgView = (ImageView) dialogProtocol.findViewById(R.id.ocr_img);
                Button btn = (Button) dialogProtocol.findViewById(R.id.ocr_btn);
                RoundTextView roundTextView = (RoundTextView) dialogProtocol.findViewById(R.id.ocr_tip);
                roundTextView.setText(paramOcrResponse.middle_content);
                // The image view is made visible only when an image URL is present; while Glide
                // loads it, the placeholder drawable is displayed.
                if (!TextUtils.isEmpty(paramOcrResponse.middle_image)) {
                    imgView.setVisibility(View.VISIBLE);
                    GlideApp.with(this)
                            .load(paramOcrResponse.middle_image)
                            .placeholder(R.mipmap.dialog_ocr_cyf)
                            .into(imgView);
                }
                btn.setText(paramOcrResponse.button_content);
                // The button text picks the background; any other text keeps the background from
                // the layout.
                switch (paramOcrResponse.button_content) {
                    default:
                        break;
                    case "继续扫描":
                        btn.setBackground(getResources().getDrawable(R.mipmap.dialog_ocr_goon_btn));
                        break;
                    case "收下":
                        btn.setBackground(getResources().getDrawable(R.mipmap.dialog_ocr_received_btn));
                        break;
                    case "明天再来":
                        btn.setBackground(getResources().getDrawable(R.mipmap.dialog_ocr_finished_btn));
                        break;
                }
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View param1View) {
                        if (!TextUtils.isEmpty(paramOcrResponse.button_action)) {
                            // Example: after five continue presses count is 5, so the next
                            // dialog's button closes the screen even if its action is "continue".
                            // An action that is neither "close" nor "continue" only dismisses the
                            // dialog.
                            if (paramOcrResponse.button_action.equals("close") || count == 5) {
                                onBackPressed();
                            } else if (paramOcrResponse.button_action.equals("continue")) {
                                count++;
                                handler.sendEmptyMessageDelayed(1006, 3000L);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(1006, 3000L);
                        }
                        // Clearing the field lets the next successful response build a fresh
                        // dialog.
                        dialogProtocol.dismiss();
                        dialogProtocol = null;
                    }
                });
                Window window = dialogProtocol.getWindow();
                window.setWindowAnimations(R.style.dialog_style);
                window.setBackgroundDrawable(new ColorDrawable(0));
                // A ColorDrawable of 0 is fully transparent, and -1, -1 is MATCH_PARENT, so the
                // dialog's window fills the screen.
                window.setLayout(-1, -1);
            }
        }
    }
}
