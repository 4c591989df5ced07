/*
 * Reads chat records page by page, going back in time, through the generic helper it extends,
 * which is built on the DAO passed to the constructor.
 */
package com.evlenor.business.greendao.helper;

import com.evlenor.business.bean.IflytekChat;
import com.evlenor.business.greendao.dao.IflytekChatDao;
import com.evlenor.framework.greendao.helper.BaseDbHelper;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class IflytekChatDbHelper  extends BaseDbHelper<IflytekChat,Long> {
    public IflytekChatDbHelper(AbstractDao abstractDao) {
        super(abstractDao);
    }

    /**
     * Returns at most limit records whose CreateTime is below time, newest first. Passing the
     * oldest CreateTime of the previous page fetches the next older page. The comparison runs in
     * the database, so time must use the same format as the stored values.
     */
    public List<IflytekChat> queryListByTime(String time, int limit){
        QueryBuilder<IflytekChat> queryBuilder = queryBuilder();
        queryBuilder.where(IflytekChatDao.Properties.CreateTime.lt(time))
                .orderDesc(IflytekChatDao.Properties.CreateTime)
                .limit(limit);
        return queryBuilder.list();
    }
}
