/*
 * Turns an action string into a screen launch through ARouter. Each known action constant is
 * matched to a route path, and the request carries functionType and rootFileName as extras. Both
 * overloads share the same table from action to path. The four-argument overload also copies a map
 * of extra values into the request, choosing the extra type from each value's runtime class. It
 * also catches any exception, so a failed launch never reaches the caller.
 */
package com.evlenor.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * Callers pass these values as action names. A switch on a String compares with equals, so a match
 * must be exact, case included.
 */
public class RouterActionJump {
    public static final String ACTION_BASE_CASE_DETAIL = "com.home.activity.BaseCaseDetailsActivity";
    public static final String ACTION_RESOURCE_MAP = "com.ralvotra.activity.ResourceMapActivity";
    public static final String ACTION_BASE_CASE = "com.home.activity.BaseCaseActivity";
    public static final String ACTION_MESSAGE = "com.home.activity.MessageActivity";
    public static final String ACTION_ADD_TASK = "com.ralvotra.task.activity.AddTaskActivity";
    public static final String ACTION_ADD_SCHEDULE = "com.ralvotra.activity.ScheduleAddActivity";
    public static final String ACTION_REPOSITORY_DETAIL = "com.home.repository.RepositoryDetailsActivity";
    public static final String ACTION_TASK_DETAIL = "com.ralvotra.task.activity.TaskDetailActivity";
    public static final String ACTION_OPERATE_DETAIL = "com.ralvotra.activity.OperatingDetailActivity";
    public static final String ACTION_SCHEDULE = "com.ralvotra.activity.ScheduleActivity";
    public static final String ACTION_TASK = "com.ralvotra.task.activity.TaskActivity";
    public static final String ACTION_REPOSITORY = "com.home.repository.RepositoryActivity";
    public static final String ACTION_BXT = "com.home.activity.BxtWebViewActivity";
    public static final String ACTION_BIP = "com.home.activity.BipActivity";

