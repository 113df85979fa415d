package kd.tsc.tsrbd.common.utils;

/** Stand-in for the sign-in context: the current user, set by the host. */
public class TSCRequestContext {

    private static volatile long userId;

    public static long getUserId() {
        return userId;
    }

    public static void setUserId(long userId) {
        TSCRequestContext.userId = userId;
    }
}
