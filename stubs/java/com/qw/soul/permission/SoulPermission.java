// Stand-in for the SoulPermission library, which no registry here serves: only the members this app calls.
package com.qw.soul.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {

    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the top activity for the permissions through its result registry: the contract checks
     * them with ContextCompat.checkSelfPermission and asks (ActivityCompat.requestPermissions) only
     * when one is missing. The listener hears the answer on the main thread.
     */
    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        String[] names = permissions.getPermissionsString();
        activity.getActivityResultRegistry().register("soul_permission",
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    List<Permission> all = new ArrayList<>();
                    List<Permission> refused = new ArrayList<>();
                    for (String name : names) {
                        Permission permission = new Permission(name, Boolean.TRUE.equals(result.get(name)));
                        all.add(permission);
                        if (!permission.granted) {
                            refused.add(permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        listener.onAllPermissionOk(all.toArray(new Permission[0]));
                    } else {
                        listener.onPermissionDenied(refused.toArray(new Permission[0]));
                    }
                }).launch(names);
    }
}
