package com.sybelix.qc.ui;

import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

/**
 * Fragment holding the bond and adapter-state receivers that BluetoothStateReceiver unregisters
 * once bonding or discovery ends.
 */
public abstract class BaseFragment2 extends Fragment {
    public BroadcastReceiver bondReceiver;
    public BroadcastReceiver stateReceiver;
}
