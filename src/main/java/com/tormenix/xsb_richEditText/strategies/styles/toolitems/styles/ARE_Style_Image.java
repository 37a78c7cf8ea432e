/*
 * Inserts images into the rich-text editor and starts the capture and pick flows that supply them.
 * A click on the tool button goes straight to the media picker, first asking for storage
 * permission on Android 6.0 and later. The capture path builds a timestamped file in the public
 * Pictures directory, gives its FileProvider URI to the camera intent and records the path and URI
 * through setCameraResult. Images are loaded with Glide, scaled down when wider than maxWidth, and
 * passed to insertSpan, which wraps each one in centred newline text at the cursor.
 * onPermissionResult resumes the capture or pick once the matching permission request returns.
 */
package com.tormenix.xsb_richEditText.strategies.styles.toolitems.styles;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.EnvironmentCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormenix.xsb_permissions.PermissionsUtils;
import com.tormenix.xsb_richEditTex.R;
import com.tormenix.xsb_richEditText.AREditText;
import com.tormenix.xsb_richEditText.activities.Are_VideoPlayerActivity;
import com.tormenix.xsb_richEditText.activities.PublishForumImageTextActivity;
import com.tormenix.xsb_richEditText.spans.AreImageSpan;
import com.tormenix.xsb_richEditText.strategies.VideoStrategy;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Image;
import com.tormenix.xsb_richEditText.strategies.styles.IARE_Style;
import com.tormenix.xsb_richEditText.strategies.styles.toolbar.ARE_ToolbarDefault;
import com.tormenix.xsb_richEditText.strategies.styles.windows.ImageSelectDialog;
import com.tormenix.xsb_richEditText.utils.Util;
import com.pribevan.mvp.utils.MVPForumUtilsKt;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Image style class.
 */

public class ARE_Style_Image implements IARE_Style, IARE_Image,ARE_Style_camera {

	private AREditText editText;
	private ImageView imageView;
	/**
	 * Taken from the tool button's view and used for inflating, Glide and span creation;
	 * onPermissionResult casts it to Activity, so that path needs an Activity context.
	 */
	private android.content.Context Context;
	/**
	 * 0 selects image capture and any other value video capture in onPermissionResult; each click
	 * of the tool button resets it to 0.
	 */
	int mediaType;
	View dialogView;
	/**
	 * Path and content URI of the latest capture target, written by setCameraResult and
	 * onPermissionResult and read by getCameraResult; null when no file could be created.
	 */
	Pair<String, Uri> capturedFile;
	public final static String VIDEO_EXTENSION = "mp4";
	/**
	 * These request codes are static and mutable, so a change is seen by every instance and by the
	 * static helpers.
	 */
	public static int chooseRequestCode = 1001;
	public static int captureRequestCode = 10001;

	public static final int CAMERA_REQUEST_CODE = 1011;
	public static final int STORAGE_REQUEST_CODE = 1012;
	/**
	 * The widest an inserted image may be drawn, in pixels, computed once in the constructor.
	 */
	private int maxWidth = 0;
	/**
	 * Set by the constructor, so each instance loads through the manager of its own context.
	 */
	private RequestManager glideManager;

	public ARE_Style_Image(AREditText ed, ImageView button) {
		editText = ed;
		imageView = button;
		Context = imageView.getContext();
		glideManager = Glide.with(Context);
		// Screen width minus the left/right margin on both sides and 15 more pixels; for example,
		// a 1080-pixel screen with a 30-pixel margin gives 1080 - 60 - 15 = 1005.
		maxWidth = Util.getScreenSize(Context)[0] - Context.getResources().getDimensionPixelSize(R.dimen.are_post_img_text_margin_left_right) * 2 - 15;
		bindClick(imageView);
	}

