/*
 * Receives push SDK broadcasts, logs each one, and turns notification payloads into in-app
 * reactions. Both notification paths parse the "entity" object inside the EXTRA JSON into a
 * JpushResp, whose type string picks what happens. On arrival with the app in front, the type is
 * re-broadcast locally and a dialog or MainActivity hook may follow; on a tap, getIntentManger
 * opens the matching screen. Type codes must stay in step across getIntentManger, sendNotification
 * and onForegroundOpenNotification.
 */
package com.obsalor.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.base.ScreenManager;
import com.base.app.BeeFrameworkApp;
import com.base.util.GsonTypeAdapter;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.EditDialog;
import com.evlenor.router.RouterActionJump;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obsalor.entity.JpushResp;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.BaseCaseDetailsActivity;
import com.module.home.app.view.activity.RepositoryActivity;
import com.module.home.app.view.activity.RepositoryDetailsActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.main.view.activity.MainActivity;
import com.module.main.view.activity.RecomandationDetailActivity;
import com.module.mine.Invitation.view.activity.MessageApplyActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.task.view.activity.TaskActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private Context mContext;
    private String content;
    /**
     * Created on first need and reused by later pushes on this receiver instance; its button
     * listeners are replaced on each show.
     */
    private EditDialog mEditDialog;
    private AppBipModel appBipModel;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs for every action, so the EXTRA JSON is parsed for logging even when
            // the branch below ignores it.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                // The registration id is only logged here, not kept.
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                //在 app 中
                this.onForegroundOpenNotification(bundle, context);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                //在 app 外 (在通知栏)
                this.unForegroundOpenNotification(bundle, context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is only logged.
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Parses the payload, then acts only when MainActivity reports the app in front: it broadcasts
     * the type locally and, for a logged-in user, shows a reaction chosen by type. Types "9" and
     * "10" call MainActivity hooks, "13" stops, and every other type gets a two-button dialog
     * whose right button routes through getIntentManger.
     */
    private void onForegroundOpenNotification(Bundle bundle, Context context) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject json = new JSONObject(extras);
            // A payload without an "entity" object throws here and lands in the catch below, so
            // all fields must sit under that key.
            JSONObject jsonObject = json.getJSONObject("entity");
            Gson gson = new Gson();
            // The token resolves to plain JpushResp, the same as passing the class.
            Type type = new TypeToken<JpushResp>() {
            }.getType();
            Log.e("============", "jsonObject.toString() = " + jsonObject.toString());
            JpushResp jpushResp = gson.fromJson(jsonObject.toString(), type);
            if (jpushResp == null) {
                return;
            }
            // mainActivity is a field on the app instance; its isAppOnForeground answer decides
            // whether anything beyond parsing happens.
            if (BeeFrameworkApp.getInstance().mainActivity.isAppOnForeground()) {
                // The broadcast goes out before the login check, so listeners hear about the push
                // even with no user logged in.
                sendNotification(jpushResp, context);
                if (!SharePreferenceHelper.IsLogin(ScreenManager.getScreenManager().currentActivity())) {
                    return;
                }
                // A payload must carry type; a null one throws here and ends the call in the
                // catch.
                if (jpushResp.getType().equalsIgnoreCase("9")) {
                    BeeFrameworkApp.getInstance().mainActivity.setAudit("", jpushResp.getTitle(), ScreenManager.getScreenManager().currentActivity());
                } else if (jpushResp.getType().equalsIgnoreCase("10")) {
                    // Type "10" needs a stored account with a user record, since setRefuse is
                    // given the user's mobile; without one nothing is shown.
                    Account account = SharePreferenceHelper.GetAccount(ScreenManager.getScreenManager().currentActivity());
                    if (account == null || account.getUserResp() == null) {
                        return;
                    }
                    BeeFrameworkApp.getInstance().mainActivity.setRefuse(jpushResp.getTitle(), jpushResp.getLabel(),
                            account.getUserResp().getMobile(), ScreenManager.getScreenManager().currentActivity(), false);
                } else if (jpushResp.getType().equalsIgnoreCase("13")) {
                    return;
                } else {
                    if (mEditDialog == null) {
                        mEditDialog = new EditDialog(ScreenManager.getScreenManager().currentActivity());
                    }
                    mEditDialog.show();
                    mEditDialog.right_button.setText("查看");
                    mEditDialog.left_button.setText("忽略");
                    // The left button only dismisses; nothing records that the push was ignored.
                    mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEditDialog.dismiss();
                        }
                    });
                    // The body is the notification's alert text from the bundle, not a JpushResp
                    // field; content keeps the last text shown.
                    content = bundle.getString("cn.jpush.android.ALERT");
                    mEditDialog.tv.setText(content);
                    mEditDialog.tv.setGravity(Gravity.CENTER);
                    // Each show installs a new listener capturing this push's jpushResp, so with
                    // one reused dialog the last push shown decides where "查看" leads.
                    mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEditDialog.dismiss();
                            // The current activity is looked up again at click time, not when the
                            // dialog opened.
                            getIntentManger(jpushResp, ScreenManager.getScreenManager().currentActivity());
                        }
                    });
                }

            }
        } catch (Exception e) {
            // Reached by any exception, not only bad JSON, such as a missing entity or a null
            // type.
            Logger.w("----------", "Unexpected: extras is not a valid json");
            return;
        }
    }


    // 按推送类型跳转到对应页面
    private void getIntentManger(JpushResp jpushResp, Context context) {
        // Each branch compares type case-insensitively; a type with no branch, or "-1" with an
        // empty clientType, does nothing, and "9" and "10" do nothing on tap because their only
        // reaction is the hook called on arrival. For example, type "3" with id "42" starts
        // TaskDetailActivity with the extra taskId="42".
        if (jpushResp.getType().equalsIgnoreCase("1")) {
            Intent messageIntent = new Intent(context,
                    MessageApplyActivity.class);
            // Type "1" sends the id as "id"; types "2" and "3" send the same id under "eventid"
            // and "taskId".
            messageIntent.putExtra("id", jpushResp.getId());
            context.startActivity(messageIntent);
        } else if (jpushResp.getType().equalsIgnoreCase("2")) {
            Intent detailsIntent = new Intent(context,
                    ScheduleDetailsActivity.class);
            detailsIntent.putExtra("eventid", jpushResp.getId());
            context.startActivity(detailsIntent);
        } else if (jpushResp.getType().equalsIgnoreCase("3")) {
            Intent TaskIntent = new Intent(context, TaskDetailActivity.class);
            TaskIntent.putExtra("taskId", jpushResp.getId());
            context.startActivity(TaskIntent);
        } else if (jpushResp.getType().equalsIgnoreCase("4")) {
            Intent recomandationIntent = new Intent(context,
                    RecomandationDetailActivity.class);
            recomandationIntent.putExtra("dataId", jpushResp.getId());
            // Type "4" also passes routeName and label, as the extras "routeName" and "title".
            recomandationIntent.putExtra("routeName", jpushResp.getRouteName());
            recomandationIntent.putExtra("title", jpushResp.getLabel());
            context.startActivity(recomandationIntent);
        } else if (jpushResp.getType().equalsIgnoreCase("5")) {
            context.startActivity(new Intent(context, TeamOrganizationActivity.class));
        } else if (jpushResp.getType().equalsIgnoreCase("6")) {
            // Opens nothing directly; it asks AppBipModel for headquarters details, tagged with
            // MainActivity's simple name.
            getHeadquartDetails(jpushResp.getId(), context);
        } else if (jpushResp.getType().equalsIgnoreCase("7")) {
            Intent repositoryIntent = new Intent(context, RepositoryActivity.class);
            repositoryIntent.putExtra("path", jpushResp.getRouteName());
            // Type "7" passes routeName as "path", with fixed zeros for "type" and "functionType".
            repositoryIntent.putExtra("type", 0);
            repositoryIntent.putExtra("functionType", 0);
            context.startActivity(repositoryIntent);
        } else if (jpushResp.getType().equalsIgnoreCase("8")) {
            context.startActivity(new Intent(context, TaskActivity.class));
        } else if (jpushResp.getType().equalsIgnoreCase("9") || jpushResp.getType().equalsIgnoreCase("10")) {
            //不用处理
        } else if (jpushResp.getType().equalsIgnoreCase("11")) {
            Intent baseDetailsIntent = new Intent(context, BaseCaseDetailsActivity.class);
            // extraParameter must be a JSON object; each entry with a non-null key and value
            // becomes a String extra via toString, whatever its JSON type.
            if (StringUtils.isNotEmpty(jpushResp.getExtraParameter())) {
                // Gson with GsonTypeAdapter registered for Map<String, Object> does the parsing;
                // the same steps repeat for types "12" and "-1".
                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new GsonTypeAdapter()).create();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> returnMap = gson.fromJson(jpushResp.getExtraParameter(), type);
                for (Map.Entry<String, Object> entry : returnMap.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        baseDetailsIntent.putExtra(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            }
            // Starts even when extraParameter is empty, just without extras.
            context.startActivity(baseDetailsIntent);

        } else if (jpushResp.getType().equalsIgnoreCase("12")) {
            // Same map-to-extras step as type "11", aimed at RepositoryDetailsActivity.
            Intent repositoryDetailsIntent = new Intent(context, RepositoryDetailsActivity.class);
            if (StringUtils.isNotEmpty(jpushResp.getExtraParameter())) {
                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new GsonTypeAdapter()).create();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> returnMap = gson.fromJson(jpushResp.getExtraParameter(), type);
                for (Map.Entry<String, Object> entry : returnMap.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        repositoryDetailsIntent.putExtra(entry.getKey().toString(), entry.getValue().toString());
                    }
                }
            }
            context.startActivity(repositoryDetailsIntent);

        } else if (jpushResp.getType().equalsIgnoreCase("13")) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole JpushResp rides along as the "jpush" extra, which compiles only because it
            // is Serializable or Parcelable.
            intent.putExtra("jpush", jpushResp);
            context.startActivity(intent);
        } else if (jpushResp.getType().equalsIgnoreCase("-1") && StringUtils.isNotEmpty(jpushResp.getClientType())) {
            // For type "-1", clientType "native" routes by activity name; any other non-empty
            // value opens the payload's url in WebViewActivity.
            if (jpushResp.getClientType().equals("native")) {
                Map<String, Object> returnMap = null;
                if (StringUtils.isNotEmpty(jpushResp.getExtraParameter())) {
                    Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(), new GsonTypeAdapter()).create();
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    returnMap = gson.fromJson(jpushResp.getExtraParameter(), type);
                }
                // returnMap stays null when extraParameter is empty; unlike the other branches,
                // this one does not use context.
                RouterActionJump.actionJump(jpushResp.getAndroidActivity(), -1, jpushResp.getTitle(), returnMap);
            } else {
                Intent jpushIntent = new Intent(context, WebViewActivity.class);
                jpushIntent.putExtra("url", jpushResp.getUrl());
                context.startActivity(jpushIntent);
            }
        }
    }

    //获取详情
    private void getHeadquartDetails(String id, Context context) {
        // The model is made from the first context given and reused afterwards, even when a later
        // call passes another context.
        if (appBipModel == null) {
            appBipModel = new AppBipModel(context);
        }
        appBipModel.getHeadquartersDetail(id, MainActivity.class.getSimpleName());
    }

    /**
     * Maps the type to a local broadcast action: "1" and "5" share ACTION_TEAM, and a type with no
     * branch, such as "13", is sent with the empty action.
     */
    private void sendNotification(JpushResp jpushResp, Context context) {
        String action = "";
        if (jpushResp.getType().equalsIgnoreCase("1")) {
            action = "ACTION_TEAM";
        } else if (jpushResp.getType().equalsIgnoreCase("2")) {
            action = "ACTION_SCHEDULE";
        } else if (jpushResp.getType().equalsIgnoreCase("3")) {
            action = "ACTION_TASK";
        } else if (jpushResp.getType().equalsIgnoreCase("4")) {
            action = "ACTION_RECOMANDATION";
        } else if (jpushResp.getType().equalsIgnoreCase("5")) {
            action = "ACTION_TEAM";
        } else if (jpushResp.getType().equalsIgnoreCase("6")) {
            action = "ACTION_BIP_DETAILS";
        } else if (jpushResp.getType().equalsIgnoreCase("7")) {
            action = "ACTION_REPOSITORY";
        } else if (jpushResp.getType().equalsIgnoreCase("8")) {
            action = "ACTION_TASK_SUMMARY";
        } else if (jpushResp.getType().equalsIgnoreCase("9")) {
            action = "ACTION_AGREE_MEMBER";
        } else if (jpushResp.getType().equalsIgnoreCase("10")) {
            action = "ACTION_UNAGREE_MEMBER";
        } else if (jpushResp.getType().equalsIgnoreCase("11")) {
            action = "ACTION_BASECASE";
        } else if (jpushResp.getType().equalsIgnoreCase("12")) {
            action = "ACTION_INFORMATION";
        } else if (jpushResp.getType().equalsIgnoreCase("-1")) {
            action = "ACTION_CURRENCY";
        }

        Intent receiver = new Intent();
        receiver.setAction(action);
        // LocalBroadcastManager delivers only within this process, to receivers registered for
        // that action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(receiver);
    }

    // 用户点击通知后的跳转逻辑
    private void unForegroundOpenNotification(Bundle bundle, Context context) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject json = new JSONObject(extras);
            // Same parse as on arrival: a missing entity or invalid JSON lands in the catch, which
            // prints the trace and logs a warning.
            JSONObject jsonObject = json.getJSONObject("entity");
            Gson gson = new Gson();
            Type type = new TypeToken<JpushResp>() {
            }.getType();
            JpushResp jpushResp = gson.fromJson(jsonObject.toString(), type);
            if (jpushResp == null) {
                return;
            }
            // 当前应用中
            if (BeeFrameworkApp.getInstance().mainActivity != null && BeeFrameworkApp.getInstance().mainActivity.isAppOnForeground()) {
                getIntentManger(jpushResp, ScreenManager.getScreenManager().currentActivity());
            }
            // 处于后台
            else if (ScreenManager.getScreenManager().currentActivity() != null) {
                getIntentManger(jpushResp, ScreenManager.getScreenManager().currentActivity());
            } else {
                Log.e("jiguang", "打开 MainActivity ");
                Intent jpushIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed because this context is the receiver's, not an activity's.
                jpushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The JpushResp goes along as the "jpush" extra, the same key type "13" uses in
                // getIntentManger.
                jpushIntent.putExtra("jpush", jpushResp);
                context.startActivity(jpushIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("----------", "Unexpected: extras is not a valid json");
            return;
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one line per key, each starting with a newline.
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they use typed getters; other keys are
            // read with getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA gets an info log and no output line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    // Each EXTRA JSON key gets its own line: EXTRA {"a":1} adds
                    // "\nkey:cn.jpush.android.EXTRA, value: [a - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON only drops the EXTRA lines; the other keys are still printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // An empty bundle gives an empty string.
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    private void receivingNotification(Context context, Bundle bundle) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("============", " extras = " + extras);
            JSONObject json = new JSONObject(extras);
            JSONObject jsonObject = json.getJSONObject("entity");
            Gson gson = new Gson();
            Log.e("============", " jsonObject.toString() = " + jsonObject.toString());
            Type type = new TypeToken<JpushResp>() {
            }.getType();
            JpushResp jpushResp = gson.fromJson(jsonObject.toString(), type);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
            mBuilder
                    .setContentText(jpushResp.getLabel())
                    .setContentTitle(jpushResp.getTitle());
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mNotificationManager.notify(1, mBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
