/*
 * Base for dropdown option beans, where each subclass supplies its display text through getName
 * and every subclass shares the opt flag, which is false until setOpt is called.
 */
package com.module.home.ranking.bean;

/**
 * base 下拉列表实体类
 */

public abstract class BaseCommonListBean {

    private boolean opt;


    /**
     * Makes an option from a bare name through an anonymous subclass whose getName returns the
     * captured string.
     */
    public static BaseCommonListBean newData(final String name){
        return new BaseCommonListBean() {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    /**
     * 获取名字
     * @return
     */
    public abstract String getName();

    public boolean isOpt() {
        return opt;
    }

    public void setOpt(boolean opt) {
        this.opt = opt;
    }


}