	/**
	 *
	 * @param cameraStyle
	 * @param context
	 * @param type 0 for image, 1 for video
	 * @param captureRequestCode
	 * @param permissionRequestCode
	 */
	public static void requestCapture(ARE_Style_camera cameraStyle, Activity context, int type, int captureRequestCode, int permissionRequestCode) {
		// Runtime permissions exist only from API 23, so older devices start the capture at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//Android6.0申请权限
			int permissionCamera = PermissionsUtils.getPermissionStatus(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (permissionCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予该权限就去提示用户请求
				String explainMsgCamera = XSBCoreApplication.getInstance().getString(R.string.permissions_camera_explain);
				// Nothing is launched while the request is pending; when a caller uses
				// CAMERA_REQUEST_CODE, onPermissionResult starts the capture after a grant.
				PermissionsUtils.requestPermissions(context, explainMsgCamera, permissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			} else if (permissionCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予该权限就去提示用户请求
				String explainMsgExternal = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
				PermissionsUtils.requestPermissions(context, explainMsgExternal, permissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			} else {//已有权限
				// Type 0 maps to the image-capture action and any other value to video capture.
				startCamera(cameraStyle, context, type == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE, captureRequestCode, type);
			}
		} else {//6.0以下不用动态申请了
			startCamera(cameraStyle, context, type == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE, captureRequestCode, type);
		}
	}

	private static File createMediaFile(Context context, int type, boolean isPublic) throws IOException {
		// The name is built from the current time to the second, for example
		// JPEG_<yyyyMMdd_HHmmss>.jpg, so two captures in the same second get the same name.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
		String imageFileName;
		// Only type 1 gives a video name; every other value gives a JPEG name.
		if (type == 1) {
			imageFileName = String.format("VIDEO_%s." + VIDEO_EXTENSION, timeStamp);

		} else {
			imageFileName = String.format("JPEG_%s.jpg", timeStamp);
		}
		File storageDir;
		// The public directory is created if it is missing, while the private branch uses the
		// app-specific Pictures directory as returned.
		if (isPublic) {
			storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!storageDir.exists()) {
				storageDir.mkdirs();
			}
		} else {
			storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		}
		// Only the path is built here; the camera app writes the file through the URI passed to
		// it.
		File mediaFile = new File(storageDir, imageFileName);
		String state = EnvironmentCompat.getStorageState(mediaFile);
		// A null return means the storage is not mounted, and startCamera then reports a null
		// pair.
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			return null;
		}
		return mediaFile;
	}

	/**
	 * Inflates the dialog view.
	 */
	private View inflateDialogView(ViewGroup viewParent) {
		final LayoutInflater inflater = LayoutInflater.from(Context);
		// Passing the parent with attachToRoot false gives the view that parent's layout params
		// without adding it; bindClick caches the result in dialogView.
		return inflater.inflate(R.layout.are_dialog_img_video_insert, viewParent, false);
	}

	/**
	 * Inserts an image span with a newline char before and after it into
	 * current cursor position of edittext.
	 * @param imageSpan {@link ImageSpan}.
	 */
	private void insertSpan(ImageSpan imageSpan) {

		// an image span should be inserted into several spans, such as
		// 1. new line
		// 2. center alignment, new line
		// 3. an image
		// 4. a new line
		// 5. normal alignment
		// so we need a SpannableStringBuilder to build the image span.
		SpannableStringBuilder ssb;
		Editable editable = editText.getEditableText();
		// If text is selected, the whole selection is replaced by the image block; with a bare
		// cursor, start equals end and the block is inserted.
		int start = editText.getSelectionStart(), end = editText.getSelectionEnd();

		// the image span should be in the center
		AlignmentSpan alignmentSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);

