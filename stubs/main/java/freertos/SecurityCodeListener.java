package freertos;

/** Stand-in for the callback of the device's security code (see ProvisioningDevice). */
public abstract class SecurityCodeListener {
    public void onSecurityCodeReceived(String securityCode) {
    }
}
