package kd.tsc.tsrbs.common.constants.coordination;

/** Stand-in for the coordination task statuses. */
public enum CoordTaskStatusEnum {
    SUCCESS, FALSE
}
