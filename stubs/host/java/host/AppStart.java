package host;

import android.app.Dialog;
import android.view.ViewGroup;
import com.garvovex.pentairhome.MainActivity;
import host.react.AppBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric with the stand-ins of stubs/host (README: the start command):
 * MainApplication and MainActivity come up, and the app's packages create their modules.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() {
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Dialog splash = ShadowDialog.getLatestDialog();
    System.out.println("splash: " + (splash != null && splash.isShowing() ? "shown" : "not shown"));
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("content: " + content.getChildAt(0).getClass().getName());
    System.out.println("JS modules: " + new AppBridge((com.facebook.react.ReactApplication) activity.getApplication()).names);
  }
}
