/*
 * Broadcast receiver for Bluetooth events whose behaviour is chosen by the type given at
 * construction. Type 0 handles bond-state changes. Type 1 handles adapter state, discovery start
 * and finish, and device-found broadcasts. Any other value handles adapter state changes alone.
 * The receiver keeps its owning BaseFragment2 so it can unregister receivers the owner holds:
 * bondReceiver when a bond completes or is removed, and stateReceiver when discovery finishes.
 */
package com.sybelix.qc.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BluetoothStateReceiver extends BroadcastReceiver {
    public final int type;
    public final BaseFragment2 owner;

    /**
     * type is not range-checked: 0 and 1 select their own branches, and every other value selects
     * the adapter-state branch.
     */
    public BluetoothStateReceiver(BaseFragment2 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if ("android.bluetooth.device.action.BOND_STATE_CHANGED".equals(intent.getAction())) {
                    // A missing extra reads as Integer.MIN_VALUE, which matches none of the states
                    // tested below, so such an intent is ignored.
                    int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    // 12 = bonded, 11 = bonding, 10 = none
                    boolean bondChanged = false;
                    // Example: 11 to 12 and 12 to 10 count as changes, while 10 to 11, or any pair
                    // with a missing extra, does not.
                    if (bondState == 12 && previousBondState == 11) {
                        bondChanged = true;
                    }
                    if (!bondChanged) {
                        bondChanged = bondState == 10 && previousBondState == 12;
                    }
                    if (bondChanged) {
                        // unregisterReceiver throws IllegalArgumentException for a receiver that
                        // is not registered, so this must not run twice for one registration.
                        context.unregisterReceiver(this.owner.bondReceiver);
                        this.owner.getClass();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String action = intent.getAction();
                // An intent with no action is ignored.
                if (action != null) {
                    switch (action) {
                        case "android.bluetooth.adapter.action.STATE_CHANGED":
                            // 10 = adapter off
                            if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) != 10) {
                                return;
                            }
                            this.owner.getClass();
                            return;
                        case "android.bluetooth.adapter.action.DISCOVERY_STARTED":
                            this.owner.getClass();
                            return;
                        case "android.bluetooth.adapter.action.DISCOVERY_FINISHED":
                            context.unregisterReceiver(this.owner.stateReceiver);
                            this.owner.getClass();
                            return;
                        case "android.bluetooth.device.action.FOUND":
                            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            this.owner.getClass();
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                String action2 = intent.getAction();
                if (action2 == null || !action2.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    return;
                }
                intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                this.owner.getClass();
                return;
        }
    }
}
