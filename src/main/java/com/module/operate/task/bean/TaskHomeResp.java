/*
 * Represents one task row in a task list. It holds content, times, labels as plain strings,
 * subtask progress counts, avatars and status, plus a local selection flag that starts false.
 * Fields are only stored and returned, and display strings such as targetFinishDayInWeek arrive
 * already formatted rather than computed here.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

public class TaskHomeResp implements Serializable {
   private String taskId;
   private String content;
   private String createdTime;//创建时间
   private String finishTime;//完成时间
   private String targetFinishTime;
   private String targetFinishDayInWeek;//任务格式化字段
   private List<String> labels;
   /**
    * A string, not a boolean, so a check must compare its text rather than test it for truth.
    */
   private String hasSubTasks;
   /**
    * Progress such as 2 of 5 is read from these two counts as given; no check keeps the finished
    * count at or below the total.
    */
   private int finishedSubTasksCount;
   private int totalSubTasksCount;
    //判断是否选中
    private boolean isChoice = false;

   public boolean isChoice() {
      return isChoice;
   }

   public void setChoice(boolean choice) {
      isChoice = choice;
   }

   public String getTargetFinishTime() {
      return targetFinishTime;
   }

   public void setTargetFinishTime(String targetFinishTime) {
      this.targetFinishTime = targetFinishTime;
   }

   public String getTargetFinishDayInWeek() {
      return targetFinishDayInWeek;
   }

   public void setTargetFinishDayInWeek(String targetFinishDayInWeek) {
      this.targetFinishDayInWeek = targetFinishDayInWeek;
   }

   public String getFinishTime() {
      return finishTime;
   }

   public void setFinishTime(String finishTime) {
      this.finishTime = finishTime;
   }

   public String getCreatedTime() {
      return createdTime;
   }

   public void setCreatedTime(String createdTime) {
      this.createdTime = createdTime;
   }

   /**
    * Declared after some accessors, which has no effect. The creator avatar is a single string,
    * while executor avatars come as a list with one entry per image.
    */
   private String creatorImage;//创建者头像 用户头像-创建者
   private List<String> executorImageList;//用户头像-执行者
   private int status;//任务状态

   public String getContent() {
      return content;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public String getTaskId() {
      return taskId;
   }

   public void setTaskId(String taskId) {
      this.taskId = taskId;
   }

   public List<String> getLabels() {
      return labels;
   }

   public void setLabels(List<String> labels) {
      this.labels = labels;
   }

   public String getHasSubTasks() {
      return hasSubTasks;
   }

   public void setHasSubTasks(String hasSubTasks) {
      this.hasSubTasks = hasSubTasks;
   }

   public int getFinishedSubTasksCount() {
      return finishedSubTasksCount;
   }

   public void setFinishedSubTasksCount(int finishedSubTasksCount) {
      this.finishedSubTasksCount = finishedSubTasksCount;
   }

   public int getTotalSubTasksCount() {
      return totalSubTasksCount;
   }

   public void setTotalSubTasksCount(int totalSubTasksCount) {
      this.totalSubTasksCount = totalSubTasksCount;
   }

   public String getCreatorImage() {
      return creatorImage;
   }

   public void setCreatorImage(String creatorImage) {
      this.creatorImage = creatorImage;
   }

   public List<String> getExecutorImageList() {
      return executorImageList;
   }

   public void setExecutorImageList(List<String> executorImageList) {
      this.executorImageList = executorImageList;
   }

   public int getStatus() {
      return status;
   }

   public void setStatus(int status) {
      this.status = status;
   }
}
