/*
 * Reads salary standard items from the hsbs side through an RPC service and turns them into plain
 * maps. It makes two calls in a fixed order: first it asks for the total record count, then it
 * requests one page starting at 0 whose length is that count. That way a single call returns every
 * record. Each record becomes a map with seven fixed keys. querySalaryInfoMap reduces those maps
 * to an id-to-name lookup.
 */
package kd.tsc.tspr.mservice.swc;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.tsc.tspr.business.domain.rpc.IHsbsRpcService;
import kd.tsc.tspr.business.domain.rpc.impl.HsbsRpcServiceImpl;
import kd.tsc.tspr.common.dto.request.hsbs.QuerySalaryInfoReqDTO;
import kd.tsc.tspr.common.dto.response.CommonRespDTO;
import kd.tsc.tspr.common.dto.response.hsbs.QuerySalaryInfoRespVal;
import kd.tsc.tspr.mservice.api.swc.IHsbsService;

/**
 * 对接 hsbs接口 的接口实现
 */
public class HsbsService implements IHsbsService{

    /**
     * Each HsbsService object creates its own RPC client when the object is constructed, and every
     * method goes through this field.
     */
    IHsbsRpcService hsbsRpcService = new HsbsRpcServiceImpl();

    @Override
    public List<Map<String, Object>> querySalaryInfo() {
        // The count has to come first because it sets the page length of the next request.
        CommonRespDTO<Integer> querySalaryCountRespDTO = hsbsRpcService.querySalaryCount();
        if (!querySalaryCountRespDTO.getSuccess()){
            // A failed count call returns null instead of an empty list, so callers must check for
            // null. querySalaryInfoMap does this.
            return null;
        }

        QuerySalaryInfoReqDTO querySalaryInfoReqDTO = new QuerySalaryInfoReqDTO();
        querySalaryInfoReqDTO.setPageStart(0);
        // Example: if the count call reports 25, the request asks for records 0 to 24 in one page
        // of length 25.
        querySalaryInfoReqDTO.setPageLenth(querySalaryCountRespDTO.getResult());

        CommonRespDTO<List<QuerySalaryInfoRespVal>> respDTO = hsbsRpcService.querySalaryInfo(querySalaryInfoReqDTO);
        if (!respDTO.getSuccess()){
            return null;
        }
        // The returned list keeps the order in which the RPC result listed the items.
        return returnMapHandle(respDTO.getResult());
    }

    @Override
    public Map<String, String> querySalaryInfoMap(){
        List<Map<String, Object>> salaryInfoList = querySalaryInfo();
        Map<String, String> returnMap = Maps.newHashMapWithExpectedSize(7);
        // 查询失败时返回空结果
        if (salaryInfoList == null) {
            // Callers cannot tell a failed query from an empty one, because both give an empty
            // map.
            return returnMap;
        }
        salaryInfoList.forEach(salaryInfo -> {
            String salaryStdItemId = salaryInfo.get("salaryStdItemId").toString();
            String salaryStdItemName = salaryInfo.get("salaryStdItemName").toString();
            // If two items share an ID, the one that comes later in the list replaces the earlier
            // name.
            returnMap.put(salaryStdItemId,salaryStdItemName);
        });
        return returnMap;
    }

    /**
     * map处理返回值 内容
     * @param valList
     * @return
     */
    private List<Map<String, Object>> returnMapHandle(List<QuerySalaryInfoRespVal> valList) {
        List<Map<String, Object>> list = new ArrayList<>();

        valList.forEach(val -> {
            // The expected size of 7 matches the seven keys put below, so the map should not need
            // to resize while it is filled.
            Map<String, Object> returnMap = Maps.newHashMapWithExpectedSize(7);
            returnMap.put("salaryStdItemId",val.getSalaryStdItemId());
            returnMap.put("salaryStdItemNumber",val.getSalaryStdItemNumber());
            returnMap.put("salaryStdItemName",val.getSalaryStdItemName());
            returnMap.put("country",val.getCountry());
            returnMap.put("description",val.getDescription());
            returnMap.put("createOrg",val.getCreateOrg());
            returnMap.put("fixedItem",val.getFixedItem());
            list.add(returnMap);
        });
        return list;
    }

}
