package kd.tsc.tsrbs.business.domain.rsm.entity;

/** Stand-in for the resume app's applied resume. */
public class AppResumeBo {

    private Long stdRsmId;

    private String content;

    public Long getStdRsmId() {
        return stdRsmId;
    }

    public void setStdRsmId(Long stdRsmId) {
        this.stdRsmId = stdRsmId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
