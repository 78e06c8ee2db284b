/*
 * save draws the window's decor view into a bitmap and writes it as the PNG, then walks the same
 * view tree for the text file, whose first line is the activity's class name.
 */
package com.zentanex.social.yehi.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Writes a screen as {@code <name>.png} and {@code <name>.txt} (its activity and visible texts) under target/screens ({@code -Dscreens.dir}). */
public final class Screens {
    private Screens() {
    }

    public static void save(Activity activity, String name) throws IOException {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // The result of mkdirs is not checked; a directory that cannot be made fails later when
        // the FileOutputStream opens.
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> lines = new ArrayList<>();
        lines.add(activity.getClass().getName());
        texts(root, lines);
        Files.write(new File(dir, name + ".txt").toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Returns at any view that is not shown, which skips its whole subtree, and adds only
     * non-empty texts, one per line, in depth-first order.
     */
    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
