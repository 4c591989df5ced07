/*
 * Represents one chat message row. It passes the item type given to its only constructor up to
 * MultipleItem and holds both the message data that sendMsg and loopSelectLatestMsg return and
 * per-row display state, such as the loop-added, playing and show-time flags and a countdown
 * timer. Every member is a plain getter or setter with no validation, so any rule on values is
 * kept by the callers. Nested objects are held by reference, so changing one through its getter
 * changes this message too.
 */
package com.module.report.bean;

import android.os.CountDownTimer;

import com.module.report.ui.adapter.MultipleItem;

public class ChatMsgBean extends MultipleItem {
    private String createTime;
    private String msgContent;
    /**
     * This field is boxed, so it stays null until it is set or deserialized, and unboxing getId()
     * into a long before then throws a NullPointerException.
     */
    private Long id;

    /**
     * isOperation and msgType are plain ints with no range check here, so any value is stored as
     * given.
     */
    private int isOperation;
    private int msgType;
    private String senderId;
    private String senderName;
    private String indexId;
    private AudioInfo audioInfo;
    private ImageInfo imageInfo;
    private boolean isLoopNewMsg;//是否是轮询添加的最新数据
    private boolean isRunning;//是否在播放
    private boolean isShowTimeView;//是否显示时间
    private String indexName;//指标名称
    private String indexClassification;//指标分类名称
    private String indexCode;//指标编码
    private String senderCode;
    /**
     * This field is primitive, so an absent value reads as 0 rather than null, unlike id.
     */
    private long msgAccountId;
    private SubscriberCardBean subscriberCardBean;
    private String headUrl;
    /**
     * Only the reference is stored, and the bean never starts or cancels this timer, so that is
     * left to whoever sets it.
     */
    private CountDownTimer countDownTimer;

    private StatisticalDataBean statisticalDataBean;
    private boolean flag;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * This may return null, as noted on the field.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIsOperation() {
        return isOperation;
    }

    public void setIsOperation(int isOperation) {
        this.isOperation = isOperation;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    /**
     * No no-argument constructor is declared, so every instance must be given its item type here.
     */
    public ChatMsgBean(int itemType) {
        super(itemType);
    }

    public boolean isLoopNewMsg() {
        return isLoopNewMsg;
    }

    public void setLoopNewMsg(boolean loopNewMsg) {
        isLoopNewMsg = loopNewMsg;
    }


    public boolean isRunning() {
        return isRunning;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public boolean isShowTimeView() {
        return isShowTimeView;
    }

    public void setShowTimeView(boolean showTime) {
        isShowTimeView = showTime;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexClassification() {
        return indexClassification;
    }

    public void setIndexClassification(String indexClassification) {
        this.indexClassification = indexClassification;
    }

    public String getSenderCode() {
        return senderCode;
    }

    public void setSenderCode(String senderCode) {
        this.senderCode = senderCode;
    }

    public long getMsgAccountId() {
        return msgAccountId;
    }

    public void setMsgAccountId(long msgAccountId) {
        this.msgAccountId = msgAccountId;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public SubscriberCardBean getSubscriberCardBean() {
        return subscriberCardBean;
    }

    public void setSubscriberCardBean(SubscriberCardBean subscriberCardBean) {
        this.subscriberCardBean = subscriberCardBean;
    }

    public StatisticalDataBean getStatisticalDataBean() {
        return statisticalDataBean;
    }

    public void setStatisticalDataBean(StatisticalDataBean statisticalDataBean) {
        this.statisticalDataBean = statisticalDataBean;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Prints most fields but leaves out indexCode, headUrl, statisticalDataBean and the item type,
     * so log lines will not show them. Nested objects and the timer print through their own
     * toString.
     */
    @Override
    public String toString() {
        return "ChatMsgBean{" +
                "createTime='" + createTime + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", id=" + id +
                ", isOperation=" + isOperation +
                ", msgType=" + msgType +
                ", senderId='" + senderId + '\'' +
                ", senderName='" + senderName + '\'' +
                ", indexId='" + indexId + '\'' +
                ", audioInfo=" + audioInfo +
                ", imageInfo=" + imageInfo +
                ", isLoopNewMsg=" + isLoopNewMsg +
                ", isRunning=" + isRunning +
                ", isShowTimeView=" + isShowTimeView +
                ", indexName='" + indexName + '\'' +
                ", indexClassification='" + indexClassification + '\'' +
                ", senderCode='" + senderCode + '\'' +
                ", msgAccountId=" + msgAccountId +
                ", subscriberCardBean=" + subscriberCardBean +
                ", countDownTimer=" + countDownTimer +
                ", flag=" + flag +
                '}';
    }
}
