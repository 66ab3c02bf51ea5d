// Stand-in for com.ms.security (compile-only); not the real library.
package com.ms.security;

public final class PermissionID {
    public static final PermissionID NETIO = new PermissionID("NETIO");
    public static final PermissionID FILEIO = new PermissionID("FILEIO");

    private final String name;

    private PermissionID(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
