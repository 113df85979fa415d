/*
 * Page request for salary items: a start position and a page length, both nullable Integers,
 * passed to HsbsSalaryServer.page.
 */
package kd.tsc.tspr.common.dto.request.hsbs;

public class QuerySalaryInfoReqDTO {

    private Integer pageStart;

    private Integer pageLenth;

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public Integer getPageLenth() {
        return pageLenth;
    }

    public void setPageLenth(Integer pageLenth) {
        this.pageLenth = pageLenth;
    }
}
