/*
 * Serializable bean for one picked person. Equality rests on the account id alone, so lists and
 * sets of picks treat two fetches of the same person as one.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person picked for a task or schedule (executor, follower, participant, reminded person).
 * isChoice marks whether the person is ticked on the reminder screens.
 */
public class TaskRelevantResp implements Serializable {
    private static final long serialVersionUID = -8047469213409954736L;

    private String accountId;
    private String name;
    private String mobile;
    private String photo;
    /**
     * Local tick state, false on each new instance. It is left out of equals and hashCode, so a
     * ticked copy and an unticked copy still match.
     */
    private boolean isChoice = false;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    /**
     * The same person: the same account id, which the choosing screens compare.
     */
    @Override
    public boolean equals(Object o) {
        // name, mobile, photo and isChoice play no part here, and two people whose account ids are
        // both null compare equal.
        return o instanceof TaskRelevantResp && Objects.equals(accountId, ((TaskRelevantResp) o).accountId);
    }

    @Override
    public int hashCode() {
        // Matches equals. Changing accountId while the object sits in a HashSet, or serves as a
        // HashMap key, strands it.
        return Objects.hashCode(accountId);
    }
}
