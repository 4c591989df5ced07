package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：用户所有的公司及三级项目（搜索）的一组结果。type 说明 list 的元素：
 * 0 项目（OragnzingsProjectResp），1 区域（OragnzingsAreaResp），2 公司（OragnzingsCompanyResp）；
 * OragnzingsListDataHelper 按 type 把 list 转成行。
 */
public class OragnzingsListSearchResp implements Serializable {

    private int type;
    /**
     * The elements are declared as Object. When a JSON library such as Gson fills this list, it
     * produces generic map-like values rather than the typed beans, so code that reads it must not
     * cast the elements straight to the classes named for type.
     */
    private List<Object> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
