/*
 * An empty scan callback that BleService passes to stopScan before connecting.
 */
package com.cymeria.iot.sdk.data.internal.remote.robotnetwork.ble

import android.bluetooth.le.ScanCallback

internal class ScanStopCallback : ScanCallback()
