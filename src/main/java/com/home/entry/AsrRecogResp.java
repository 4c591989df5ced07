/*
 * Serializable holder of a hint string, a list of AiHelperResp items and a keyword, with a fixed
 * serialVersionUID.
 */
package com.home.entry;

import java.io.Serializable;
import java.util.List;

public class AsrRecogResp implements Serializable {
    private static final long serialVersionUID = -1558243311021413800L;
    private String speekHint;
    private List<AiHelperResp> aiHelperResps;
    private String keyword;

    public String getSpeekHint() {
        return speekHint;
    }

    public void setSpeekHint(String speekHint) {
        this.speekHint = speekHint;
    }

    public List<AiHelperResp> getAiHelperResps() {
        return aiHelperResps;
    }

    public void setAiHelperResps(List<AiHelperResp> aiHelperResps) {
        this.aiHelperResps = aiHelperResps;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // Drops exactly one trailing newline. The text ends in "\n", so lastIndexOf finds that
        // final character, and "abc\n\n" becomes "abc\n". Null, and text that does not end in a
        // newline, are stored as given.
        this.keyword =  keyword!=null&&keyword.endsWith("\n")?keyword.substring(0, keyword.lastIndexOf("\n")):keyword;
    }
}
