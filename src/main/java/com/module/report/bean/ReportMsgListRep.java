/*
 * Request body for getMsgListByAccountId. It carries an index filter, a date range, paging values
 * and a nullable curMaxMsgId.
 */
package com.module.report.bean;

import java.util.List;

public class ReportMsgListRep {
    public List<String> indexIdList;
    public String startDate;
    public String endDate;
    public int pageNum;
    public int pageSize;
    public Long curMaxMsgId;
}
