/*
 * One account's membership across organisations. The person's name and photo appear once, and
 * there is one MultiOrganzationResp per organisation or job they hold.
 */
package com.module.mine.area.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：一个账号的多组织（头像、姓名及其所在的各组织/岗位）
 */
public class MultiOrganzationListResp implements Serializable {

    private String name;
    private String photo;
    /**
     * Empty when the person holds nothing, and null when the response leaves the key out.
     */
    private List<MultiOrganzationResp> organizings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<MultiOrganzationResp> getOrganizings() {
        return organizings;
    }

    public void setOrganizings(List<MultiOrganzationResp> organizings) {
        this.organizings = organizings;
    }
}
