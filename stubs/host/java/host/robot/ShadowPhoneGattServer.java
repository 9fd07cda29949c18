package host.robot;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGattServer;

/**
 * Robolectric's GATT server shadow with the two calls of the app's server that it leaves out: the
 * stack's onServiceAdded after addService, and notifications, which reach the robot stand-in
 * linked to the notified device.
 */
@Implements(BluetoothGattServer.class)
public class ShadowPhoneGattServer extends ShadowBluetoothGattServer {
    /** The server the phone opened last; the robot connects to it when the app connects. */
    static ShadowPhoneGattServer open;

    @Override
    public void setGattServerCallback(BluetoothGattServerCallback callback) {
        super.setGattServerCallback(callback);
        open = this;
    }

    @Implementation
    @Override
    protected boolean addService(BluetoothGattService service) {
        boolean added = super.addService(service);
        new Handler(Looper.getMainLooper()).post(() -> getGattServerCallback().onServiceAdded(BluetoothGatt.GATT_SUCCESS, service));
        return added;
    }

    /**
     * confirm is ignored and onNotificationSent never follows, unlike Android, which reports each
     * notification sent.
     */
    @Implementation
    protected boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm) {
        Robot robot = Robot.at(device.getAddress());
        if (robot == null || isClosed() || !isConnectedToDevice(device)) return false;
        robot.receive(characteristic.getStringValue(0));
        return true;
    }
}
