/*
 * Copies fields from a position record onto an advert record: the work address in one method, and
 * the id and name in the other. Neither method saves the advert.
 */
package kd.tsc.tspr.business.domain.advertising.service;

import kd.bos.dataentity.entity.DynamicObject;

public class AdvertUpadteHelper {

    public void workaddrAssignment(DynamicObject advert, DynamicObject position) {
        advert.set("workaddr", position.get("workaddr"));
    }

    public void advertUpdate(DynamicObject advert, DynamicObject position) {
        // The advert keeps the position's id, not the position record itself.
        advert.set("position", position.getLong("id"));
        advert.set("name", position.getString("name"));
    }
}
