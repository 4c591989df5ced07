/*
 * Binds a chat list of report messages into eight row layouts: text, picture and audio bubbles for
 * two sides, a hot-index subscription card and a statistics card. convert picks the sender's head
 * icon and time label, then fills the row by its view type; the cards parse JSON from the message
 * content into beans and build nested lists with their own inner adapters. One MediaPlayer serves
 * all audio rows, while currentPlay and each bean's running flag and countdown decide which row
 * animates. Taps, subscriptions and presses leave through the two listener interfaces, and release
 * frees the player, after which no clip can play.
 */
package com.module.report.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.activity.ImageShowActivity;
import com.base.util.GrowingIOHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.UIUtil;
import com.base.view.divider.RecycleViewDivider;
import com.evlenor.framework.glide.GlideUtil;
import com.evlenor.propertybi.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.module.mine.login.bean.Account;
import com.module.report.bean.ChatMsgBean;
import com.module.report.bean.StatisticalDataBean;
import com.module.report.bean.SubscriberCardBean;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 聊天适配器
 */
public class ReportChatAdater extends BaseMultiItemQuickAdapter<ChatMsgBean, BaseViewHolder> {

    /**
     * Single player reused by every audio row, so only one clip sounds at a time; playAudio resets
     * it before each new source and release frees it for good.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Logged-in account read once at construction; its account id tells own messages apart and its
     * photo fills a missing head URL.
     */
    private final Account account;
    private Fragment mFragment;
    /**
     * Kept even after its clip stops, so the next tap can cancel its countdown and redraw its row.
     */
    private ChatMsgBean currentPlay; //当前播放的音频对象
    private OnClickItemListener mItemListener;//条目监听
    private OnSubscribeListener mSubscribeListener;//订阅监听
    private final SimpleDateFormat mDateFormat;
    /**
     * Both strings are fixed when the adapter is built, so the 今天 and 昨天 labels follow the day of
     * construction, not the day of binding.
     */
    private String yesterday, todayDate;

    /**
     * Needs a fragment that already has a context, since the account is read from it right away.
     * Types 1 to 3 map to the right-side text, picture and audio layouts and 4 to 6 to the
     * left-side ones; convert handles each pair in one branch.
     */
    public ReportChatAdater(List<ChatMsgBean> data, Fragment mFragment) {
        super(data);
        this.mFragment = mFragment;
        account = SharePreferenceHelper.GetAccount(mFragment.getContext());
        addItemType(4, R.layout.layout_report_msg_left);
        addItemType(1, R.layout.layout_report_msg_right);
        addItemType(5, R.layout.layout_report_pic_left);
        addItemType(2, R.layout.layout_report_pic_right);
        addItemType(6, R.layout.layout_report_audio_left);
        addItemType(3, R.layout.layout_report_audio_right);
        addItemType(7, R.layout.layout_report_hot_subsribe_left);
        addItemType(8, R.layout.layout_report_item_left);
        mMediaPlayer = new MediaPlayer();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = mDateFormat.format(new Date());
        // Yesterday is today minus one calendar day, formatted with the same date-only pattern so
        // both strings match the date part of createTime.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, -1);
        yesterday = mDateFormat.format(c.getTime());
    }

