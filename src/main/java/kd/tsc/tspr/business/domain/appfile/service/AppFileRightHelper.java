/*
 * Checks that an application exists and that the user holds a given permission item in a given
 * app.
 */
package kd.tsc.tspr.business.domain.appfile.service;

import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tspr.business.domain.appfile.AppFileHelper;

public class AppFileRightHelper {

    public static boolean hasRight(Long appFileId, String appId, long userId, String permItemId) {
        // The && stops early, so the permission table is queried only when the application record
        // is found. A missing application returns false.
        return AppFileHelper.queryOne(appFileId) != null
                && new HRBaseServiceHelper("perm_userpermitem").query("id", new QFilter("user", "=", userId)
                .and(new QFilter("app", "=", appId)).and(new QFilter("permitem", "=", permItemId)).toArray()).length > 0;
    }
}
