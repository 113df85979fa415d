/*
 * Looks up or creates an advertisement record for a recruitment position on publishing channel
 * 1180 and returns its id. The position and any advertisement already tied to that position and
 * channel are both read first. A missing position yields null, and an existing advertisement's id
 * is returned as is. Otherwise a new record gets a generated number with the placeholder replaced
 * by the channel code, the current time and status S. It then takes its address and other fields
 * from the position through AdvertUpadteHelper, is saved, and its id is returned.
 */
package kd.tsc.tspr.mservice.advertisement;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.business.domain.advertising.service.AdvertUpadteHelper;
import kd.tsc.tspr.mservice.api.advertisement.AddAdvertisementServiceApi;
import kd.tsc.tsrbs.common.utils.CodeRuleUtils;

/**
 * 根据招聘需求创建招聘广告发布信息
 */
public class AddAdvertisementServiceImpl implements AddAdvertisementServiceApi {

    /**
     * Text in the generated code number that is swapped for the channel code 1180.
     */
    public static final String TARGET = "****";

    @Override
    public Long newAdvertisementByPositionId(Long positionId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper("tspr_adverttplex");
        // Built before any check, so it is simply dropped when the position is missing or an
        // advertisement already exists.
        DynamicObject advert = serviceHelper.generateEmptyDynamicObject();
        DynamicObject position = new HRBaseServiceHelper("tspr_position").queryOne(positionId);
        // 1180：发布渠道编码
        QFilter selectAdvert = new QFilter("position", "=", positionId)
                .and(new QFilter("channel", "=", 1180));
        // Runs even when the position turns out to be missing.
        DynamicObject[] adverts = serviceHelper.query(selectAdvert.toArray());
        if (position == null) {
            return null;
        } else {
            if (adverts.length != 0) {
                // With several matches only the first row's id is returned, in whatever order the
                // query yields.
                return adverts[0].getLong("id");
            } else {
                advert.set("channel", 1180);
                CodeRuleUtils.generateOneCodeRule("number", "tssrm_advertpublish", advert);
                // String.replace swaps every occurrence of the placeholder; a number without it
                // stays unchanged.
                String replaceNum = advert.getString("number").replace(TARGET, "1180");
                advert.set("number", replaceNum);
                advert.set("pubtime", new Date());
                advert.set("status", "S");
                AdvertUpadteHelper advertUpadteHelper = new AdvertUpadteHelper();
                advertUpadteHelper.workaddrAssignment(advert,position);
                advertUpadteHelper.advertUpdate(advert,position);
                serviceHelper.saveOne(advert);
                // The id is read after saveOne, once the record has been persisted.
                return advert.getLong("id");
            }
        }
    }
}
