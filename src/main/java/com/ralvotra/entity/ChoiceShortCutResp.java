/*
 * Pairs a ShortCutResp, held in the field accounts, with an isChouce flag that starts false; with
 * no serialVersionUID declared, Java derives one from the class shape.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class ChoiceShortCutResp implements Serializable {
    private ShortCutResp accounts;
    private boolean isChouce = false;

    public ShortCutResp getAccounts() {
        return accounts;
    }

    public void setAccounts(ShortCutResp accounts) {
        this.accounts = accounts;
    }

    public boolean isChouce() {
        return isChouce;
    }

    public void setChouce(boolean chouce) {
        isChouce = chouce;
    }

}