		// create the image span builder
		ssb = new SpannableStringBuilder();
		// add a new line with center alignment, let the image be in the center
		ssb.append('\n');
		// The built text is newline, zero-width space, newline, zero-width space (indices 0 to 3);
		// the image and centre alignment cover index 1 and the normal alignment covers index 3.
		ssb.append("\u200b");
		// add a new line
		ssb.append('\n');
		// add AreImageSpan's character
		ssb.append("\u200b");
		// set the span's alignment to be center
		ssb.setSpan(alignmentSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// adds an image span
		ssb.setSpan(imageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// set the following text's (new line) alignment to be normal.
		alignmentSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
		// The inclusive end lets text typed right after the block extend the normal alignment, so
		// it is not centred.
		ssb.setSpan(alignmentSpan, 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		editable.replace(start, end, ssb);
	}

	/**
	 * 展示图片或视频选择界面
	 */
	private void showSelectDialog() {
		// This style is passed in as the image target, along with chooseRequestCode.
		new ImageSelectDialog(Context, this, ARE_Style_Image.chooseRequestCode).showDialog();
	}


	/**
	 * 显示图片、视频编辑框
	 *
	 * @param cameraStyle
	 * @param context
	 * @param type        0 for image, 1 for video
	 * @param pickRequestCode
	 * @param captureRequestCode
	 * @param permissionRequestCode
	 * @param videoStrategy
	 */
	public static void showCaptureDialog(ARE_Style_camera cameraStyle, Context context, int type, int pickRequestCode, int captureRequestCode, int permissionRequestCode, VideoStrategy videoStrategy) {
		// The cast throws unless the caller passes an Activity.
		final Activity activity = (Activity) context;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// A null root is used because the AlertDialog supplies the parent once the view is set.
		View contentView = activity.getLayoutInflater().inflate(R.layout.are_dialog_img_video_insert, null);
		builder.setView(contentView);
		final AlertDialog dialog = builder.create();
		TextView tvTakePhoto = contentView.findViewById(R.id.tv_take_photo);
		Drawable drawable;
		// Type 0 shows the photo icon and label; any other value shows the video ones.
		if (type == 0) {
			drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.are_take_photo, null);
		} else {
			drawable = ResourcesCompat.getDrawable(activity.getResources(), R.mipmap.are_take_video, null);
		}
		if (drawable!=null){
			// setCompoundDrawables draws only within bounds already set on the drawable, so its
			// natural size is applied first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		tvTakePhoto.setCompoundDrawables(null, drawable, null, null);
		tvTakePhoto.setText(type == 0 ? "拍照" : "拍摄");
		tvTakePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is closed before the permission check or the camera intent starts.
				dialog.dismiss();
				if (type == 0) {
					requestCapture(cameraStyle, activity, 0, captureRequestCode, permissionRequestCode);
				} else if (type == 1) {
					// The video strategy is stored in the player activity's static field before
					// the video flow starts; a type other than 0 or 1 does nothing after
					// dismissing.
					Are_VideoPlayerActivity.videoStrategy = videoStrategy;
					requestCapture(cameraStyle, activity, 1, captureRequestCode, permissionRequestCode);
				}
			}
		});
		View tvSelectMedia = contentView.findViewById(R.id.tv_take_choose);
		tvSelectMedia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type == 0) {
					pickMedia(activity, 0, pickRequestCode);
				} else if (type == 1) {
					// As with capture, the static strategy is set before the picker opens; this
					// dialog closes only after the picker intent is sent.
					Are_VideoPlayerActivity.videoStrategy = videoStrategy;
					pickMedia(activity, 1, pickRequestCode);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Returns the path/URI pair of the capture target, or null when no file could be made, and
	 * reports the same value to cameraStyle when it is not null.
	 */
	public static Pair<String, Uri> startCamera(ARE_Style_camera cameraStyle, Context context, String action, int requestCode, int type) {
		Intent cameraIntent = new Intent(action);
		if (type == 1) {
			// Defaults to 600 unless the context is the publishing activity, whose videoLength is
			// used instead.
			int videoLength = 600;
			if (context instanceof PublishForumImageTextActivity) {
				videoLength = ((PublishForumImageTextActivity) context).videoLength;
			}
			cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoLength);
			// A quality value of 1 asks the camera for high quality.
			cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		}
		File file = null;
		try {
			// The public directory is always used, which matches the write permission checked in
			// requestCapture.
			file = createMediaFile(context, type, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If no file is made, cameraStyle still receives null, which clears any earlier result.
		Pair<String, Uri> pair = null;
		if (file != null) {
			String filePath = file.getAbsolutePath();
			// The authority is the package name plus a string-resource suffix and must match a
			// declared FileProvider, or getUriForFile throws.
			Uri capturedFileUri = FileProvider.getUriForFile(context, context.getPackageName() + context.getResources().getString(R.string.provider_providerName), file);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri);
			// Lets the camera app write through the content URI.
			cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// With a non-Activity context the pair is still built and returned, but no camera is
			// started.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(cameraIntent, requestCode);
			}
			pair = new Pair<>(filePath, capturedFileUri);
		}
		if (null != cameraStyle) {
			cameraStyle.setCameraResult(pair);
		}
		return pair;
	}

	public static void pickMedia(Activity context, int type, int code) {
		// A maxSelectable of -1 makes startMediaPicker use its default limits.
		startMediaPicker(context, type, code, -1);
	}

	public static void startMediaPicker(Activity context, int type, int code, int maxSelectable) {//展示选图
		// A null intent means the app's own picker could not be resolved, and the system picker is
		// used instead.
		Intent pickIntent = Util.createActionIntent(context, context.getString(R.string.imagepicker_path_main));
		if (pickIntent != null) {
			Bundle data = new Bundle();
			data.putBoolean("ShowSingleMediaType", true);
			// Type 0 is sent as 1 and type 1 as 2.
			data.putInt("ChooseType", type + 1);
			data.putBoolean("MediaTypeExclusive", true);
			data.putBoolean("Countable", true);
			data.putBoolean("Capture", false);
			int maxSelect;
			// For example, 3 is sent as 3 and 0 as 0; -1 gives the integer resource for images and
			// 1 for videos.
			if (maxSelectable >= 0) {
				maxSelect = maxSelectable;
			} else {
				if (type == 0) {
					maxSelect = context.getResources().getInteger(R.integer.are_max_select_img);
				} else {
					maxSelect = 1;
				}
			}
			data.putInt("MaxSelectable", maxSelect);
			data.putInt("SpanCount", 4);
			data.putBoolean("IsCrop", false);
			// MaxImageSize is sent only when getImageZip returns false.
			if (!MVPForumUtilsKt.getImageZip()) {
				data.putInt("MaxImageSize", 20);
			}
			// Uses the same video length source as startCamera, with the same fallback of 600.
			if (context instanceof PublishForumImageTextActivity) {
				data.putInt("MaxVideoTime", ((PublishForumImageTextActivity) context).videoLength);
			} else {
				data.putInt("MaxVideoTime", 600);
			}
			pickIntent.putExtras(data);
			context.startActivityForResult(pickIntent, code);
		} else {//没有集成我们的图片选择器,打开系统的图片选择器
			Intent systemPick = new Intent();
			systemPick.setType(type == 0 ? "image/*" : "video/*");
			systemPick.setAction(Intent.ACTION_GET_CONTENT);
			context.startActivityForResult(systemPick, code);
		}
	}

	@Override
	public Pair<String, Uri> getCameraResult() {
		return capturedFile;
	}

	/**
	 * Binds the click handler of the image tool button.
	 */

	@Override
	public void bindClick(ImageView iv) {

		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editText != null) {
					editText.closeEmojiAndShowKeyboard(false);
				}
				// The cast expects the toolbar to be ARE_ToolbarDefault, which is used here only
				// as the inflation parent.
				ARE_ToolbarDefault toolbar = (ARE_ToolbarDefault) editText.getToolbar();
				// Resetting to 0 makes a later camera permission grant start image capture.
				mediaType = 0;//图片
				// The view is inflated once and reused, but its listeners are reattached on every
				// click.
				if (dialogView == null) {
					dialogView = inflateDialogView(toolbar);
				}
				TextView takePhotoView = dialogView.findViewById(R.id.tv_take_photo);
				takePhotoView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The tool button's context is cast to Activity; afterwards the top bar
						// tools are removed whether or not the camera actually started.
						requestCapture(ARE_Style_Image.this, (Activity) v.getContext(), 0, captureRequestCode, CAMERA_REQUEST_CODE);
						if (editText.getToolbar() instanceof ARE_ToolbarDefault) {
							ARE_ToolbarDefault toolbar = (ARE_ToolbarDefault) editText.getToolbar();
							toolbar.removeTopBarTools();
						}
					}
				});
				View takeChooseView = dialogView.findViewById(R.id.tv_take_choose);
				View.OnClickListener chooseListener = new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Without READ_EXTERNAL_STORAGE, both storage permissions are requested
						// under STORAGE_REQUEST_CODE, and onPermissionResult opens the picker
						// after a grant.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							//Android6.0申请权限
							int permissionCamera = PermissionsUtils.getPermissionStatus((Activity) view.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
							if (permissionCamera != PackageManager.PERMISSION_GRANTED) {//如果没有授予该权限就去提示用户请求
								String explainMsgExternal = XSBCoreApplication.getInstance().getString(R.string.permissions_external_explain);
								PermissionsUtils.requestPermissions((Activity) view.getContext(), explainMsgExternal, STORAGE_REQUEST_CODE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
 							} else {
								pickMedia((Activity) view.getContext(), 0, chooseRequestCode);
							}
						} else {
							pickMedia((Activity) view.getContext(), 0, chooseRequestCode);
						}
						if (editText.getToolbar() instanceof ARE_ToolbarDefault) {
							ARE_ToolbarDefault toolbar = (ARE_ToolbarDefault) editText.getToolbar();
							toolbar.removeTopBarTools();
						}
					}
				};
				takeChooseView.setOnClickListener(chooseListener);
				if (editText != null) {
					editText.closeEmojiAndShowKeyboard(true);
				}
				// go straight to the media picker
				chooseListener.onClick(v);
			}
		});
	}

	@Override
	public void setCameraResult(Pair<String, Uri> pair) {
		capturedFile = pair;
	}

	@Override
	public void loadImage(final Object img, final AreImageSpan.ImageType type) {

		// For RES, img must be an Integer resource id, and the span is inserted at once without
		// scaling.
		if (type == AreImageSpan.ImageType.RES) {// RES to imageSpan

			final int resourceID = (Integer) img;

			AreImageSpan areImageSpan = new AreImageSpan(Context, resourceID);

			insertSpan(areImageSpan);

		} else {// URI/URL
			//Glide加载图片
			glideManager.load(img).into(new CustomTarget<Drawable>() {
				@Override
				public void onLoadCleared(@Nullable Drawable placeholder) {
				}

				@Override
				public void onLoadFailed(@Nullable Drawable errorDrawable) {
					// A placeholder drawable stands in, so a failed load still inserts a span.
					if (errorDrawable == null) {
						errorDrawable = ResourcesCompat.getDrawable(XSBCoreApplication.getInstance().getResources(), R.mipmap.image_place_holder, null);
					}
					insertDrawableSpan(img, errorDrawable, type);
				}

				@Override
				public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
					int optimalWidth = drawable.getIntrinsicWidth();
					int optimalHeight = drawable.getIntrinsicHeight();
					int targetWidth=maxWidth;
					// Only on API 26 exactly is the target width halved.
					if (Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
						//8.0 上目标宽度取一半
						targetWidth=maxWidth/2;
					}
					if (optimalWidth > targetWidth) {
						// For example, a 2000x1500 image with a target of 1000 gives a ratio of
						// 2.0 and a reload at 1000x750.
						float scaleRatio = (float) optimalWidth * 1.0f / targetWidth;
						int targetHeight = (int) (optimalHeight / scaleRatio);
						loadResized(img, type, targetWidth, targetHeight);
					} else {
						// Images no wider than the target are inserted without a second load.
						insertDrawableSpan(img, drawable, type);
					}
				}
			});
		}
	}

	@Override
	public boolean isChecked() {
		// The image tool never shows as checked, and setChecked and applyStyle do nothing, because
		// images are inserted only through loadImage.
		return false;
	}

	@Override
	public void setChecked(boolean checked) {
		// do nothing
	}

	@Override
	public void applyStyle(Editable editable, int start, int end) {

	}

	@Override
	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public EditText getEditText() {
		return editText;
	}

	public void insertDrawableSpan(Object img, Drawable drawable, AreImageSpan.ImageType type) {
		// A null drawable is ignored and inserts nothing.
		if (drawable == null) return;
		int optimalWidth = drawable.getMinimumWidth();
		int optimalHeight = drawable.getMinimumHeight();
		// Only the width is clamped, so the height is not scaled to match.
		if (optimalWidth > maxWidth) {
			optimalWidth = maxWidth;
		}
		// For example, a 500-pixel width gives bounds from 6 to 509, which is 503 pixels wide and
		// shifted 6 pixels right.
		drawable.setBounds(6, 0, optimalWidth + 6 + 3, optimalHeight);

		AreImageSpan imageSpan = null;

		// img must be a Uri for URI and a String for URL and ASSETS; any other type, such as RES,
		// builds no span, so nothing is inserted.
		if (type == AreImageSpan.ImageType.URI) {// Uri
			// create an AreImageSpan instance

			imageSpan = new AreImageSpan(Context, drawable, (Uri) img);
		} else if (type == AreImageSpan.ImageType.URL) {// Url
			imageSpan = new AreImageSpan(Context, drawable, (String) img);
		} else if (type == AreImageSpan.ImageType.ASSETS) {
			imageSpan = new AreImageSpan(Context, (String) img, drawable);
		}

		if (imageSpan != null) {
			insertSpan(imageSpan);

		}
	}

	/**
	 * Loads images by filepath or uri.
	 * @param imgs A list of image filepath or uri.
	 */
	public void loadImages(List<String> imgs, AreImageSpan.ImageType type) {
		// A null or empty list does nothing; each entry starts its own independent load.
		if (imgs != null && imgs.size() > 0) {
			for (String img : imgs) {
				loadImage(img, type);
			}
		}
	}

	/**
	 * A value of -1 in either dimension loads the image at its natural size.
	 */
	public void loadResized(final Object img, final AreImageSpan.ImageType type, int resizedWidth, int resizedHeight) {
		CustomTarget<Drawable> target = new CustomTarget<Drawable>() {

			@Override
			public void onLoadCleared(@Nullable Drawable placeholder) {

			}

			@Override
			public void onLoadFailed(@Nullable Drawable errorDrawable) {
				if (errorDrawable == null) {
					errorDrawable = ResourcesCompat.getDrawable(XSBCoreApplication.getInstance().getResources(), R.mipmap.image_place_holder, null);
				}
				insertDrawableSpan(img, errorDrawable, type);
			}

			@Override
			public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
				insertDrawableSpan(img, resource, type);
			}
		};
		// The placeholder is set as the error drawable on the request, and onLoadFailed also falls
		// back to it when none is given.
		RequestBuilder<Drawable> requestBuilder = glideManager.load(img).error(R.mipmap.image_place_holder);
		if (resizedWidth != -1 && resizedHeight != -1) {
			// override sets the size Glide decodes to, and insertDrawableSpan still clamps the
			// width to maxWidth.
			requestBuilder.override(resizedWidth, resizedHeight).into(target);
		} else {
			requestBuilder.into(target);
		}
	}

	public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == ARE_Style_Image.CAMERA_REQUEST_CODE) {
			// One result comes from a single-permission request; two results require both grants
			// before the camera starts.
			if (grantResults.length > 0 && grantResults.length == 1) {
				//相机权限申请结果
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// startCamera already stores the pair through setCameraResult, so this
					// assignment writes the same value again.
					capturedFile = ARE_Style_Image.startCamera(this, Context, mediaType == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE, ARE_Style_Image.captureRequestCode, mediaType);
				}
			} else if (grantResults.length > 0 && grantResults.length == 2) {
				//相机权限申请结果
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					capturedFile = ARE_Style_Image.startCamera(this, Context, mediaType == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE, ARE_Style_Image.captureRequestCode, mediaType);
				}
			}
		}
		// Only the first result is checked, which is READ_EXTERNAL_STORAGE in the request made by
		// bindClick.
		if (requestCode == ARE_Style_Image.STORAGE_REQUEST_CODE && grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Context is cast to Activity here, so this instance must have been built from an
				// Activity's view.
				pickMedia((Activity) Context, 0, ARE_Style_Image.chooseRequestCode);
			}
		}
	}
}
