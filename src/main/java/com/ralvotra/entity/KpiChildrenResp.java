/*
 * Holds one child entry of a KPI result as four nested parts: a score with value and text, a title
 * list, a full detail breakdown and an aggregate block. It has the same score, title, detail and
 * aggregate fields as KpiScoresResp but no scoreLine or children, so nesting stops at this level.
 */
package com.ralvotra.entity;

import java.io.Serializable;

public class KpiChildrenResp  implements Serializable{
    /**
     * score here is a ScoreValueTextResp, unlike the ScoreResp score inside detail.
     */
    private ScoreValueTextResp score;
    private ScoreListResp title;
    private KpiScoreDetailsResp detail;
    private ScoreExtraResp aggregate;

    public ScoreValueTextResp getScore() {
        return score;
    }

    public void setScore(ScoreValueTextResp score) {
        this.score = score;
    }

    public KpiScoreDetailsResp getDetail() {
        return detail;
    }

    public void setDetail(KpiScoreDetailsResp detail) {
        this.detail = detail;
    }

    public ScoreListResp getTitle() {
        return title;
    }

    public void setTitle(ScoreListResp title) {
        this.title = title;
    }

    public ScoreExtraResp getAggregate() {
        return aggregate;
    }

    public void setAggregate(ScoreExtraResp aggregate) {
        this.aggregate = aggregate;
    }
}
