/*
 * Shows a list of companies handed over by the caller and returns the one tapped. The list arrives
 * in the "list" extra, and the screen closes at once when it is missing or empty. prepareView must
 * run before initDate, because it creates the backing list and adapter that initDate fills.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.user.adapter.ChoiceCompanyAdapter;
import com.user.entity.CoorperationResp;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ListView mListView;
    private List<CoorperationResp> coorperationResps;
    private ChoiceCompanyAdapter adapter;
    private View fake_status_bar;
    private CoorperationResp coorperationResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity);

        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initDate();

        // This is read after prepareView has set the title text, so it holds that title.
        screenHotTitle = mTitle.getText().toString();
    }

    private void initDate() {
        // Unchecked cast of the serializable extra; a missing extra gives null, which the check
        // below treats like an empty list.
        List<CoorperationResp> list = (List<CoorperationResp>) getIntent().getSerializableExtra("list");
        coorperationResp = (CoorperationResp) getIntent().getSerializableExtra("coorperationResp");
        if (list == null || list.size() == 0) {
            finish();
        } else {
            coorperationResps.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("选择公司");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        coorperationResps = new ArrayList<>();
        adapter = new ChoiceCompanyAdapter(this, coorperationResps);
        mListView = (ListView) findViewById(R.id.listview);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CoorperationResp coorperationResp = (CoorperationResp) mListView.getItemAtPosition(position);
                // Only the tapped item gets the flag, and other items keep theirs. The item is
                // then returned under "coorperationResp" with RESULT_OK.
                coorperationResp.setDefault(true);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("coorperationResp", coorperationResp);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back finishes without setting a result, so the caller gets RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            default:
                break;
        }
    }
}
