/*
 * Sends four repository requests through the mMyOkhttp client inherited from BaseModel and reports
 * each answer to a listener that the caller registers first. The list, search and screenshot calls
 * POST a JSON body, while the details call is a GET with id and functionType appended to the URL.
 * Each success handler reads "code" and "message", and only when code is 0 parses "data" with
 * gson. It then passes the code to tokenError and calls the matching listener. The list and search
 * calls share one listener field, so a caller that fires both cannot tell from the callback which
 * one answered. Every handler calls its listener directly, so the listener must be set before the
 * answer arrives.
 */
package com.home.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.home.entry.RepositoryFileInfo;
import com.home.entry.RepositoryFileListResp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepostitoryModel  extends BaseModel {

    /**
     * Receives the code and message from uploadScreenshot and is set through uploadListener.
     */
    private OnSuccessListener mScreenshotListener;
    /**
     * Shared by getRepositoryFileList and getSearchRepositoryFileList and set through
     * getRepositoryFileListLisListener.
     */
    private OnSuccessDataListener<RepositoryFileListResp> mRepositoryFileLisListener;
    /**
     * Receives getRepositoryDetails results and is set through getRepositoryDeyailsListener.
     */
    private OnSuccessDataListener<RepositoryFileInfo> mRepositorydetailsListener;

    public RepostitoryModel(Context context) {
        super(context);
    }

    /**
     * Returns at once, and the result arrives later on mRepositoryFileLisListener as code, message
     * and parsed page, or null data on any failure.
     */
    public void getRepositoryFileList(final int page, final int pageSize, String path,int functionType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("functionType",functionType);
            // TextUtils.isEmpty is true for both null and "", so in either case the body carries
            // no "path" key at all.
            if (!TextUtils.isEmpty(path)) jsonObject.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMyOkhttp.post().url(Utils.postMD5(Constants.REPOSTITORY_GET_FILE_LIST,""))
                .jsonParams(jsonObject.toString()).tag(this).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                try {
                    String msg = response.optString("message");
                    int code = response.optInt("code");
                    RepositoryFileListResp data = null;
                    // A non-zero code leaves data null, but the server's own code and message
                    // still reach the listener, so callers must check data before using it.
                    if (code == 0) {
                        // getJSONObject throws when "data" is missing or is not an object, which
                        // jumps to the catch below with the HTTP status instead of the server
                        // code.
                        JSONObject result = response.getJSONObject("data");
                        Type type = new TypeToken<RepositoryFileListResp>() {
                        }.getType();
                        data = gson.fromJson(result.toString(), type);
                    }
                    // Runs for every code, including 0, before the listener is told.
                    tokenError(code);
                    mRepositoryFileLisListener.onSuccessData(code, msg, data);
                } catch (Exception e) {
                    mRepositoryFileLisListener.onSuccessData(statusCode, "数据错误", null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, JSONArray response) {
                Log.d(TAG, "doPost onSuccess JSONArray:" + response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.d(TAG, "doPost onFailure:" + error_msg);
                mRepositoryFileLisListener.onSuccessData(statusCode, error_msg, null);
            }
        });
    }

    /**
     * Same flow and listener as getRepositoryFileList, except that searchKey is always put, and
     * org.json drops the key when searchKey is null.
     */
    public void getSearchRepositoryFileList(final int page, final int pageSize, String searchKey,int functionType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("searchKey", searchKey);
            jsonObject.put("functionType",functionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMyOkhttp.post().url(Utils.postMD5(Constants.REPOSTITORY_SEARCH_URL,""))
                .jsonParams(jsonObject.toString()).tag(this).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                try {
                    String msg = response.optString("message");
                    int code = response.optInt("code");
                    RepositoryFileListResp data = null;
                    if (code == 0) {
                        JSONObject result = response.getJSONObject("data");
                        Type type = new TypeToken<RepositoryFileListResp>() {
                        }.getType();
                        data = gson.fromJson(result.toString(), type);
                    }
                    tokenError(code);
                    // Shares its listener with plain listing, so results of the two calls arrive
                    // through one callback.
                    mRepositoryFileLisListener.onSuccessData(code, msg, data);
                } catch (Exception e) {
                    mRepositoryFileLisListener.onSuccessData(statusCode, "数据错误", null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, JSONArray response) {
                Log.d(TAG, "doPost onSuccess JSONArray:" + response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.d(TAG, "doPost onFailure:" + error_msg);
                mRepositoryFileLisListener.onSuccessData(statusCode, error_msg, null);
            }
        });
    }

    /**
     * The body carries only the id, and the answer has no data part, so the listener gets just
     * code and message.
     */
    public void uploadScreenshot(long id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMyOkhttp.post().url(Utils.postMD5(Constants.SCREENSHOT_URL,""))
                .jsonParams(jsonObject.toString()).tag(this).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                try {
                    String msg = response.optString("message");
                    int code = response.optInt("code");
                    // There is no "data" to parse here, so any code, success or not, goes straight
                    // to tokenError and the listener.
                    tokenError(code);
                    mScreenshotListener.onSuccess(code, msg);
                } catch (Exception e) {
                    mScreenshotListener.onSuccess(statusCode, "数据错误");
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, JSONArray response) {
                Log.d(TAG, "doPost onSuccess JSONArray:" + response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.d(TAG, "doPost onFailure:" + error_msg);
                mScreenshotListener.onSuccess(statusCode, error_msg);
            }
        });
    }

    /**
     * Parameters are appended with "&", so the URL from Utils.getMD5 must already end in a query
     * string; for id 42 and functionType 1 the suffix is "&id=42&functionType=1".
     */
    public void getRepositoryDetails(final long id,int functionType) {
        mMyOkhttp.get().url(Utils.getMD5(Constants.REPOSTITORY_DETAILS_URL,"") + "&id="+id + "&functionType=" +functionType).tag(this).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                try {
                    String msg = response.optString("message");
                    int code = response.optInt("code");
                    RepositoryFileInfo data = null;

                    // Same rule as the list calls: only code 0 yields a parsed RepositoryFileInfo,
                    // and otherwise data stays null.
                    if (code == 0) {
                        JSONObject result = response.getJSONObject("data");
                        Type type = new TypeToken<RepositoryFileInfo>() {
                        }.getType();
                        data = gson.fromJson(result.toString(), type);
                    }
                    tokenError(code);
                    mRepositorydetailsListener.onSuccessData(code, msg, data);
                } catch (Exception e) {
                    mRepositorydetailsListener.onSuccessData(statusCode, "数据错误", null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, JSONArray response) {
                Log.d(TAG, "doPost onSuccess JSONArray:" + response);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Log.d(TAG, "doPost onFailure:" + error_msg);
                mRepositorydetailsListener.onSuccessData(statusCode, error_msg, null);
            }
        });
    }

    /**
     * Each setter replaces the earlier listener, so only the last one registered hears later
     * answers.
     */
    public void uploadListener(OnSuccessListener listener) {
        mScreenshotListener = listener;
    }

    public void getRepositoryFileListLisListener(OnSuccessDataListener<RepositoryFileListResp> listener) {
        mRepositoryFileLisListener = listener;
    }

    public void getRepositoryDeyailsListener(OnSuccessDataListener<RepositoryFileInfo> listener) {
        mRepositorydetailsListener = listener;
    }
}
