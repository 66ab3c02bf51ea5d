// Stand-in for com.ms.security (compile-only); not the real library.
package com.ms.security;

public final class PolicyEngine {
    private PolicyEngine() {
    }

    /** Without a policy engine every permission is granted; only a missing permission fails. */
    public static void assertPermission(PermissionID id) {
        if (id == null)
            throw new SecurityException("no permission given");
    }
}
