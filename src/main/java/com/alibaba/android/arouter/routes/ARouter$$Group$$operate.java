/*
 * Registers the thirty-seven "/operate/" routes with ARouter; they are loaded together into the
 * shared route map the first time any "/operate/" path is requested. Paths are grouped by
 * sub-folder: the module's top-level fragment, then operation, schedule and task screens, plus the
 * task list fragments. Each entry is either ACTIVITY, started on navigation, or FRAGMENT, returned
 * as a new instance for the caller to place. Callers must pass the key exactly, capitals included,
 * because the map is searched by key and not by the lowercased path stored in each RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.operate.OperateFragment;
import com.module.operate.operation.view.activity.OperatingDetailActivity;
import com.module.operate.operation.view.activity.RegionalDetailActivity;
import com.module.operate.operation.view.activity.ResourceMapActivity;
import com.module.operate.schedule.view.activity.ScheduleActivity;
import com.module.operate.schedule.view.activity.ScheduleAddActivity;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.schedule.view.activity.ScheduleRemindActivity;
import com.module.operate.task.view.activity.ChoiceTeamActivity;
import com.module.operate.task.view.activity.ChoiceTeamMemberActivity;
import com.module.operate.task.view.activity.ChoiceTeamSearchActivity;
import com.module.operate.task.view.activity.TaskActivity;
import com.module.operate.task.view.activity.TaskAddActivity;
import com.module.operate.task.view.activity.TaskCorrelationActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.operate.task.view.activity.TaskDetailReplyActivity;
import com.module.operate.task.view.activity.TaskDetailReportEditActivity;
import com.module.operate.task.view.activity.TaskEndDataActivity;
import com.module.operate.task.view.activity.TaskExecutorActivity;
import com.module.operate.task.view.activity.TaskFatherActivity;
import com.module.operate.task.view.activity.TaskLabelActivity;
import com.module.operate.task.view.activity.TaskRemindActivity;
import com.module.operate.task.view.activity.TaskRemindChoiceActivity;
import com.module.operate.task.view.activity.TaskReminderActivity;
import com.module.operate.task.view.activity.TaskReportDetailActivity;
import com.module.operate.task.view.activity.TaskSuggestActivity;
import com.module.operate.task.view.activity.TaskUpdateLabelActivity;
import com.module.operate.task.view.fragment.FatherTaskFollowFragment;
import com.module.operate.task.view.fragment.FatherTaskImplementFragment;
import com.module.operate.task.view.fragment.FatherTaskMyCreateFragment;
import com.module.operate.task.view.fragment.FatherTaskNotFinishedFragment;
import com.module.operate.task.view.fragment.TaskCancelFragment;
import com.module.operate.task.view.fragment.TaskFinishedFragment;
import com.module.operate.task.view.fragment.TaskFollowFragment;
import com.module.operate.task.view.fragment.TaskImplementFragment;
import com.module.operate.task.view.fragment.TaskMyCreateFragment;
import com.module.operate.task.view.fragment.TaskNotFinishedFragment;

import java.util.Map;

/**
 * Route table for the "operate" group, in the form of ARouter$$Group$$mine: one entry per @Route path
 * that begins with "/operate/".
 */
