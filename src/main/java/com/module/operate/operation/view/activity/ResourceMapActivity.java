/*
 * Shows resource entries on an AMap 2D map and in a list below it: tapping a marker narrows the
 * list to that entry, and tapping the map restores the full list. onCreate builds the layout and
 * the map, and initView wires the listeners and asks ResourceMapModel for data. The data arrives
 * later as a GetResourceInfoListEvent on the main thread. That handler fills list and
 * clickIndexList and calls initData, which draws the markers and fits the camera. The event,
 * marker, map and load callbacks all share list, clickIndexList and markers, and initData needs
 * aMap, which initView sets.
 */
package com.module.operate.operation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.TextOptions;
import com.base.activity.BaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateOperationResourceMapBinding;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;
import com.module.operate.operation.event.GetResourceInfoListEvent;
import com.module.operate.operation.model.ResourceMapModel;
import com.module.operate.operation.view.adapter.ResourceMapProjectAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资源地图
 */
@Route(path = "/operate/operation/ResourceMapActivity")
public class ResourceMapActivity extends BaseActivity implements AMap.OnMarkerClickListener,
        AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, View.OnClickListener, AMap.InfoWindowAdapter {

    ActivityOperateOperationResourceMapBinding mBind;
    private AMap aMap;
    private UiSettings mUiSettings;
    private ResourceMapProjectAdapter adapter;
    private ResourceMapModel resourceMapModel;
    private View fake_status_bar;
    /**
     * Positions of the markers drawn by the latest initData, used to compute the camera bounds in
     * initData and onMapLoaded.
     */
    private List<LatLng> markers = new ArrayList<>();
    /**
     * Every entry received from the model; initData draws one marker per entry here, and
     * onMarkerClick searches it by id.
     */
    private List<ResourceInfoDetailsResp> list = new ArrayList<>();
    /**
     * Entries currently shown in the list; the adapter gets this same list object at construction
     * and in each refreshData call, so clearing or refilling it changes what the rows read.
     */
    private List<ResourceInfoDetailsResp> clickIndexList = new ArrayList<>();

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent (context, ResourceMapActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that is not an Activity.
        intent.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.transparentTheme);
        screenHotTitle="资源地图";
        mBind = DataBindingUtil.setContentView(this,R.layout.activity_operate_operation_resource_map);
        // The application context keeps the model from holding a reference to this activity.
        resourceMapModel = new ResourceMapModel(mContext.getApplicationContext());
        fake_status_bar = findViewById (R.id.fake_status_bar);
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        initView(savedInstanceState);
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-运营数据-进入接管规模详情页",null));
    }
    
    private void initView(Bundle savedInstanceState) {
        mBind.ivBack.setOnClickListener(this);
        // MapView needs its lifecycle calls forwarded, starting with onCreate here and continuing
        // in onResume, onPause and onDestroy below.
        mBind.mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mBind.mapView.getMap();
        }
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        fake_status_bar = findViewById (R.id.fake_status_bar);

        // The adapter reads clickIndexList directly, so the list can start empty and be filled
        // when the data event arrives.
        adapter = new ResourceMapProjectAdapter(this,clickIndexList);
        mBind.recyclerView.setAdapter(adapter);
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.itemClick(new ItemOnClickListener() {
            @Override
            public void onclick(int position) {
                // position indexes clickIndexList, the same list the adapter displays, so it maps
                // to the tapped row.
                ResourceInfoDetailsResp model = clickIndexList.get(position);
                // Only entries with a non-empty id open the detail screen; type 1 is logged as a
                // project tap and any other type as a region tap, and entries without an id get a
                // toast instead.
                if (model != null && StringUtils.isNotEmpty(model.getId())){
                    if(model.getType() == 1){
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("接管规模详情页-点击项目",null));
                    }else{
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("接管规模详情页-点击区域",null));
                    }
                    startActivity(RegionalDetailActivity.makeIntent (mContext,model));
                }else{
                    ToastUtil.toastShow(ResourceMapActivity.this,"区域详情暂不支持");
                }
            }
        });

        // Loading is asynchronous; results come back through onGetResourceInfoListEvent.
        resourceMapModel.getResourceInfoList();
    }

    private void initData() {
        Log.d("--initData---","-----");
        // Clearing the map and markers first keeps repeated calls, such as after each map tap
        // restoring the list, from stacking duplicate markers and labels.
        aMap.clear();
        markers.clear();
        for(ResourceInfoDetailsResp model : list){
            LatLng latLng = new LatLng(model.getLat(), model.getLng());
            // A text label with the entry name is drawn at the same point as the marker, above it
            // through the zIndex of 1.
            TextOptions textOptions = new TextOptions()
                    .position(latLng)
                    .text(model.getName())
                    .fontColor(ContextCompat.getColor(this,com.zhihu.matisse.R.color.text_login))
                    .fontSize(40)
                    .backgroundColor(0)
                    .align(4, 4)
                    .zIndex(1.f)
                    .typeface(Typeface.DEFAULT);
            aMap.addText(textOptions);
            MarkerOptions markerOptions = new MarkerOptions()
                    .snippet(model.getId())
                    .visible(true)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.operate_operation_map_marker)))
                    .draggable(true);
            Marker marker = aMap.addMarker(markerOptions);
            marker.setVisible(true);
            markers.add(latLng);
        }
        // With no entries there are no points for LatLngBounds, so the camera is left as it is.
        if(markers.isEmpty()){
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator<LatLng> it = markers.iterator();
        while (it.hasNext(  )){
            LatLng item = it.next(  );
            builder.include(item);
        }
        // The bounds span every marker, with 10 pixels of padding; with one marker, the bounds
        // shrink to that single point.
        CameraUpdate factory = CameraUpdateFactory.newLatLngBounds(builder.build(),10);
        aMap.moveCamera(factory);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates the same header item layout as getInfoContents and fills it through render.
        View infoWindow = getLayoutInflater().inflate(R.layout.layout_operate_operation_resource_list_header_item, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi =  view.findViewById(R.id.snippet);
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }

        String snippet = marker.getSnippet();

        TextView snippetUi =  view.findViewById(R.id.snippet);
        if (snippet != null) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setText("");
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.layout_operate_operation_resource_list_header_item, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public void onMapLoaded() {
        // Fits the camera to the markers again once the map reports that it has loaded; if no data
        // has arrived yet, markers is empty and nothing moves.
        if(markers.size()>0){
            //调用moveCamera
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Iterator<LatLng> it = markers.iterator();
            while (it.hasNext(  )){
                LatLng item = it.next(  );
                builder.include(item);
            }
            CameraUpdate factory = CameraUpdateFactory.newLatLngBounds(builder.build(),10);
            aMap.moveCamera(factory);
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if (aMap != null) {
            // The click is handled here and true is returned, so the map's own marker-click
            // handling is skipped.
            marker.hideInfoWindow();
            for(ResourceInfoDetailsResp model : list){
                // The snippet holds the entry id set in initData; ids are compared
                // case-insensitively, and only the first match is kept, leaving a one-entry list
                // in the adapter.
                if(marker.getSnippet() != null && marker.getSnippet().equalsIgnoreCase(model.getId())){
                    clickIndexList.clear();
                    clickIndexList.add(model);
                    adapter.refreshData(clickIndexList);
                    break;
                }
            }
            //调用moveCamera
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The camera frames the tapped marker even when no entry matched and the list stayed
            // unchanged.
            builder.include(marker.getPosition());
            CameraUpdate factory = CameraUpdateFactory.newLatLngBounds(builder.build(),10);
            aMap.moveCamera(factory);
            return true;
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of a residence-time measurement; onStop sends the matching stop with the
        // same event name.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入接管规模详情页",null),"start");
        mBind.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBind.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, as the last of the lifecycle calls
        // forwarded to it.
        mBind.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("运营-运营数据-进入接管规模详情页",null),"stop");
    }

    /**
     * 接收消息
     *
     * @param event GetResourceInfoListEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResourceInfoListEvent(GetResourceInfoListEvent event) {
        // A what of 1 shows the loading state, 3 only hides it, and 2 hides it and applies the
        // returned entries.
        switch (event.getWhat()) {
            case 3:
                hideLoading();
                break;
            case 2:
                hideLoading();
                if(event.getArg3()!= null){
                    // Entries are appended to both lists, so each success event adds to what
                    // earlier events delivered, and all of them are drawn again by initData.
                    list.addAll(event.getArg3());
                    clickIndexList.addAll(event.getArg3());
                    adapter.refreshData(clickIndexList);
                    initData();
                }

                break;
            case 1:
                showLoading();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The full list is restored only when fewer or more entries are shown than exist; for
        // example, with 5 entries in list and 1 in clickIndexList after a marker tap, the list is
        // refilled to 5 and the markers are redrawn, while a second map tap does nothing.
        if(!(list==null || list.size() == clickIndexList.size())) {
            clickIndexList.clear();
            clickIndexList.addAll(list);
            adapter.refreshData(clickIndexList);
            initData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
