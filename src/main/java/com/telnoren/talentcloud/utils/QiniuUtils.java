/*
 * Uploads one local file to Qiniu storage in two steps: a Tina POST asks the server for an upload
 * key and token for the file name, then Qiniu's UploadManager sends the file with them. Progress
 * goes to UploadCallBack: onStart first, then onEnd, then onSuccess with the stored key or onFail.
 * The nested classes are the JSON bodies of the key request.
 */
package com.telnoren.talentcloud.utils;

import android.support.annotation.Keep;

import com.qiniu.android.storage.UploadManager;
import com.tianpeng.client.tina.Tina;
import com.tianpeng.client.tina.TinaException;
import com.tianpeng.client.tina.annotation.AutoMode;
import com.tianpeng.client.tina.annotation.Post;
import com.tianpeng.client.tina.callback.TinaSingleCallBack;
import com.telnoren.talentcloud.network.ZbjTinaBaseRequest;
import com.telnoren.talentcloud.network.ZbjTinaBaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QiniuUtils {

    /**
     * onStart runs on the caller's thread before any network work; the later callbacks come from
     * the Tina and Qiniu completion callbacks.
     */
    static public void upLoadFile(String filePath, UploadCallBack onUploadListener) {

        onUploadListener.onStart();
        QiniuKeyRequest qiniuKeyRequest = new QiniuKeyRequest();
        ArrayList<String> name = new ArrayList<>();
        name.add(new File(filePath).getName());
        qiniuKeyRequest.setName(name);
        // Both tags are fixed for every upload; status is not set here and keeps its default of 0.
        qiniuKeyRequest.setBelongToDomain("mobile");
        qiniuKeyRequest.setBelongToSystem("buyer");
        Tina.build()
                .call(qiniuKeyRequest)
                .callBack(new TinaSingleCallBack<QiniuKeyResponse>() {
                    @Override
                    public void onSuccess(QiniuKeyResponse response) {
                        // Only the first key/token pair is used, matching the single name sent; a
                        // null or empty list ends as a failure.
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            String key = response.getData().get(0).getKey();
                            String token = response.getData().get(0).getToken();
                            UploadManager uploadManager = new UploadManager();
                            // The null last argument means default upload options; the handler
                            // calls onEnd before the outcome, and onSuccess gets the key reported
                            // by the handler.
                            uploadManager.put(filePath, key, token, (key1, info, res) -> {
                                onUploadListener.onEnd();
                                if (info.isOK()) {
                                    onUploadListener.onSuccess(key1);
                                } else {
                                    onUploadListener.onFail();
                                }
                            }, null);
                        } else {
                            onUploadListener.onEnd();
                            onUploadListener.onFail();
                        }
                    }

                    @Override
                    public void onFail(TinaException e) {
                        // A failed key request ends like an empty list, onEnd then onFail, and the
                        // exception is not passed on.
                        onUploadListener.onEnd();
                        onUploadListener.onFail();
                    }
                })
                .request();
    }

    @Post("sys/getFileUploadParam")
    @Keep
    public static class QiniuKeyRequest extends ZbjTinaBaseRequest {

        private List<String> name;
        private String belongToDomain;
        private String belongToSystem;
        private int status;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public String getBelongToDomain() {
            return belongToDomain;
        }

        public void setBelongToDomain(String belongToDomain) {
            this.belongToDomain = belongToDomain;
        }

        public String getBelongToSystem() {
            return belongToSystem;
        }

        public void setBelongToSystem(String belongToSystem) {
            this.belongToSystem = belongToSystem;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Reply to the key request; upLoadFile reads only key and token from the first data entry.
     */
    @Keep
    @AutoMode
    public static class QiniuKeyResponse extends ZbjTinaBaseResponse {

        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        @Keep
        public static class Data {

            private String storage;
            private String token;
            private String key;
            private String filename;

            public String getStorage() {
                return storage;
            }

            public void setStorage(String storage) {
                this.storage = storage;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }
        }
    }


    /**
     * Listener for upLoadFile: onStart before the key request, onEnd once the attempt settles,
     * then onSuccess with the object key or onFail with no detail.
     */
    public interface UploadCallBack {
        void onStart();

        void onSuccess(String key);

        void onFail();

        void onEnd();
    }
}
