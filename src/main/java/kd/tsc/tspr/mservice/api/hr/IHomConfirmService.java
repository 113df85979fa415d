/*
 * Coordination message consumer type that adds no members of its own.
 */
package kd.tsc.tspr.mservice.api.hr;

public interface IHomConfirmService extends ICoordinationMsgService {
}
