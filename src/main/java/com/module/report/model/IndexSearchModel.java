/*
 * Keeps a search history of strings, newest first, loaded from SharedPreferences as a JSON array
 * when the model is built and written back after each add or removeAll.
 */
package com.module.report.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.business.base.BaseModel;
import com.evlenor.framework.commonutils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchModel extends BaseModel {

    private List<String> recordList;//存储本地搜索记录
    private final String INDEX_SEARCH_RECORD= "INDEX_SEARCH_RECORD";//本地用来存储本地数据的key

    public IndexSearchModel(Context context) {
        super(context);
        recordList= new ArrayList<>();
        //读取本地存储的数据
        recordList.clear();
        // The empty default means nothing has been stored yet, so parsing is skipped and the list
        // starts empty.
        String s = SPUtils.getInstance().getString(INDEX_SEARCH_RECORD, "");
        if(!TextUtils.isEmpty(s)) {
            JsonArray asJsonArray = new JsonParser().parse(s).getAsJsonArray();
            for (int i = 0; i < asJsonArray.size(); i++) {
                recordList.add(asJsonArray.get(i).getAsString());
            }
        }

    }

    /**
     * Returns the live list, so edits made through it are persisted only at the next add or
     * removeAll.
     */
    public List<String> getRecordList() {
        return  recordList;
    }

    /**
     * 过滤出包含相关子字符串的字符串列表
     */
    public List<String> filterKey(String key){
        List<String> mList = new ArrayList<>();

        for (int i = 0; i < recordList.size(); i++) {
            String filter = recordList.get(i);
            // A plain substring match that keeps history order; an empty key matches every entry.
            if(filter.contains(key)){
                mList.add(recordList.get(i));
            }
        }

        return mList;
    }

    /**
     * 清空所有数据
     * 并重新存储数据到本地
     */
    public void removeAll(){
        recordList.clear();
        save();//存在本地
    }

    /**
     * 添加本地数据并本地存起来
     */
    public void add(String s){
        // A repeated term moves to the front instead of appearing twice, and if it is already
        // first, nothing changes and nothing is saved; for example, [b, a] plus "a" gives [a, b].
        if(recordList.contains(s)){
            int index = recordList.indexOf(s);
            if(index == 0){
                return;//已在最前面
            }else{
                recordList.remove(s);
            }

        }
        recordList.add(0,s);
        save();//存在本地
    }

    /**
     * 存到本地 sharedPreferences 里面
     */
    private void save() {
        String s = new Gson().toJson(recordList);
        SPUtils.getInstance().put(INDEX_SEARCH_RECORD, s);
    }


}
