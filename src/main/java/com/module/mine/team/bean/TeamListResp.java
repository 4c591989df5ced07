/*
 * Holds the "my team" response from getMyTeamList: member totals, the region name and its list of
 * projects, set and read through plain accessors.
 */
package com.module.mine.team.bean;

import java.io.Serializable;
import java.util.List;

public class TeamListResp implements Serializable {

    /**
     * Both counts are kept as text just as they arrive, so callers must parse them before doing
     * arithmetic.
     */
    private String totalMembers;
    private String organMembers;
    private String organName;
    /**
     * Each entry describes one project; the list can be null if the response leaves it out.
     */
    private List<TeamManagentResp> projectList;

    public String getTotalMembers() {
        return totalMembers;
    }

    public void setTotalMembers(String totalMembers) {
        this.totalMembers = totalMembers;
    }

    public String getOrganMembers() {
        return organMembers;
    }

    public void setOrganMembers(String organMembers) {
        this.organMembers = organMembers;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public List<TeamManagentResp> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<TeamManagentResp> projectList) {
        this.projectList = projectList;
    }
}
