/*
 * Opens the tspr_appfileportrait form inside the given view, passing the caller's custom
 * parameters plus the application's id.
 */
package kd.tsc.tspr.business.domain.appfile.form;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;

public class AppFileFormHelper {

    public static void showAppFilePortraitForm(IFormView view, DynamicObject appFile, String targetKey, Map<String, Object> customParams) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("tspr_appfileportrait");
        parameter.setTargetKey(targetKey);
        // A null parameter map is skipped, so only appfileid is passed.
        if (customParams != null) {
            customParams.forEach(parameter::setCustomParam);
        }
        // Set after the caller's parameters, so it overrides any custom entry also named
        // appfileid.
        parameter.setCustomParam("appfileid", appFile.getLong("id"));
        view.showForm(parameter);
    }
}
