package eu.syberix.neuroinformatics.EMPOWERRESfamigliari;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: the app started from the manifest's launcher activity, with the
 * stand-in study server running, and its first screen drawn to target/start-screen.png.
 * Not part of the test run (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestSupport {

    @Test
    public void startTheApp() throws Exception {
        Activity start = MainActivityTest.launch();
        View screen = start.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Start screen " + start.getClass().getSimpleName() + " drawn to target/start-screen.png;"
                + " study server at " + server.url());
    }
}
