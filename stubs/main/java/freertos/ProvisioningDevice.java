package freertos;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * Stand-in for the device behind the FreeRTOS BLE SDK (a provisioning and salt-calibration unit),
 * shared by both forms of the SDK stand-in (com.amazon.aws.amazonfreertossdk and
 * freertos/wifiprovisioning). It keeps its advertisement, the Wi-Fi networks it sees and has
 * saved, a security code and its calibration characteristics, and answers on the main looper, as
 * the SDK's callbacks come, from that state. Not the SDK: only what the app calls.
 */
public final class ProvisioningDevice {
    /** The service FreeRTOS devices advertise. */
    public static final String SERVICE = "8a7f1168-48af-4efb-83b5-e679f932ff00";
    /** The characteristic the calibration command is written to. */
    public static final String COMMAND = "c6f2d9e3-49e7-4125-9014-bfc6d669ff04";
    public static final String STATUS = "c6f2d9e3-49e7-4125-9014-bfc6d669ff05";
    public static final String MEASURE_STATE = "c6f2d9e3-49e7-4125-9014-bfc6d669ff07";
    public static final String CALIBRATION_SERVICE = "c6f2d9e3-49e7-4125-9014-bfc6d669ff00";

    /** One Wi-Fi network: index -1 while it is only visible, its place in the saved list otherwise. */
    public static final class Network {
        public String ssid;
        public byte[] bssid;
        public int rssi;
        public int security;
        public String password = "";
        public int index = -1;
        public boolean connected;

