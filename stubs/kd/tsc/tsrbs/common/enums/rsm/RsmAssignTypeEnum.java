package kd.tsc.tsrbs.common.enums.rsm;

/** Stand-in for the resume assignment types. */
public enum RsmAssignTypeEnum {
    KEYWORD
}
