package io.ulu.ulu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The host's part of the start (README): Robolectric launches the app from LoginActivity against the
 * backend replacement on loopback, logs in with -Dulu.user / -Dulu.password (a user of
 * stubs/backend/data.json by default) and writes what the screen shows to target/screen.png and
 * target/screen.txt, at a phone's size. Run by `mvn test -Dtest=StartApp`, not by the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi") // a phone's screen
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(MainActivity.class,
                logIn(System.getProperty("ulu.user", "driver@example.com"),
                        System.getProperty("ulu.password", "secret"))).setup().get();
        waitUntil("the screen", () -> true);
        View screen = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(shown.getClass().getSimpleName()).append('\n');
        collectTexts(screen, texts);
        Files.writeString(new File("target/screen.txt").toPath(), texts);
        System.out.print(texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
