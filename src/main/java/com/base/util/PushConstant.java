/*
 * Holds the string action names, plus one int constant, that other code compares by value. Because
 * matching is by string value rather than by field, ACTION_NEW_MEMBER and ACTION_TEAM are
 * interchangeable, as are ACTION_LOGINRANKING and ACTION_BIP_DETAILS. A receiver listening for one
 * of a pair also reacts to the other.
 */
package com.base.util;

public class PushConstant {
	public static final String ACTION_TEAM="ACTION_TEAM";
	public static final String ACTION_TASK="ACTION_TASK";
	public static final String ACTION_RECOMANDATION="ACTION_RECOMANDATION";
	public static final String ACTION_CURRENCY="ACTION_CURRENCY";
	public static final String ACTION_REPOSITORY="ACTION_REPOSITORY";
	public static final String ACTION_BASECASE="ACTION_BASECASE";
	public static final String ACTION_INFORMATION="ACTION_INFORMATION";//资讯
	public static final String ACTION_NEW_MEMBER="ACTION_TEAM";
	public static final String ACTION_RANKING_PHOTO="ACTION_RANKING_PHOTO";
	public static final String ACTION_LOGIN_SUCCESS="ACTION_LOGIN_SUCCESS";
	public static final String ACTION_COLLECT_SUCCESS="ACTION_COLLECT_SUCCESS";
	public static final int INTINT_DEL =10;
	public static final String ACTION_CLEAR_CACHE ="ACTION_CLEAR_CACHE";
	public final static String ACTION_EXIT = "ACTION_EXIT";
	//同意入队
	public final static String ACTION_AGREE_MEMBER = "ACTION_AGREE_MEMBER";
	//拒绝入队
	public final static String ACTION_UNAGREE_MEMBER = "ACTION_UNAGREE_MEMBER";
	//push注册 广播Action
	public final static String ACTION_PUSHMESSAGE_REG = "com.evlenor.mca.notice.ACTION_PUSHMESSAGE_REG";

	/**
	 * 发起任务公告
	 */
	public static final String ACTION_TASK_SUMMARY = "ACTION_TASK_SUMMARY";
	public static final String ACTION_SCHEDULE = "ACTION_SCHEDULE";
	public static final String ACTION_LOGINRANKING = "ACTION_BIP_DETAILS";
	public static final String ACTION_BIP_DETAILS = "ACTION_BIP_DETAILS";
}
