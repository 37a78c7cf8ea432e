/*
 * Maps a file-check reply: a code, a message and a DataBean describing the stored file and the
 * status of each uploaded part. isSuccess reads only the part statuses and reports whether every
 * part is done.
 */
package com.pribevan.xsb_uploader_video.slice.entity;

import java.util.List;

public class CheckFileResponse {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * True only when a status list exists, is non-empty and holds no 0; code and message are not
     * consulted. For example [1, 1, 1] gives true, [1, 0, 1] gives false, and null or [] give
     * false, so an empty reply never counts as complete.
     */
    public boolean isSuccess() {
       if (data == null || data.filePartStatus == null || data.filePartStatus.isEmpty()) {
           return false;
       }
       for (Integer status : data.filePartStatus) {
           // Each Integer is unboxed for the comparison, so a null entry in the list throws
           // NullPointerException rather than counting as 0.
           if (status == 0) {
                return false;
            }
       }
       return true;
   }

    /**
     * Payload of the reply; of its fields, only filePartStatus is read by the enclosing isSuccess.
     */
    public static class DataBean {

        private long id;
        private String userName;
        private String fileTitle;
        private String filePath;
        private String fileUrl;
        private String fileHash;
        /**
         * A long, as in the upload request, so files above 2 GiB map too.
         */
        private long fileSize;
        private int fileType;
        private int filePartNum;
        /**
         * One status per part; any 0 in the list makes isSuccess return false, and every other
         * value counts as done.
         */
        private List<Integer> filePartStatus;
        /**
         * Typed as Object, so callers must check and cast whatever value was set before using it
         * as a number.
         */
        private Object filePartSize;
        private String fileStatus;
        private String createdAt;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFileTitle() {
            return fileTitle;
        }

        public void setFileTitle(String fileTitle) {
            this.fileTitle = fileTitle;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileHash() {
            return fileHash;
        }

        public void setFileHash(String fileHash) {
            this.fileHash = fileHash;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public int getFilePartNum() {
            return filePartNum;
        }

        public void setFilePartNum(int filePartNum) {
            this.filePartNum = filePartNum;
        }

        public List<Integer> getFilePartStatus() {
            return filePartStatus;
        }

        public void setFilePartStatus(List<Integer> filePartStatus) {
            this.filePartStatus = filePartStatus;
        }

        public Object getFilePartSize() {
            return filePartSize;
        }

        public void setFilePartSize(Object filePartSize) {
            this.filePartSize = filePartSize;
        }

        public String getFileStatus() {
            return fileStatus;
        }

        public void setFileStatus(String fileStatus) {
            this.fileStatus = fileStatus;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
