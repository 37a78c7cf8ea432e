package com.pribevan.xsb_uploader_image.i;

import com.pribevan.mvp.view.IBaseView;
import com.pribevan.xsb_uploader_image.response.UploadFileResponse;

/**
 * What the picture presenter reports to its uploader.
 */
public interface IUploadImageView extends IBaseView {
    void onUploadImageSuccess(UploadFileResponse response);

    void onUploadImageFailed(String msg, int code);

    void onUploadImageCanceled();
}
