/*
 * Top level of a KPI score tree: its own score, title, detail, score line and aggregate, plus a
 * list of KpiChildrenResp entries that repeat the score, title, detail and aggregate parts one
 * level down. Reading a child's breakdown means going through getChildren and then that child's
 * getDetail. All fields start null.
 */
package com.ralvotra.entity;

import java.io.Serializable;
import java.util.List;

public class KpiScoresResp  implements Serializable{
    private ScoreValueTextResp score;
    private ScoreListResp title;
    private KpiScoreDetailsResp detail;
    /**
     * scoreLine exists only at this level; children carry no KpiScoreLineResp.
     */
    private KpiScoreLineResp scoreLine;

    /**
     * Returned and stored by reference; an empty or null list means no child entries.
     */
    private List<KpiChildrenResp> children;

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

    public List<KpiChildrenResp> getChildren() {
        return children;
    }

    public void setChildren(List<KpiChildrenResp> children) {
        this.children = children;
    }

    public KpiScoreLineResp getScoreLine() {
        return scoreLine;
    }

    public void setScoreLine(KpiScoreLineResp scoreLine) {
        this.scoreLine = scoreLine;
    }

    public ScoreExtraResp getAggregate() {
        return aggregate;
    }

    public void setAggregate(ScoreExtraResp aggregate) {
        this.aggregate = aggregate;
    }
}
