/*
 * Shows one KPI period: a header with ranking, score and average, a grid of indicator types, and a
 * list of scores for the selected type. onCreate builds the views, the adapters and then the
 * model, and asks for the score header. A successful score reply fills the header and starts the
 * first details request, and each successful details reply replaces the score list. Every details
 * request takes its period from the stored score reply, so no details load can start before that
 * reply arrives. Tapping a type in the grid reruns the details request for that type, and entry,
 * stay time and taps are logged as analytics events.
 */
package com.ralvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.ItemOnClickListener;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.NoScrollGridView;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.KpiAdapter;
import com.ralvotra.adapter.KpiTypeAdapter;
import com.ralvotra.entity.KpiResp;
import com.ralvotra.entity.KpiScoreResp;
import com.ralvotra.entity.KpiScoresResp;
import com.ralvotra.event.GetKpiDetailsEvent;
import com.ralvotra.event.GetKpiScoreEvent;
import com.ralvotra.model.KpiModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the KPI summary. It loads the score header first, then the per-type score list for
 * the selected indicator type. Both responses arrive as KpiModel's EventBus events (BaseActivity
 * registers this screen), tagged with TAG, and are handed to onKpiDetails and onKpiScore.
 */
public class KpiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent with every model request and compared with each event's request tag, so replies to
     * requests made under any other tag are ignored here.
     */
    private static final String TAG = "KpiActivity";

    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private ImageView mImageRight;

    /**
     * Header labels and values, written only by prepareScoreData from the stored score reply.
     */
    private TextView mTxtRankingHint,mTxtRanking,mTxtIntegral,mTxtIntegralSum,mTxtAverage,mTxtAverageSum;
    private NoScrollGridView mGridView;
    private NoScrollListView mNoScrollListView;

    /**
     * Type names shown in the grid and indexed by the grid's click code. They are filled once,
     * from the first successful details reply that carries data.
     */
    private List<String> typeList;
    private KpiTypeAdapter typeAdapter;

    private KpiAdapter kpiAdapter;

    /**
     * Backing list of kpiAdapter. It is cleared and refilled in place, so the adapter keeps the
     * same list object.
     */
    private List<KpiScoresResp> scoresResps;
    /**
     * Null until a code-0 score reply with data arrives; while it is null, getKpiDetails sends
     * nothing.
     */
    private KpiScoreResp kpiScoreResp;

    private KpiModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpi_activity);
        prepareView();
        // Sizes fake_status_bar to the height of the system status bar.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // The model must already be made by prepareView, because this request's response goes to
        // the score handler.
        getKpiScore();
        // Captured now, so it holds the fixed title set in prepareView, not the period name that
        // prepareScoreData writes later.
        screenHotTitle = mTitle.getText().toString();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-进入KPI考核更多详情页", null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stay-time measure under the same event name that onStop stops, so each
        // resume/stop pair times one visit.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-进入KPI考核更多详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-进入KPI考核更多详情页", null), "stop");
    }

    private void prepareView(){
        mBack=(ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle=(TextView)findViewById(R.id.txt_title);
        mTitle.setText("KPI");
        fake_status_bar=findViewById(R.id.fake_status_bar);

        mImageRight=(ImageView) findViewById(R.id.img_right);
        mImageRight.setVisibility(View.VISIBLE);
        mImageRight.setOnClickListener(this);
        mImageRight.setImageResource(R.mipmap.img_helper);

        mTxtRankingHint=(TextView) findViewById(R.id.txt_ranking_hint);
        mTxtRanking=(TextView) findViewById(R.id.txt_ranking);
        mTxtIntegral=(TextView) findViewById(R.id.txt_integral);
        mTxtIntegralSum=(TextView) findViewById(R.id.txt_integral_sum);
        mTxtAverage=(TextView) findViewById(R.id.txt_average);
        mTxtAverageSum=(TextView) findViewById(R.id.txt_average_sum);

        typeList=new ArrayList<>();
        typeAdapter=new KpiTypeAdapter(this,typeList);
        // The callback's code is used as an index into typeList. Codes 0 to 3 also log a per-type
        // click event; any other index only reloads.
        typeAdapter.getOnItemClickListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                // Hands the chosen index to kpiAdapter before the new scores are requested.
                kpiAdapter.setPosition(code);
                // typeList is filled only by a details reply, and details are requested only once
                // kpiScoreResp is set, so this request is not skipped.
                getKpiDetails(typeList.get(code));
                switch (code){
                    case 0:
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击服务指标", null));
                        break;
                    case 1:
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击经营指标", null));
                        break;
                    case 2:
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击效能指标", null));
                        break;
                    case 3:
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击加/减分项", null));
                        break;
                }
            }
        });
        mGridView=(NoScrollGridView) findViewById(R.id.gridview);
        mGridView.setAdapter(typeAdapter);

        scoresResps=new ArrayList<>();

        kpiAdapter=new KpiAdapter(this,scoresResps);
        mNoScrollListView=(NoScrollListView) findViewById(R.id.listView);
        mNoScrollListView.setAdapter(kpiAdapter);
        model=new KpiModel(this);
    }

    /**
     * KpiModel's events of this screen: what 2 (success) and 3 (failure, code non-zero, no data)
     * go to the handlers below; what 1 is ignored, the loading is shown by the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetKpiDetailsEvent(GetKpiDetailsEvent event) {
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 2:
                    onKpiDetails(event.getCode(), event.getMessage(), event.getArg3());
                    break;
                case 3:
                    onKpiDetails(event.getCode(), event.getArg4(), null);
                    break;
            }
        }
    }

    /**
     * Same routing as the details event: success passes the reply data, and failure passes arg4 as
     * the message with no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetKpiScoreEvent(GetKpiScoreEvent event) {
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 2:
                    onKpiScore(event.getCode(), event.getMessage(), event.getArg3());
                    break;
                case 3:
                    onKpiScore(event.getCode(), event.getArg4(), null);
                    break;
            }
        }
    }

    /**
     * Hides the loading state for every reply. A non-zero code leaves the grid and the list as
     * they are. Code 0 clears the list and refills it if data came, so code 0 with no data leaves
     * the list empty.
     */
    private void onKpiDetails(int code, String message, KpiResp data) {
        hideLoading();
        if (code==0){
            scoresResps.clear();
            if (data!=null){
                // Types are taken only while the grid is empty, so later replies for other types
                // never reset or reorder the tabs or their click indexes.
                if (typeList.size()==0) {
                    typeList.addAll(data.getTypes());
                    typeAdapter.notifyDataSetChanged();
                }
                scoresResps.addAll(data.getScores());
            }
            kpiAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a code-0 reply with data stores the period, fills the header and starts the first
     * details load. Any other reply leaves the header and list empty.
     */
    private void onKpiScore(int code, String message, KpiScoreResp data) {
        hideLoading();
        if (code==0){
            if (data!=null){
                kpiScoreResp=data;
                prepareScoreData();
                // A fixed type name is used here because typeList stays empty until this first
                // details reply comes back.
                getKpiDetails("服务指标");
            }
        }
    }

    /**
     * The loading shown here is hidden in onKpiScore, whatever the reply's code.
     */
    private void getKpiScore(){
        showLoading();
        model.getKpiScore(TAG);
    }

    /**
     * Every details request uses the first entry of the stored quarter list for year, quarter and
     * month, so that list must not be empty; types picks the indicator type.
     */
    private void getKpiDetails(String types){
        if (kpiScoreResp!=null){
            showLoading();
            model.getKpiDetails(kpiScoreResp.getQuarter().get(0).getYear(),kpiScoreResp.getQuarter().get(0).getQuarter(),kpiScoreResp.getQuarter().get(0).getMonth(),types,TAG);
        }
    }

    /**
     * Replaces the title with the first quarter entry's name. The ranking hint is the ranking
     * name, a line break, then its total name.
     */
    private void prepareScoreData(){
        if (kpiScoreResp!=null){
            mTitle.setText(kpiScoreResp.getQuarter().get(0).getName());
            mTxtRankingHint.setText(kpiScoreResp.getRanking().getName()+"\n"+kpiScoreResp.getRanking().getTotalName());
            mTxtRanking.setText(kpiScoreResp.getRanking().getValue());
            mTxtIntegral.setText(kpiScoreResp.getScore().getName());
            mTxtIntegralSum.setText(kpiScoreResp.getScore().getValue());
            mTxtAverage.setText(kpiScoreResp.getAverage().getName());
            mTxtAverageSum.setText(kpiScoreResp.getAverage().getValue());
        }
    }

    /**
     * Back closes the screen; the right-hand icon logs a help click and opens KpiHelperActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-KPI考核-点击问号(帮助)", null));
                Intent intent=new Intent(this,KpiHelperActivity.class);
                startActivity(intent);
                break;
        }
    }
}
