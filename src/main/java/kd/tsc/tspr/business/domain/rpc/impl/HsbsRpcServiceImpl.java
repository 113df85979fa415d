/*
 * Answers the salary calls from HsbsSalaryServer and wraps each result in a CommonRespDTO with a
 * success flag. A RuntimeException from the server becomes a failed response carrying the
 * exception's message.
 */
package kd.tsc.tspr.business.domain.rpc.impl;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.function.Supplier;

import kd.tsc.server.HsbsSalaryServer;
import kd.tsc.tspr.business.domain.rpc.IHsbsRpcService;
import kd.tsc.tspr.common.dto.request.hsbs.QuerySalaryInfoReqDTO;
import kd.tsc.tspr.common.dto.response.CommonRespDTO;
import kd.tsc.tspr.common.dto.response.hsbs.QuerySalaryInfoRespVal;

public class HsbsRpcServiceImpl implements IHsbsRpcService {

    @Override
    public CommonRespDTO<Integer> querySalaryCount() {
        return call(HsbsSalaryServer::count);
    }

    @Override
    public CommonRespDTO<List<QuerySalaryInfoRespVal>> querySalaryInfo(QuerySalaryInfoReqDTO reqDTO) {
        // The page is sent through JSON and read back as QuerySalaryInfoRespVal, so keys are
        // matched to properties by name. For example, an item with salaryStdItemId 1 and
        // salaryStdItemName Base pay fills those two properties and leaves the rest null.
        return call(() -> JSON.parseArray(JSON.toJSONString(
                HsbsSalaryServer.page(reqDTO.getPageStart(), reqDTO.getPageLenth())), QuerySalaryInfoRespVal.class));
    }

    /**
     * On success, the result is set before success becomes true. On failure, success is false,
     * result stays null and message holds the exception's text. Checked exceptions cannot occur,
     * because Supplier does not throw them.
     */
    private static <T> CommonRespDTO<T> call(Supplier<T> rpc) {
        CommonRespDTO<T> respDTO = new CommonRespDTO<>();
        try {
            respDTO.setResult(rpc.get());
            respDTO.setSuccess(true);
        } catch (RuntimeException e) {
            respDTO.setSuccess(false);
            respDTO.setMessage(e.getMessage());
        }
        return respDTO;
    }
}
