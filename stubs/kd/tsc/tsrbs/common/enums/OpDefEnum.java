package kd.tsc.tsrbs.common.enums;

/** Stand-in for the operation definitions of op records. */
public enum OpDefEnum {
    UPDATE, INTVI_UPDATE_RSM
}
