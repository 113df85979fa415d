/*
 * Returns the localized recruiter role name stored under key AppFileResManagerHelper_0 in the
 * tsc-tspr-business resources.
 */
package kd.tsc.tspr.business.domain.appfile;

import kd.bos.dataentity.resource.ResManager;

public class AppFileResManagerHelper {

    public static String getRecRoleName() {
        return ResManager.loadKDString("招聘者", "AppFileResManagerHelper_0", "tsc-tspr-business");
    }
}
