/*
 * Runs the app once, outside the test suite, to show its first screen against a local GameServer.
 * main starts the server, optionally changes the seed, and sets the system property with the
 * server's address before JUnit runs Launch, so the app's first requests already go there. The
 * process exits with 0 only when Launch passed. Launch starts the launcher activity, lets it
 * settle, prints its texts and those of any dialog on top, and renders both into one PNG.
 */
package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.baseapp.ServerSetting;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.server.GameServer;

/**
 * Starts the app: the replacement server, then the manifest's launcher activity with its
 * Application class under Robolectric (entered through its JUnit runner, the only way into its
 * sandbox). Prints the texts the first screen shows and writes target/app-start.png.
 * Arguments: [port] [config_az] (config_az 1 starts the new UI).
 */
public final class AppStart {
    private AppStart() {
    }

    public static void main(String[] args) throws Exception {
        // The first argument is the port. The second is the config_az value set in the seed's
        // apption object before the app starts.
        GameServer server = GameServer.start(args.length > 0 ? Integer.parseInt(args[0]) : GameServer.DEFAULT_PORT);
        if (args.length > 1) {
            server.seed().getAsJsonObject("apption").addProperty("config_az", Integer.parseInt(args[1]));
        }
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
        System.out.println("replacement server: " + server.baseUrl());
        // Failure traces are printed and the server is stopped before the exit code reports the
        // run.
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 360 by 640 dp screen at xhdpi, 720 by 1280 pixels. Native graphics
     * mode lets the screen be drawn into a real bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            // Robolectric's media player plays any address for ten seconds.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
            Application app = RuntimeEnvironment.getApplication();
            // The launcher is found from the package manager's launch intent, so whatever the
            // manifest marks as launcher is started.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // For four seconds of real time, the main looper runs whatever has been posted every
            // 20 ms. This gives server replies on other threads time to arrive and be shown.
            long end = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getSimpleName() + " shows:");
            printTexts(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== on top, a dialog shows:");
                printTexts(dialog.getWindow().getDecorView());
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The dialog's window is drawn over the screen into the same bitmap, so the PNG shows
            // what is on top.
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
            }
            File png = new File("target/app-start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getPath());
        }

        /**
         * Walks the tree depth first and prints every TextView with text, including Buttons, which
         * extend TextView. A view that is not visible is skipped along with all its children.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