    /**
     * Each case builds the route, attaches the two extras and navigates. An action that matches no
     * constant falls through the switch, so nothing is launched and no error is raised. Nothing
     * here is caught, so an exception from ARouter reaches the caller.
     */
    public static void actionJump(String action, int functionType, String rootFileName) {
        switch (action) {
            case ACTION_BIP:
                ARouter.getInstance().build("/home/app/BipActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_BXT:
                ARouter.getInstance().build("/home/app/BxtWebViewActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_REPOSITORY:
                ARouter.getInstance().build("/home/app/RepositoryActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_BASE_CASE:
                ARouter.getInstance().build("/home/app/BaseCaseActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_REPOSITORY_DETAIL:
                ARouter.getInstance().build("/home/app/RepositoryDetailsActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            // The route's name differs from the constant's value here: ACTION_ADD_TASK opens
            // TaskAddActivity, not AddTaskActivity.
            case ACTION_ADD_TASK:
                ARouter.getInstance().build("/operate/task/TaskAddActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_ADD_SCHEDULE:
                ARouter.getInstance().build("/operate/schedule/ScheduleAddActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_TASK_DETAIL:
                ARouter.getInstance().build("/operate/task/TaskDetailActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_BASE_CASE_DETAIL:
                ARouter.getInstance().build("/home/app/BaseCaseDetailsActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_OPERATE_DETAIL:
                ARouter.getInstance().build("/operate/operation/OperatingDetailActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            // ACTION_SCHEDULE opens the route ScheduleMainActivity, not ScheduleActivity.
            case ACTION_SCHEDULE:
                ARouter.getInstance().build("/operate/schedule/ScheduleMainActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_MESSAGE:
                ARouter.getInstance().build("/home/message/MessageActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_RESOURCE_MAP:
                ARouter.getInstance().build("/operate/operation/ResourceMapActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;
            case ACTION_TASK:
                ARouter.getInstance().build("/operate/task/TaskActivity")
                        .withInt("functionType", functionType)
                        .withString("rootFileName", rootFileName)
                        .navigation();
                break;

        }
    }

    /**
     * 根据action跳转到对应界面
     *
     * @param action       action
     * @param functionType 功能类型
     * @param rootFileName 根文件名
     * @param map          额外传递的参数
     */
    public static void actionJump(String action, int functionType, String rootFileName, Map<String, Object> map) {
        // The whole build-and-navigate runs in one try. Any exception, whether from the switch, an
        // extra or navigation, is printed, and the method returns without launching.
        try {
            Postcard postcard = null;
            // Only the route is chosen here; the extras are attached once, below, for every case.
            switch (action) {
                case ACTION_BIP:
                    postcard = ARouter.getInstance().build("/home/app/BipActivity");
                    break;
                case ACTION_BXT:
                    postcard = ARouter.getInstance().build("/home/app/BxtWebViewActivity");
                    break;
                case ACTION_REPOSITORY:
                    postcard = ARouter.getInstance().build("/home/app/RepositoryActivity");
                    break;
                case ACTION_BASE_CASE:
                    postcard = ARouter.getInstance().build("/home/app/BaseCaseActivity");
                    break;
                case ACTION_REPOSITORY_DETAIL:
                    postcard = ARouter.getInstance().build("/home/app/RepositoryDetailsActivity");
                    break;
                case ACTION_ADD_TASK:
                    postcard = ARouter.getInstance().build("/operate/task/TaskAddActivity");
                    break;
                case ACTION_ADD_SCHEDULE:
                    postcard = ARouter.getInstance().build("/operate/schedule/ScheduleAddActivity");
                    break;
                case ACTION_TASK_DETAIL:
                    postcard = ARouter.getInstance().build("/operate/task/TaskDetailActivity");
                    break;
                case ACTION_BASE_CASE_DETAIL:
                    postcard = ARouter.getInstance().build("/home/app/BaseCaseDetailsActivity");
                    break;
                case ACTION_OPERATE_DETAIL:
                    postcard = ARouter.getInstance().build("/operate/operation/OperatingDetailActivity");
                    break;
                case ACTION_SCHEDULE:
                    postcard = ARouter.getInstance().build("/operate/schedule/ScheduleMainActivity");
                    break;
                case ACTION_MESSAGE:
                    postcard = ARouter.getInstance().build("/home/message/MessageActivity");
                    break;
                case ACTION_RESOURCE_MAP:
                    postcard = ARouter.getInstance().build("/operate/operation/ResourceMapActivity");
                    break;
                case ACTION_TASK:
                    postcard = ARouter.getInstance().build("/operate/task/TaskActivity");
                    break;
                default:
                    break;
            }
            // The base extras go first, so map entries with the same key, applied afterwards,
            // replace them in the request's Bundle. For example, a map entry "functionType" → 7
            // overrides the functionType argument.
            postcard.withInt("functionType", functionType)
                    .withString("rootFileName", rootFileName);

            // A null map adds no extras beyond the two base ones.
            if (map != null) {
                for (Map.Entry<String, Object> objectEntry : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) objectEntry;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    // Entries with a null key or value are skipped rather than stored.
                    if (key == null || value == null) {
                        continue;
                    }
                    // The extra type follows the value's runtime class. Integer, Float and Double
                    // keep their type, so "ratio" → 0.5f becomes a float extra. Any other value,
                    // Strings and Booleans included, is stored through toString, so true arrives
                    // as the string "true".
                    if (value instanceof Integer) {
                        postcard.withInt(key.toString(), (int) value);
                    } else if (value instanceof Float) {
                        postcard.withFloat(key.toString(), (float) value);
                    } else if (value instanceof Double) {
                        postcard.withDouble(key.toString(), (double) value);
                    } else if (value instanceof Long) {
                        // Long values are handled by key. "functionType" is narrowed to int, the
                        // same type the base extra uses; parseInt throws for a value beyond int
                        // range, such as 3000000000L, and the outer catch absorbs it, so no screen
                        // opens. "fileId" is sent as its decimal string, so 42L becomes "42". Any
                        // other key stays a long.
                        if (key.equals("functionType")) {
                            postcard.withInt(key.toString(), Integer.parseInt(value.toString()));
                        } else if (key.equals("fileId")) {
                            postcard.withString(key.toString(), value.toString());
                        } else {
                            postcard.withLong(key.toString(), (long) value);
                        }
                    } else {
                        postcard.withString(key.toString(), value.toString());
                    }
                }
            }

            // Navigation happens only after every extra is attached.
            postcard.navigation();

        } catch (Exception e) {
            // A failure is only printed as a stack trace; the caller gets no return value or
            // exception to signal it.
            e.printStackTrace();
        }
    }

}
