// Stand-in for the SoulPermission library, which no registry here serves: only the members this app calls.
package com.qw.soul.permission.bean;

public class Permission {
    public final String permissionName;
    public final boolean granted;

    public Permission(String permissionName, boolean granted) {
        this.permissionName = permissionName;
        this.granted = granted;
    }
}
