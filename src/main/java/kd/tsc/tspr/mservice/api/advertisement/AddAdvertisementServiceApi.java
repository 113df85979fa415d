/*
 * Creates an advert from a position and returns the new advert's id.
 */
package kd.tsc.tspr.mservice.api.advertisement;

public interface AddAdvertisementServiceApi {

    Long newAdvertisementByPositionId(Long positionId);
}