        public Network(String ssid, byte[] bssid, int rssi, int security) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.rssi = rssi;
            this.security = security;
        }
    }

    /** Receives the state of one network in the list, the final one marked last. */
    public interface NetworkListener {
        void onNetwork(Network network, boolean last);
    }

    /** Receives a value of a characteristic or descriptor. */
    public interface ValueListener {
        void onValue(byte[] value, String uuid);
    }

    private static ProvisioningDevice device = new ProvisioningDevice();

    public String name = "AFR-Salt-01";
    public String address = "0C:8B:95:12:34:56";
    public String securityCode = "482913";
    /** The networks it sees or has saved; saved ones carry their index. */
    public final List<Network> networks = new ArrayList<>();
    /** Characteristic values by UUID. */
    public final Map<String, byte[]> characteristics = new HashMap<>();
    /** Descriptor values by UUID, each under the characteristic it belongs to. */
    public final Map<String, byte[]> descriptors = new HashMap<>();
    public final Map<String, String> descriptorOwners = new HashMap<>();
    public boolean connected;

    private final Map<String, List<ValueListener>> subscribers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ProvisioningDevice() {
        Network home = new Network("home", new byte[] {0x10, 0x20, 0x30, 0x40, 0x50, 0x60}, -48, 3);
        home.index = 0;
        home.password = "pw";
        home.connected = true;
        networks.add(home);
        networks.add(new Network("guest", new byte[] {0x10, 0x20, 0x30, 0x40, 0x50, 0x61}, -70, 3));
        networks.add(new Network("cafe", new byte[] {0x22, 0x33, 0x44, 0x55, 0x66, 0x77}, -82, 0));
        characteristics.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff01", new byte[] {0x2C, 0x01});
        characteristics.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff02", new byte[] {(byte) 0xFA, 0x00});
        characteristics.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff03", new byte[] {(byte) 0xF0, 0x00});
        characteristics.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff06", new byte[4]);
        characteristics.put(COMMAND, new byte[] {0});
        characteristics.put(STATUS, new byte[] {0});
        characteristics.put(MEASURE_STATE, new byte[] {0});
        descriptors.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff10", "10,40".getBytes(StandardCharsets.US_ASCII));
        descriptorOwners.put("c6f2d9e3-49e7-4125-9014-bfc6d669ff10", "c6f2d9e3-49e7-4125-9014-bfc6d669ff03");
    }

    public static ProvisioningDevice get() {
        return device;
    }

    /** A device as it comes from the factory. */
    public static void reset() {
        device = new ProvisioningDevice();
    }

    public void post(Runnable task) {
        // Every answer arrives a fixed 50 ms later, so answers keep the order they were posted in;
        // a real device's radio replies have no fixed delay.
        handler.postDelayed(task, 50);
    }

    /** Reports its advertisement as a scan sees it, or a failure with Bluetooth off. */
    public void scan(BluetoothAdapter adapter, Consumer<ScanResult> found, IntConsumer failed) {
        ScanResult result = advertisement(adapter);
        post(() -> {
            if (result == null) failed.accept(android.bluetooth.le.ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            else found.accept(result);
        });
    }

    /** Takes the connection when the phone connects to its address, reporting each state. */
    @SafeVarargs
    public final <S> void connect(BluetoothDevice phoneSide, Consumer<S> listener, S... states) {
        for (S state : states) {
            post(() -> {
                connected = phoneSide.getAddress().equalsIgnoreCase(address);
                if (connected) listener.accept(state);
            });
        }
    }

    /** Drops the connection and its subscriptions, reporting each state; nothing when not connected. */
    @SafeVarargs
    public final <S> void disconnect(Consumer<S> listener, S... states) {
        if (!connected) return;
        connected = false;
        subscribers.clear();
        for (S state : states) post(() -> listener.accept(state));
    }

    private ScanResult advertisement(BluetoothAdapter adapter) {
        if (adapter == null || !adapter.isEnabled()) return null;
        BluetoothDevice remote = adapter.getRemoteDevice(address);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] uuid = new byte[16];
        java.nio.ByteBuffer.wrap(uuid).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .putLong(java.util.UUID.fromString(SERVICE).getLeastSignificantBits())
                .putLong(java.util.UUID.fromString(SERVICE).getMostSignificantBits());
        byte[] record = new byte[2 + 16 + 2 + nameBytes.length];
        record[0] = 17;
        record[1] = 0x07;
        System.arraycopy(uuid, 0, record, 2, 16);
        record[18] = (byte) (nameBytes.length + 1);
        record[19] = 0x09;
        System.arraycopy(nameBytes, 0, record, 20, nameBytes.length);
        return new ScanResult(remote, ScanRecord.parseFromBytes(record), -55, SystemClock.elapsedRealtimeNanos());
    }

    /** Saved networks in their order, then the visible ones, the final one marked last. */
    public void list(int maxNetworks, NetworkListener listener) {
        List<Network> ordered = new ArrayList<>();
        for (Network network : networks) if (network.index >= 0) ordered.add(network);
        ordered.sort((a, b) -> a.index - b.index);
        for (Network network : networks) if (network.index < 0) ordered.add(network);
        List<Network> sent = ordered.subList(0, Math.min(maxNetworks, ordered.size()));
        for (int i = 0; i < sent.size(); i++) {
            Network network = sent.get(i);
            boolean last = i == sent.size() - 1;
            post(() -> listener.onNetwork(network, last));
        }
    }

    /**
     * Saves a network as the first choice: a saved one moves to the front, a new one is added
     * there; the device joins it when it sees it and the password fits. Returns 0.
     */
    public int save(String ssid, byte[] bssid, String password, int security) {
        Network saved = null;
        for (Network network : networks) {
            if (java.util.Arrays.equals(network.bssid, bssid) || network.ssid.equals(ssid)) saved = network;
        }
        boolean visible = saved != null;
        if (saved == null) {
            saved = new Network(ssid, bssid, 0, security);
            networks.add(saved);
        }
        int from = saved.index >= 0 ? saved.index : Integer.MAX_VALUE;
        for (Network network : networks) {
            if (network != saved && network.index >= 0 && network.index < from) network.index++;
            network.connected = false;
        }
        saved.index = 0;
        saved.password = password == null ? "" : password;
        saved.connected = visible && (saved.security == 0 || saved.password.equals(password));
        return 0;
    }

    /** Forgets the saved network at that index; returns 0, or 1 when there is none. */
    public int delete(int index) {
        Network found = null;
        for (Network network : networks) if (network.index == index) found = network;
        if (found == null) return 1;
        for (Network network : networks) if (network.index > index) network.index--;
        found.index = -1;
        found.connected = false;
        found.password = "";
        return 0;
    }

    public void subscribe(String characteristic, ValueListener listener) {
        subscribers.computeIfAbsent(characteristic, key -> new ArrayList<>()).add(listener);
        byte[] value = characteristics.get(characteristic);
        // This sends the current value at once on subscribing. A real GATT subscription does not
        // do this: notifications come only when the value later changes.
        if (value != null) post(() -> listener.onValue(value, characteristic));
    }

    /**
     * Writes a characteristic; 0 when it exists. A calibration command sets the status to the
     * command and starts measuring; subscribers hear each change.
     */
    public int write(String characteristic, byte[] value) {
        if (!characteristics.containsKey(characteristic)) return 1;
        change(characteristic, value);
        if (COMMAND.equals(characteristic)) {
            change(STATUS, value);
            change(MEASURE_STATE, new byte[] {1});
        }
        return 0;
    }

    private void change(String characteristic, byte[] value) {
        characteristics.put(characteristic, value);
        List<ValueListener> listeners = subscribers.get(characteristic);
        if (listeners == null) return;
        for (ValueListener listener : new ArrayList<>(listeners)) post(() -> listener.onValue(value, characteristic));
    }
}
