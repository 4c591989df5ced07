/*
 * Sends profile-photo and project-photo requests through the inherited HTTP client and reports
 * each outcome to a listener held in a field. Callers first store listeners through the four
 * setter methods, then call a request method. Each response handler reads its listener field only
 * when the reply arrives, so whichever listener is stored at that moment gets the result. Every
 * JSON-object reply is read as a code and a message. The two update calls pass the code through
 * tokenError first, and the photo query turns the data object into a ProjectPhotoResp when the
 * code is 0. Transport failures and parse errors in these three requests are reported with code
 * -1.
 */
package com.beltara.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.beltara.entity.ProjectPhotoResp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalModel extends BaseModel {

    /**
     * Listener fields filled by the setters at the end of the class; they start out null and are
     * read inside the asynchronous handlers.
     */
    private OnSuccessListener updateImageListener;
    private OnSuccessListener updateProjectPhotoListener;
    private OnSuccessDataListener<ProjectPhotoResp> projectPhotoListener;
    private OnSuccessDataListener<List<String>> imageListener;

    public PersonalModel(Context context) {
        super(context);
    }

    /**
     * Posts the given path under the key customerPhoto; a JSONException while building the body is
     * only logged, and the request is still sent.
     */
    public void updateHead(String path) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerPhoto", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMyOkhttp.post()
                .url(Utils.postMD5(Constants.UPDATEPHOTE, ""))
                .jsonParams(jsonObject.toString())
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    // optInt and optString fall back to 0 and an empty string, so a reply with no
                    // code field reaches the listener as code 0 with an empty message.
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            // tokenError sees every code before the listener does.
                            tokenError(code);
                            updateImageListener.onSuccess(code, message);
                        } catch (Exception e) {
                            // Any exception in the try block, including one thrown by the listener
                            // itself, ends here and leads to a second listener call with -1 and a
                            // fixed retry message.
                            e.printStackTrace();
                            updateImageListener.onSuccess(-1, "上传异常，请重新上传");
                        }
                    }

                    // Array replies are only logged; no listener is called for them.
                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    // On transport failure the listener gets -1 and the error text, not the HTTP
                    // status.
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        updateImageListener.onSuccess(-1, error_msg);
                    }
                });
    }

    /**
     * The four values are concatenated onto the URL as query text, e.g. type=1, isOrgan=0 gives
     * ...&type=1&isOrgan=0&commId=...&organCode=...; a null String becomes the literal text null.
     */
    public void getProjectPhoto(int type, int isOrgan, String commId, String organCode) {
        mMyOkhttp.get()
                .url(Utils.getMD5(Constants.GET_PROJECT_PHOTE, "") + "&type=" + type + "&isOrgan=" + isOrgan + "&commId=" + commId + "&organCode=" + organCode)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            ProjectPhotoResp resultEntity = null;
                            // Only code 0 parses data, and any other code reaches the listener
                            // with a null entity. If data is missing or not an object,
                            // getJSONObject throws and the catch reports -1.
                            if (code == 0) {
                                JSONObject jsonArray = response.getJSONObject("data");
                                Type type = new TypeToken<ProjectPhotoResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            projectPhotoListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            projectPhotoListener.onSuccessData(-1, "数据异常", null);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        projectPhotoListener.onSuccessData(-1, error_msg, null);
                    }
                });
    }

    /**
     * All seven values go into one JSON body; with Android's org.json, putting a null String
     * removes that key, so the key is left out rather than sent as null.
     */
    public void updateProjectPhoto(String commId, int type, int isOrgan, String organCode, String photo, String commName, String organName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commId", commId);
            jsonObject.put("type", type);
            jsonObject.put("isOrgan", isOrgan);
            jsonObject.put("organCode", organCode);
            jsonObject.put("photo", photo);
            jsonObject.put("commName", commName);
            jsonObject.put("organName", organName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMyOkhttp.post()
                .url(Utils.postMD5(Constants.UPDATE_PROJECTPHOTO, ""))
                .jsonParams(jsonObject.toString())
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            // Reply handling matches updateHead: tokenError, then the listener,
                            // with -1 and a fixed message on any exception.
                            tokenError(code);
                            updateProjectPhotoListener.onSuccess(code, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateProjectPhotoListener.onSuccess(-1, "上传异常，请重新上传");
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        updateProjectPhotoListener.onSuccess(-1, error_msg);
                    }
                });
    }

    /**
     * Runs doUploadImages for UPLOAD_IMG on a new thread, so this call returns at once;
     * imageListener is read when that thread runs, not when doUpload is called.
     */
    public void doUpload(final List<String> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                doUploadImages(Constants.UPLOAD_IMG, files, imageListener);
            }
        }).start();
    }

    /**
     * Each of the four methods below stores one listener and replaces any earlier one; it must be
     * stored before the matching reply arrives to receive it.
     */
    public void updateListener(OnSuccessListener listener) {
        this.updateImageListener = listener;
    }

    public void updateProjectPhotoListener(OnSuccessListener listener) {
        this.updateProjectPhotoListener = listener;
    }

    public void getProjectPhotoListener(OnSuccessDataListener<ProjectPhotoResp> listener) {
        this.projectPhotoListener = listener;
    }

    public void getImagesListLisnener(OnSuccessDataListener<List<String>> listener) {
        this.imageListener = listener;
    }
}
