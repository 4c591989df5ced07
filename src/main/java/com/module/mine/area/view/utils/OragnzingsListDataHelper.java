/*
 * Flattens a search reply into one list of OragnzingsProjectResp rows, choosing the parse by the
 * reply's type. The reply's list is turned back into JSON and parsed again as the element class
 * for that type: 0 gives project rows as they are, 1 gives area entries, 2 gives company entries.
 * Area and company entries become header rows marked with a view type (1 for an area, 2 for a
 * company), each followed by its child rows, so the nesting is kept as order in a flat list. For
 * example, two areas holding 2 and 3 items give 7 rows: header, 2 items, header, 3 items.
 */
package com.module.mine.area.view.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.mine.area.bean.OragnzingsAreaResp;
import com.module.mine.area.bean.OragnzingsCompanyResp;
import com.module.mine.area.bean.OragnzingsListSearchResp;
import com.module.mine.area.bean.OragnzingsProjectResp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OragnzingsListDataHelper {


    /**
     * 把数据整理成需要的格式
     * @param itemsBean
     * @return
     */
    public static List<OragnzingsProjectResp> convert(OragnzingsListSearchResp itemsBean) {
        List<OragnzingsProjectResp> result = new ArrayList<>();

        // The list is serialized once so that whichever branch runs can parse the same string into
        // its own element class.
        String jsonString = new Gson().toJson(itemsBean.getList());
        int type = itemsBean.getType();
        // A type other than 0, 1 or 2 matches no case and leaves the result empty.
        switch (type) {
            //查询项目
            case 0:
                result.addAll(handleProject(jsonString));
                break;
                //查询区域
            case  1:
                result.addAll(handleArea(jsonString));
                break;
                //查询公司
            case  2:
                result.addAll(handleCompany(jsonString));
                break;
        }
        return result;
    }

    /**
     * 项目 数据转换
     * @param jsonString
     * @return
     */
    private static List<OragnzingsProjectResp> handleProject(String jsonString) {
        // The anonymous TypeToken subclass keeps the generic List type available at runtime, so
        // Gson builds OragnzingsProjectResp elements and not plain maps.
        TypeToken<List<OragnzingsProjectResp>> type = new TypeToken<List<OragnzingsProjectResp>>(){};
        return new Gson().fromJson(jsonString,type.getType());
    }

    /**
     * 区域 数据转换
     * @param jsonString
     * @return
     */
    private static List<OragnzingsProjectResp> handleArea(String jsonString) {
        List<OragnzingsProjectResp> result = new ArrayList<>();

        TypeToken<List<OragnzingsAreaResp>> type = new TypeToken<List<OragnzingsAreaResp>>(){};

        Gson gson = new Gson();
       List<OragnzingsAreaResp> list = gson.fromJson(jsonString,type.getType());

        for(int i = 0;i<list.size();i++) {
            OragnzingsAreaResp areaResp = list.get(i);

            OragnzingsProjectResp item = new OragnzingsProjectResp();
            // View type 1 marks an area header row, and only the organ name is filled in.
            item.setViewType(1);
            item.setOrganName(areaResp.getParentOrgan());

            result.add(item);

            // The area's own rows follow their header directly, so they appear under it.
            result.addAll(areaResp.getOrganItems());
        }

        return result;
    }

    /**
     * 公司 数据转换
     * @param jsonString
     * @return
     */
    private static List<OragnzingsProjectResp> handleCompany(String jsonString) {
        List<OragnzingsProjectResp> result = new ArrayList<>();
        TypeToken<List<OragnzingsCompanyResp>> type = new TypeToken<List<OragnzingsCompanyResp>>(){};

        Gson gson = new Gson();
        List<OragnzingsCompanyResp> list = gson.fromJson(jsonString,type.getType());

        for(int j = 0;j<list.size();j++) {
            OragnzingsCompanyResp companyResp = list.get(j);

            OragnzingsProjectResp itemCompany = new OragnzingsProjectResp();
            // View type 2 marks a company header, which carries the corp id and shows the corp
            // name in the organName slot.
            itemCompany.setViewType(2);
            itemCompany.setCorpId(companyResp.getCorpId());
            itemCompany.setOrganName(companyResp.getCorpName());
            result.add(itemCompany);

            // Each company's areas are expanded the same way as in handleArea, so a company with 2
            // areas of 1 item each adds 1 + 2 + 2 = 5 rows.
            List<OragnzingsAreaResp> areaList = companyResp.getOrganList();
            for(int i = 0;i<areaList.size();i++) {
                OragnzingsAreaResp areaResp = areaList.get(i);

                OragnzingsProjectResp item = new OragnzingsProjectResp();
                item.setViewType(1);
                item.setOrganName(areaResp.getParentOrgan());

                result.add(item);

                result.addAll(areaResp.getOrganItems());
            }
        }

        return result;
    }
}
