/*
 * Declares the salary-service calls: a count of items, and one page of item details, each wrapped
 * in a CommonRespDTO.
 */
package kd.tsc.tspr.business.domain.rpc;

import java.util.List;

import kd.tsc.tspr.common.dto.request.hsbs.QuerySalaryInfoReqDTO;
import kd.tsc.tspr.common.dto.response.CommonRespDTO;
import kd.tsc.tspr.common.dto.response.hsbs.QuerySalaryInfoRespVal;

public interface IHsbsRpcService {

    CommonRespDTO<Integer> querySalaryCount();

    CommonRespDTO<List<QuerySalaryInfoRespVal>> querySalaryInfo(QuerySalaryInfoReqDTO reqDTO);
}