    /**
     * Runs on every bind, recycled holders included, so each branch must set every view it touches
     * or content from an earlier row can stay.
     */
    @Override
    protected void convert(BaseViewHolder helper, ChatMsgBean item) {
        //按下监听
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the press still reaches click handling; only ACTION_DOWN
                // notifies the listener, once per gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN && mItemListener != null) {
                    mItemListener.onTouchDown();
                }
                return false;
            }
        });

        //头像，消息时间
        TextView tv_SenderName = helper.itemView.findViewById(R.id.senderName);//发送者名称
        TextView tvItemTime = helper.itemView.findViewById(R.id.tvItemTime);//消息发送时间
        ImageView iv_SenderHead = helper.itemView.findViewById(R.id.ivSenderHead);//发送者头像

        //是否分隔线
        helper.setGone(R.id.lineEnd, item.isFlag());

        //头像信息 客服，机器人
        String senderCode = item.getSenderCode();
        // Known sender codes get fixed icons: operater the customer icon, factory the robot icon;
        // any other non-empty code leaves the head image as it was bound before.
        if (!TextUtils.isEmpty(senderCode)) {
            if ("operater".equals(senderCode.trim())) {
                helper.setImageResource(R.id.ivSenderHead, R.mipmap.chat_ic_customer);
            } else if ("factory".equals(senderCode.trim())) {
                helper.setImageResource(R.id.ivSenderHead, R.mipmap.chat_ic_rob);
            }
        } else {
            //普通用户
            try {
                // Own messages load the message head URL as a circle, first filling it from the
                // account photo when empty; other users get the default icon. Any exception while
                // reading the account also falls back to the default icon.
                if (account.getUserResp().getAccountId().equals(item.getSenderId())) {
                    if (TextUtils.isEmpty(item.getHeadUrl())) {
                        item.setHeadUrl(account.getUserResp().getPhoto());
                    }
                    GlideUtil.loadCircleImage(iv_SenderHead.getContext(), item.getHeadUrl(), iv_SenderHead, R.mipmap.chat_ic_me);
                } else {
                    helper.setImageResource(R.id.ivSenderHead, R.mipmap.chat_ic_me);
                }
            } catch (Exception e) {
                e.printStackTrace();
                helper.setImageResource(R.id.ivSenderHead, R.mipmap.chat_ic_me);
            }
        }


        String CurrentMsgTime = item.getCreateTime();
        if (!TextUtils.isEmpty(CurrentMsgTime)) {
            // Swaps the date part for 今天 or 昨天 when it matches today or yesterday; other dates
            // stay as they are.
            if (CurrentMsgTime.contains(todayDate)) {
                CurrentMsgTime = CurrentMsgTime.replace(todayDate, "今天");
            }
            if (CurrentMsgTime.contains(yesterday)) {
                CurrentMsgTime = CurrentMsgTime.replace(yesterday, "昨天");
            }
            tvItemTime.setVisibility(TextUtils.isEmpty(CurrentMsgTime) ? View.GONE : View.VISIBLE);
            // If createTime follows yyyy-MM-dd HH:mm:ss, dropping the last three characters
            // removes the seconds, so a time of 14:05:30 today shows as 今天 14:05.
            tvItemTime.setText(CurrentMsgTime.substring(0, CurrentMsgTime.length() - 3));
        }

        // The message's showTimeView flag decides the final visibility, whatever the time string
        // held.
        if (item.isShowTimeView()) {
            tvItemTime.setVisibility(View.VISIBLE);
        } else {
            tvItemTime.setVisibility(View.GONE);
        }

        //按消息类型设置内容
        switch (helper.getItemViewType()) {
            case 1:
            case 4: {
                helper.setText(R.id.senderName, item.getSenderName());//发送者昵称
                helper.setText(R.id.tvMsgContent, item.getMsgContent());//消息内容
                tv_SenderName.setVisibility(!TextUtils.isEmpty(item.getSenderName()) ? View.VISIBLE : View.GONE);//设置昵称可见性

                break;
            }
            case 2:
            case 5: {
                ImageView iv_MsgPhoto = helper.itemView.findViewById(R.id.ivMsgPic);//发送的图片
                helper.setText(R.id.senderName, item.getSenderName());//发送者昵称

                tv_SenderName.setVisibility(!TextUtils.isEmpty(item.getSenderName()) ? View.VISIBLE : View.GONE);//设置昵称可见性
                // Scales the picture's own size into the bubble bounds (worked numbers at
                // getScaleImgShow); the scaled width is stored as the layout weight and the height
                // as the fixed height.
                int[] size = getScaleImgShow(item.getImageInfo().getWidth(), item.getImageInfo().getHeight());
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_MsgPhoto.getLayoutParams();
                lp.weight = size[0];
                lp.height = size[1];
                iv_MsgPhoto.setLayoutParams(lp);
                GlideUtil.loadRoundCircleImage(iv_MsgPhoto.getContext(), item.getImageInfo().getUrl(), iv_MsgPhoto, size[0], size[1], R.mipmap.common_image_show_default);
                // Tapping opens the full picture from the fragment's activity, passing the
                // thumbnail view.
                iv_MsgPhoto.setOnClickListener(v -> ImageShowActivity.startImageActivity(mFragment.getActivity(), iv_MsgPhoto, item.getImageInfo().getUrl()));
                break;
            }
            case 3:
            case 6: {

                LinearLayout lltLeftAudioLayout = helper.itemView.findViewById(R.id.lltAudioLayout);//点击播放音频控件
                ImageView imgAudioAnimation = helper.itemView.findViewById(R.id.imgAudioAnimation);//播放音频动画
                tv_SenderName.setVisibility(!TextUtils.isEmpty(item.getSenderName()) ? View.VISIBLE : View.GONE);//设置昵称可见性
                helper.setText(R.id.senderName, item.getSenderName());//发送者昵称

                TextView tvAudioTime = helper.itemView.findViewById(R.id.tvAudioTime);//播放音频时长

                // Shows whole seconds, truncated: 5900 ms shows 5”.
                tvAudioTime.setText(item.getAudioInfo().getMillisecond() / 1000L + "”");
                ViewGroup.LayoutParams param = lltLeftAudioLayout.getLayoutParams();
                // Bubble width grows 160 dp per minute above a 60 dp base: 6000 ms gives
                // 6000*160/60/1000 = 16, so 76 dp, and a 60 s clip gives 220 dp; the max keeps at
                // least 60 dp.
                int width = Math.max((int) (item.getAudioInfo().getMillisecond() * 160 / 60 / 1000) + 60, 60);
                param.width = UIUtil.dp2px(width);
                lltLeftAudioLayout.setLayoutParams(param);
                lltLeftAudioLayout.setOnClickListener(v -> {
                    // Read before the old item is reset: when the same row is tapped again,
                    // currentPlay is this item and the reset below would clear its flag, so the
                    // toggle would always play.
                    boolean wasRunning = item.isRunning();
                    // Clears the last tapped row's flag and countdown and redraws it; the player
                    // itself is reset by playAudio or stopPlay below.
                    if (currentPlay != null) {
                        currentPlay.setRunning(false);
                        CountDownTimer timer = currentPlay.getCountDownTimer();
                        if (timer != null) {
                            timer.cancel();
                        }
                        notifyItemChanged(getData().indexOf(currentPlay));
                    }
                    // playAudio runs before the flag is set, but preparation is asynchronous, so
                    // the prepared callback sees the flag already true.
                    if (!wasRunning) {
                        playAudio(item);
                        item.setRunning(true);
                    } else {
                        stopPlay(item);
                        item.setRunning(false);
                    }
                    // Redrawing this row starts or stops its animation through the isRunning check
                    // below.
                    currentPlay = item;
                    notifyItemChanged(getData().indexOf(currentPlay));
                });

                // The animation follows the flag on every bind, so notifyItemChanged is how play
                // state reaches the icon; the image's drawable must be an AnimationDrawable for
                // the casts in these helpers.
                if (item.isRunning()) {
                    startAnimationDrawable(imgAudioAnimation);
                } else {
                    stopAnimationDrawable(imgAudioAnimation);
                }
                break;
            }
            case 7: {
                helper.setText(R.id.senderName, item.getSenderName());//发送者昵称

                RecyclerView itemHotRecyclerView = helper.itemView.findViewById(R.id.itemHotRecyclerView);
                SubscriberCardBean subscriberCardBean = item.getSubscriberCardBean();
                // The card is parsed from the JSON message content on first bind and cached on the
                // message, so later binds reuse it.
                if (subscriberCardBean == null) {
                    subscriberCardBean = new Gson().fromJson(item.getMsgContent(), SubscriberCardBean.class);
                    item.setSubscriberCardBean(subscriberCardBean);
                }
                if (subscriberCardBean != null) {
                    List<SubscriberCardBean.HotIndexsBean> hotIndexs = subscriberCardBean.getHotIndexs();
                    if (hotIndexs != null && hotIndexs.size() > 0) {
                        initHotItemRecyclerView(itemHotRecyclerView, hotIndexs);
                    }

                    String subscriberText = subscriberCardBean.getTipContent() + "订阅指标。";
                    SpannableString spannableString = new SpannableString(subscriberText);
                    // Tapping the linked words calls onClickSubscriberText only when a listener is
                    // set.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (mSubscribeListener != null) {
                                mSubscribeListener.onClickSubscriberText();
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //定义ClickableSpan是否有下划线,默认有下划线
                            ds.setUnderlineText(false);
                        }
                    };
                    // The fixed suffix 订阅指标。 is five characters, so the span from length-5 to
                    // length-1 covers 订阅指标 and leaves out the final 。; a 10-character tip gives 15
                    // characters with the link on positions 10 to 13.
                    int length = subscriberText.length();
                    spannableString.setSpan(clickableSpan, length - 5, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0F87FF"));
                    spannableString.setSpan(colorSpan, length - 5, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvIntro = helper.itemView.findViewById(R.id.tvIntro);
                    tvIntro.setText(spannableString);
                    //设置此方法不然无法点击
                    tvIntro.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            }
            case 8: {
                helper.setText(R.id.senderName, item.getSenderName());//发送者昵称

                helper.setText(R.id.tv_itemName, item.getIndexName());
                // The area label is always hidden in this card.
                helper.setGone(R.id.tv_area, false);
                // Unlike the card above, the statistics are parsed on every bind; they must be
                // stored on the message before the nested rows bind, since those rows read the
                // period from it.
                StatisticalDataBean statisticalDataBean = new Gson().fromJson(item.getMsgContent(), StatisticalDataBean.class);
                item.setStatisticalDataBean(statisticalDataBean);
                if (statisticalDataBean != null) {
                    helper.setText(R.id.tv_intervalTime, statisticalDataBean.getDateInterval());
                    RecyclerView itemRecyclerView = helper.itemView.findViewById(R.id.itemRecyclerView);
                    List<StatisticalDataBean.DataBean> data = statisticalDataBean.getData();
                    if (data != null && data.size() > 0) {
                        initItemRecyclerView(itemRecyclerView, data, item);
                    }
                }
                break;
            }
        }
    }


    /**
     * 订阅热门指标列表
     */
    private void initHotItemRecyclerView(RecyclerView itemRecyclerView, List<SubscriberCardBean.HotIndexsBean> hotIndexs) {
        // Builds a fresh vertical inner adapter over the card's hot indexes each time the card
        // binds.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<SubscriberCardBean.HotIndexsBean, BaseViewHolder> adapter = new BaseQuickAdapter<SubscriberCardBean.HotIndexsBean, BaseViewHolder>(R.layout.layout_report_hot_subsribe_left_child, hotIndexs) {
            @Override
            protected void convert(BaseViewHolder item, SubscriberCardBean.HotIndexsBean bean) {

                item.setText(R.id.tvIndexName, bean.getIndexName());

                TextView tvSubscribe = item.itemView.findViewById(R.id.tvSubscribe);
                //订阅状态
                if (bean.isSubscribe()) {
                    // Selected marks a subscribed index; the click handler below reads it back to
                    // ignore taps on rows already subscribed.
                    tvSubscribe.setSelected(true);
                    tvSubscribe.setText("已订阅");
                } else {
                    tvSubscribe.setSelected(false);
                    tvSubscribe.setText("订阅");
                }

                //是否显示分隔线
                if (getData().indexOf(bean) == getData().size() - 1) {
                    // The last row hides its divider; indexOf finds the first equal bean, so a
                    // duplicate takes the first one's position.
                    item.setGone(com.king.zxing.R.id.line, false);
                } else {
                    item.setGone(com.king.zxing.R.id.line, true);
                }
                //订阅事件
                tvSubscribe.setOnClickListener(v -> {
                    //已经订阅直接return
                    if (tvSubscribe.isSelected()) {
                        return;
                    }
                    // The analytics event and onSubscribe fire only when a subscribe listener is
                    // set; onSubscribe gets this inner adapter along with the bean.
                    if (mSubscribeListener != null) {
                        GrowingIOHelper.subscribeIndexEvent(bean.getIndexName(), bean.getIndexClassification(), "推荐模块订阅");
                        mSubscribeListener.onSubscribe(this, bean);
                    }
                });
                // Same press forwarding as the outer rows, so touching inside the card also
                // reports onTouchDown.
                item.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN && mItemListener != null) {
                            mItemListener.onTouchDown();
                        }
                        return false;
                    }
                });
            }
        };
        itemRecyclerView.setAdapter(adapter);

    }

    /**
     * 指标统计数据列表
     */
    private void initItemRecyclerView(RecyclerView itemRecyclerView, List<StatisticalDataBean.DataBean> data, ChatMsgBean chatMsgBean) {
        itemRecyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, mContext.getResources().getColor(R.color.color_F2F2F2)));

        // Each statistics card gets a fresh vertical adapter over its data rows.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<StatisticalDataBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<StatisticalDataBean.DataBean, BaseViewHolder>(R.layout.layout_report_item_left_child, data) {
            @Override
            protected void convert(BaseViewHolder item, StatisticalDataBean.DataBean bean) {
                // Copies index name, code and the parsed period from the parent message into each
                // row bean, so onIndexDetail receives a bean that carries them itself.
                bean.setIndexName(chatMsgBean.getIndexName());
                bean.setIndexCode(chatMsgBean.getIndexCode());
                bean.setPeriod(chatMsgBean.getStatisticalDataBean().getPeriod());
                // Project name wins; organ name shows only when the project name is empty.
                if (TextUtils.isEmpty(bean.getProjectName())) {
                    item.setText(R.id.tv_item_area, bean.getOrganName());
                } else {
                    item.setText(R.id.tv_item_area, bean.getProjectName());
                }

                // Rows without an organ id hide the arrow, and the click handler below ignores
                // them.
                if (TextUtils.isEmpty(bean.getOrganId())) {
                    item.setGone(R.id.ivRightRow, false);
                } else {
                    item.setGone(R.id.ivRightRow, true);
                }

                List<StatisticalDataBean.DataBean.ContentBean> content = bean.getContent();
                LinearLayout llItemChild = item.itemView.findViewById(R.id.lltItemChild);
                RecyclerView childRecyclerView = item.itemView.findViewById(R.id.itemChildRecyclerView);
                if (content != null && content.size() > 0) {
                    // More than three values go into the three-column grid; up to three are
                    // inflated straight into the row layout, sharing its width.
                    if (content.size() > 3) {
                        //大于3个用子条目
                        childRecyclerView.setVisibility(View.VISIBLE);
                        llItemChild.setVisibility(View.GONE);
                        initChildItemRecyclerView(childRecyclerView, content);
                    } else {
                        //不超过3个直接用布局
                        childRecyclerView.setVisibility(View.GONE);
                        llItemChild.setVisibility(View.VISIBLE);
                        // Clears views left by an earlier bind of this recycled row before adding
                        // the new ones.
                        llItemChild.removeAllViews();
                        for (StatisticalDataBean.DataBean.ContentBean contentBean : content) {
                           View  contentView = createChildItemView(llItemChild, contentBean);
                           llItemChild.addView(contentView);
                        }
                    }
                }

                // Rows without an organ id do nothing; others log the report event with the
                // parent's classification and name, then pass the filled bean to onIndexDetail.
                item.itemView.setOnClickListener(v -> {

                    if (TextUtils.isEmpty(bean.getOrganId())) {
                        return;
                    }
                    GrowingIOHelper.openReportEvent(chatMsgBean.getIndexClassification(), chatMsgBean.getIndexName());
                    if (mItemListener != null) {
                        mItemListener.onIndexDetail(bean);
                    }
                });
            }
        };
        itemRecyclerView.setAdapter(adapter);


    }

    /**
     * 指标子项网格列表，每行3个
     */
    private void initChildItemRecyclerView(RecyclerView childRecyclerView, List<StatisticalDataBean.DataBean.ContentBean> content) {
        // Three cells per grid row.
        childRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BaseQuickAdapter<StatisticalDataBean.DataBean.ContentBean, BaseViewHolder> adapter = new BaseQuickAdapter<StatisticalDataBean.DataBean.ContentBean, BaseViewHolder>(R.layout.layout_report_child_item_left_child, content) {
            @Override
            protected void convert(BaseViewHolder item, StatisticalDataBean.DataBean.ContentBean contentBean) {
                item.setText(R.id.tv_childName, contentBean.getText());
                item.setText(R.id.tvValue, contentBean.getValue());
                // Hides the divider after every third cell, the end of each grid row: indexes 2, 5
                // and 8 give 3, 6 and 9, all multiples of 3.
                if ((getData().indexOf(contentBean) + 1) % 3 == 0) {
                    item.setGone(com.king.zxing.R.id.line, false);
                } else {
                    item.setGone(com.king.zxing.R.id.line, true);
                }
            }
        };
        childRecyclerView.setAdapter(adapter);

    }


    private View createChildItemView(ViewGroup viewGroup,StatisticalDataBean.DataBean.ContentBean contentBean) {
        // Inflates against the parent so the root gets LinearLayout params, without attaching,
        // since the caller adds it; the cast below relies on that parent being a LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_report_child_item_left_child, viewGroup, false);
        TextView tv_childName = view.findViewById(R.id.tv_childName);
        TextView tvValue = view.findViewById(R.id.tvValue);
        tv_childName.setText(contentBean.getText());
        tvValue.setText(contentBean.getValue());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Weight 1 on each cell shares the row equally: two values take half each, three a third
        // each.
        lp.weight = 1;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 播放音频
     */
    private void playAudio(ChatMsgBean item) {
        // reset returns the shared player to its idle state so a new source can be set, which also
        // stops any clip still sounding.
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(item.getAudioInfo().getUrl());
            //开始
            mMediaPlayer.setOnPreparedListener(mp -> {
                // Starts only if the row is still marked running when preparation ends, so a stop
                // tapped during preparation keeps it silent.
                if (item.isRunning()) {
                    mp.start();
                }
            });
            //异步准备操作
            mMediaPlayer.prepareAsync();
           // A countdown as long as the clip marks the end of playback: onTick only logs each
           // second, and onFinish clears the flag and redraws the row to stop its animation. It is
           // stored on the message so stopPlay and the click handler can cancel it.
           CountDownTimer  countDownTimer=new CountDownTimer(item.getAudioInfo().getMillisecond(),1000){
               @Override
               public void onTick(long millisUntilFinished) {
                   Log.e("======","倒计时："+"millisUntilFinished = "+millisUntilFinished);
               }

               @Override
               public void onFinish() {
                   Log.e("======","倒计时结束 ");
                   item.setRunning(false);
                   notifyItemChanged(getData().indexOf(item));
               }
           };
           countDownTimer.start();
            item.setCountDownTimer(countDownTimer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopPlay(ChatMsgBean item) {
        // Cancels the countdown first so its onFinish cannot later redraw the row.
        CountDownTimer timer = item.getCountDownTimer();
        if (timer != null) {
            timer.cancel();
        }
        // Stops and resets only while sound is playing; a clip still preparing is left alone and
        // stays silent through the prepared check in playAudio once its flag is cleared.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimationDrawable(ImageView imgAudioAnimation) {
        ((AnimationDrawable) imgAudioAnimation.getDrawable()).stop();
    }

    /**
     * 开始动画
     */
    private void startAnimationDrawable(ImageView imgAudioAnimation) {
        ((AnimationDrawable) imgAudioAnimation.getDrawable()).start();
    }

    /**
     * 获取当前消息时间
     */
    private long getCurrentShowTime(String currentMsgTime) {
        // Empty input gives 0, and a string not in yyyy-MM-dd HH:mm:ss also gives 0 after the
        // parse error is logged; otherwise the result is epoch milliseconds.
        if (TextUtils.isEmpty(currentMsgTime)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = simpleDateFormat.parse(currentMsgTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 根据原始宽高 获取最终显示宽高
     *
     * @param srcWidth  原始宽
     * @param srcHeight 原始高
     */
    private int[] getScaleImgShow(int srcWidth, int srcHeight) {
        // Bounds are in pixels: 220 dp wide and 180 dp high, with the height bound raised for very
        // tall pictures below.
        float maxWidth = UIUtil.dp2px(220);
        float maxHeight = UIUtil.dp2px(180);
        float ratio = srcHeight * 1.0f / srcWidth;
        // For height over four times the width, a picture wider than half the width bound raises
        // the height bound 1.1 times; above six times and taller than twice the bound, the current
        // bound is multiplied by 1.21, so both together give 1.331 times.
        if (ratio > 4) {
            if (srcWidth > maxWidth / 2) {
                maxHeight = maxHeight * 1.1f;
            }
            if ((ratio > 6) && srcHeight > maxHeight * 2) {
                maxHeight = maxHeight * 1.1f * 1.1f;
            }
        }
        float srcratio = 1.0f * srcWidth / srcHeight;
        float expectedratio = maxWidth / maxHeight;
        int expectedWidth;
        int expectedHeight;
        float downNumber = 1;
        // A picture relatively wider than the bound is scaled by width, otherwise by height;
        // pictures inside the bound keep their size. At 1 px per dp, 440x300 is wider than 220:180
        // and becomes 220x150, while 100x500 goes by height, 500/180 ≈ 2.78, giving 36x180.
        if (srcratio > expectedratio) {
            if (srcWidth > maxWidth) {
                downNumber = srcWidth / maxWidth;
                expectedWidth = (int) (srcWidth / downNumber + 0.5f);
                expectedHeight = (int) (srcHeight / downNumber + 0.5f);
            } else {
                expectedWidth = srcWidth;
                expectedHeight = srcHeight;
            }
        } else {
            if (srcHeight > maxHeight) {
                downNumber = srcHeight / maxHeight;
                expectedHeight = (int) (srcHeight / downNumber + 0.5f);
                expectedWidth = (int) (srcWidth / downNumber + 0.5f);
            } else {
                expectedHeight = srcHeight;
                expectedWidth = srcWidth;
            }
        }
        return new int[]{expectedWidth, expectedHeight};
    }

    /**
     * 停止所有播放
     */
    public void stopAllPlay() {
        // Scans every message rather than only currentPlay, stopping and redrawing each one still
        // flagged as running.
        List<ChatMsgBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            ChatMsgBean chatMsgBean = data.get(i);
            if (chatMsgBean.isRunning()) {
                stopPlay(chatMsgBean);
                chatMsgBean.setRunning(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Stops any clip and frees the shared player, for when the chat goes away.
     */
    public void release() {
        // Stopping rows first cancels their countdowns and clears their animations; once released,
        // the shared player cannot be used for further playback.
        stopAllPlay();
        mMediaPlayer.release();
    }

    /**
     * 订阅指标列表点击事件打开报告
     */
    public interface OnClickItemListener {
        /**
         * Receives a row bean already filled with the parent's index name, code and period.
         */
        void onIndexDetail(StatisticalDataBean.DataBean dataBean);

        /**
         * Called on ACTION_DOWN of any chat row or hot-index row.
         */
        void onTouchDown();

    }

    /**
     * 订阅指标点击
     */
    public interface OnSubscribeListener {

        /**
         * Called when the linked words in a card's tip are tapped.
         */
        void onClickSubscriberText();

        /**
         * Called for taps on an unsubscribed hot index, with the inner adapter of that card.
         */
        void onSubscribe(BaseQuickAdapter<SubscriberCardBean.HotIndexsBean, BaseViewHolder> mAdapter, SubscriberCardBean.HotIndexsBean indexsBean);
    }

    /**
     * Either listener may stay unset; every call site checks for null first.
     */
    public void setOnClickItemListener(OnClickItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    public void setOnSubscribeListener(OnSubscribeListener mSubscribeListener) {
        this.mSubscribeListener = mSubscribeListener;
    }
}