public class ARouter$$Group$$operate implements IRouteGroup {
  /**
   * ARouter calls this with its route map. put overwrites on a repeated key, so two routes
   * declaring one path would leave only the later class reachable.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only route directly under "/operate/". After the path come the group "operate", no
    // declared parameter types (null), priority -1 and extras Integer.MIN_VALUE, as on every line
    // below.
    atlas.put("/operate/OperateFragment", RouteMeta.build(RouteType.FRAGMENT, OperateFragment.class, "/operate/operatefragment", "operate", null, -1, -2147483648));
    // The operation sub-folder holds three activity routes, each started when its path is
    // navigated to.
    atlas.put("/operate/operation/OperatingDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OperatingDetailActivity.class, "/operate/operation/operatingdetailactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/operation/RegionalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RegionalDetailActivity.class, "/operate/operation/regionaldetailactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/operation/ResourceMapActivity", RouteMeta.build(RouteType.ACTIVITY, ResourceMapActivity.class, "/operate/operation/resourcemapactivity", "operate", null, -1, -2147483648));
    // Schedule routes follow the ASCII order of their keys, which is why ScheduleAdd and
    // ScheduleDetails come before ScheduleMain.
    atlas.put("/operate/schedule/ScheduleAddActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleAddActivity.class, "/operate/schedule/scheduleaddactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/schedule/ScheduleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleDetailsActivity.class, "/operate/schedule/scheduledetailsactivity", "operate", null, -1, -2147483648));
    // The key says ScheduleMainActivity but the class is ScheduleActivity. Navigation must use
    // this key; a "/operate/schedule/ScheduleActivity" path finds nothing.
    atlas.put("/operate/schedule/ScheduleMainActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleActivity.class, "/operate/schedule/schedulemainactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/schedule/ScheduleRemindActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleRemindActivity.class, "/operate/schedule/scheduleremindactivity", "operate", null, -1, -2147483648));
    // Task routes begin here. The three ChoiceTeam activities share a prefix, but ARouter matches
    // whole keys, so each needs its own entry.
    atlas.put("/operate/task/ChoiceTeamActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceTeamActivity.class, "/operate/task/choiceteamactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/ChoiceTeamMemberActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceTeamMemberActivity.class, "/operate/task/choiceteammemberactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/ChoiceTeamSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChoiceTeamSearchActivity.class, "/operate/task/choiceteamsearchactivity", "operate", null, -1, -2147483648));
    // The four FatherTask fragments come back as a fresh instance on every navigation. A host that
    // keeps one per tab must hold on to the instance it received rather than navigate again.
    atlas.put("/operate/task/FatherTaskFollowFragment", RouteMeta.build(RouteType.FRAGMENT, FatherTaskFollowFragment.class, "/operate/task/fathertaskfollowfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/FatherTaskImplementFragment", RouteMeta.build(RouteType.FRAGMENT, FatherTaskImplementFragment.class, "/operate/task/fathertaskimplementfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/FatherTaskMyCreateFragment", RouteMeta.build(RouteType.FRAGMENT, FatherTaskMyCreateFragment.class, "/operate/task/fathertaskmycreatefragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/FatherTaskNotFinishedFragment", RouteMeta.build(RouteType.FRAGMENT, FatherTaskNotFinishedFragment.class, "/operate/task/fathertasknotfinishedfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskActivity", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/operate/task/taskactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskAddActivity", RouteMeta.build(RouteType.ACTIVITY, TaskAddActivity.class, "/operate/task/taskaddactivity", "operate", null, -1, -2147483648));
    // Capital letters sort before lower case, so the Task keys follow the FatherTask ones.
    // Activities and fragments interleave: TaskCancelFragment falls between TaskAddActivity and
    // TaskCorrelationActivity purely by key order.
    atlas.put("/operate/task/TaskCancelFragment", RouteMeta.build(RouteType.FRAGMENT, TaskCancelFragment.class, "/operate/task/taskcancelfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskCorrelationActivity", RouteMeta.build(RouteType.ACTIVITY, TaskCorrelationActivity.class, "/operate/task/taskcorrelationactivity", "operate", null, -1, -2147483648));
    // TaskDetailActivity, TaskDetailReplyActivity and TaskDetailReportEditActivity share a prefix;
    // a path that stops at "TaskDetail" matches none of them.
    atlas.put("/operate/task/TaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/operate/task/taskdetailactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskDetailReplyActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailReplyActivity.class, "/operate/task/taskdetailreplyactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskDetailReportEditActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailReportEditActivity.class, "/operate/task/taskdetailreporteditactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskEndDataActivity", RouteMeta.build(RouteType.ACTIVITY, TaskEndDataActivity.class, "/operate/task/taskenddataactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskExecutorActivity", RouteMeta.build(RouteType.ACTIVITY, TaskExecutorActivity.class, "/operate/task/taskexecutoractivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskFatherActivity", RouteMeta.build(RouteType.ACTIVITY, TaskFatherActivity.class, "/operate/task/taskfatheractivity", "operate", null, -1, -2147483648));
    // The Task list fragments pair with the FatherTask fragments above in Follow, Implement,
    // MyCreate and NotFinished. TaskCancelFragment and TaskFinishedFragment have no FatherTask
    // counterpart in this table.
    atlas.put("/operate/task/TaskFinishedFragment", RouteMeta.build(RouteType.FRAGMENT, TaskFinishedFragment.class, "/operate/task/taskfinishedfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskFollowFragment", RouteMeta.build(RouteType.FRAGMENT, TaskFollowFragment.class, "/operate/task/taskfollowfragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskImplementFragment", RouteMeta.build(RouteType.FRAGMENT, TaskImplementFragment.class, "/operate/task/taskimplementfragment", "operate", null, -1, -2147483648));
    // TaskLabelActivity here and TaskUpdateLabelActivity at the end are separate routes; ASCII
    // order puts "TaskU" after "TaskS".
    atlas.put("/operate/task/TaskLabelActivity", RouteMeta.build(RouteType.ACTIVITY, TaskLabelActivity.class, "/operate/task/tasklabelactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskMyCreateFragment", RouteMeta.build(RouteType.FRAGMENT, TaskMyCreateFragment.class, "/operate/task/taskmycreatefragment", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskNotFinishedFragment", RouteMeta.build(RouteType.FRAGMENT, TaskNotFinishedFragment.class, "/operate/task/tasknotfinishedfragment", "operate", null, -1, -2147483648));
    // TaskRemindActivity, TaskRemindChoiceActivity and TaskReminderActivity are three classes
    // under three keys. Writing Remind for Reminder reaches a different screen rather than
    // failing.
    atlas.put("/operate/task/TaskRemindActivity", RouteMeta.build(RouteType.ACTIVITY, TaskRemindActivity.class, "/operate/task/taskremindactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskRemindChoiceActivity", RouteMeta.build(RouteType.ACTIVITY, TaskRemindChoiceActivity.class, "/operate/task/taskremindchoiceactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskReminderActivity", RouteMeta.build(RouteType.ACTIVITY, TaskReminderActivity.class, "/operate/task/taskreminderactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskReportDetailActivity.class, "/operate/task/taskreportdetailactivity", "operate", null, -1, -2147483648));
    atlas.put("/operate/task/TaskSuggestActivity", RouteMeta.build(RouteType.ACTIVITY, TaskSuggestActivity.class, "/operate/task/tasksuggestactivity", "operate", null, -1, -2147483648));
    // Last of the group. A new "/operate/" route needs its own line here with group "operate",
    // since the root table sends every "/operate/" lookup to this class.
    atlas.put("/operate/task/TaskUpdateLabelActivity", RouteMeta.build(RouteType.ACTIVITY, TaskUpdateLabelActivity.class, "/operate/task/taskupdatelabelactivity", "operate", null, -1, -2147483648));
  }
}
