/*
 * Shows the details of one KPI item passed in by the caller as a serializable extra. onCreate
 * binds the views, reads the extra, then copies each field of the item into a pair of label and
 * value text views. When the extra is missing, the screen shows an error toast and closes without
 * filling anything. The title bar ends up showing the last line of the item's title list.
 */
package com.ralvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.KpiScoreDetailsResp;

/**
 * Read-only detail screen: it makes no requests and keeps no state beyond the item read in
 * initData.
 */
public class KpiDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;

    private TextView txt_target_hint,txt_target,txt_weight_hint,txt_weight;
    private TextView txt_completion_value_hint,txt_completion_value;
    private TextView txt_average_completion_value_hint,txt_average_completion_value;
    private TextView txt_threshold_hint,txt_threshold;
    private TextView txt_atleast_hint,txt_atleast;
    private TextView txt_scream_hint,txt_scream;
    private TextView txt_howl_hint,txt_howl;
    private TextView txt_frequency_hint,txt_frequency;
    private TextView txt_score_hint,txt_score;
    private TextView txt_actualScore_hint,txt_actualScore;

    /**
     * Item read from the intent; null when no extra with that key was sent.
     */
    private KpiScoreDetailsResp detailsResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpi_details_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Order matters, because prepareData reads what initData stores.
        initData();
        prepareData();
        // Taken after prepareData, so it holds the item's last title line when there is one, and
        // the fixed default title otherwise.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        // The key must match the one used by whichever caller starts this screen.
        detailsResp=(KpiScoreDetailsResp) getIntent().getSerializableExtra("details");
        if (detailsResp==null){
            ToastUtil.toastShow(this,"数据异常");
            finish();
        }
    }

    private void prepareView(){
        mBack=(ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle=(TextView)findViewById(R.id.txt_title);
        mTitle.setText("Kpi详情");
        fake_status_bar=findViewById(R.id.fake_status_bar);

        txt_target_hint=(TextView) findViewById(R.id.txt_target_hint);
        txt_target=(TextView) findViewById(R.id.txt_target);
        txt_weight_hint=(TextView) findViewById(R.id.txt_weight_hint);
        txt_weight=(TextView) findViewById(R.id.txt_weight);
        txt_completion_value=(TextView) findViewById(R.id.txt_completion_value);
        txt_completion_value_hint=(TextView) findViewById(R.id.txt_completion_value_hint);
        txt_average_completion_value=(TextView) findViewById(R.id.txt_average_completion_value);
        txt_average_completion_value_hint=(TextView) findViewById(R.id.txt_average_completion_value_hint);
        txt_threshold=(TextView) findViewById(R.id.txt_threshold);
        txt_threshold_hint=(TextView) findViewById(R.id.txt_threshold_hint);
        txt_atleast=(TextView) findViewById(R.id.txt_atleast);
        txt_atleast_hint=(TextView) findViewById(R.id.txt_atleast_hint);
        txt_scream=(TextView) findViewById(R.id.txt_scream);
        txt_scream_hint=(TextView) findViewById(R.id.txt_scream_hint);
        txt_howl=(TextView) findViewById(R.id.txt_howl);
        txt_howl_hint=(TextView) findViewById(R.id.txt_howl_hint);
        txt_frequency=(TextView) findViewById(R.id.txt_frequency);
        txt_frequency_hint=(TextView) findViewById(R.id.txt_frequency_hint);
        txt_score=(TextView) findViewById(R.id.txt_score);
        txt_score_hint=(TextView) findViewById(R.id.txt_score_hint);
        txt_actualScore=(TextView) findViewById(R.id.txt_actualScore);
        txt_actualScore_hint=(TextView) findViewById(R.id.txt_actualScore_hint);
    }

    private void prepareData(){
        // initData has already shown the error and finished when there is no data
        if (detailsResp==null){
            return;
        }
        // The title becomes the last entry of the title list; with entries A, B, C it shows C.
        if (detailsResp.getTitle().getValue()!=null && detailsResp.getTitle().getValue().size()>0){
            mTitle.setText(detailsResp.getTitle().getValue().get(detailsResp.getTitle().getValue().size()-1));
        }
        txt_target_hint.setText(detailsResp.getTitle().getName());
        // The target text joins every title entry with line breaks, so A, B, C becomes A, newline,
        // B, newline, C. An empty or null list leaves the view unchanged.
        if (detailsResp.getTitle().getValue()!=null && detailsResp.getTitle().getValue().size()>0){
            StringBuilder target=new StringBuilder();
            target.append(detailsResp.getTitle().getValue().get(0));
            if (detailsResp.getTitle().getValue()!=null){
                if (detailsResp.getTitle().getValue().size()>0){
                    for (int i=1;i<detailsResp.getTitle().getValue().size();i++){
                        target.append("\n"+detailsResp.getTitle().getValue().get(i));
                    }
                }
            }
            txt_target.setText(target.toString());
        }
        // Each label is the item's name followed by a colon.
        txt_weight_hint.setText(detailsResp.getWeight().getName()+":");
        txt_weight.setText(detailsResp.getWeight().getValue());
        txt_completion_value_hint.setText(detailsResp.getComplete().getName()+":");
        txt_completion_value.setText(detailsResp.getComplete().getValue()+detailsResp.getComplete().getUnit());
        txt_threshold_hint.setText(detailsResp.getThreshold().getName()+":");
        // Threshold, at-least, scream and howl values all append the completion item's unit rather
        // than one of their own, so these lines share that unit; value 80 with unit % shows 80%.
        txt_threshold.setText(detailsResp.getThreshold().getValue()+detailsResp.getComplete().getUnit());
        txt_atleast_hint.setText(detailsResp.getAtleast().getName()+":");
        txt_atleast.setText(detailsResp.getAtleast().getValue()+detailsResp.getComplete().getUnit());
        txt_scream_hint.setText(detailsResp.getScream().getName()+":");
        txt_scream.setText(detailsResp.getScream().getValue()+detailsResp.getComplete().getUnit());
        txt_howl_hint.setText(detailsResp.getHowl().getName()+":");
        txt_howl.setText(detailsResp.getHowl().getValue()+detailsResp.getComplete().getUnit());
        // Frequency, score and actual score are shown as plain values with no unit.
        txt_frequency_hint.setText(detailsResp.getFrequency().getName()+":");
        txt_frequency.setText(detailsResp.getFrequency().getValue());
        txt_score_hint.setText(detailsResp.getScore().getName()+":");
        txt_score.setText(detailsResp.getScore().getValue());
        txt_actualScore_hint.setText(detailsResp.getActualScore().getName()+":");
        txt_actualScore.setText(detailsResp.getActualScore().getValue());
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }
}
