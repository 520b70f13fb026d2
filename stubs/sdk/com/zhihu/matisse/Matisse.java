// Stand-in for the Matisse picker library (its picker screens can't run here): picking is handed to
// the system's content picker (ACTION_GET_CONTENT, see SelectionCreator.forResult); the result's
// data Uri (or its ClipData Uris) names the picked file, and obtainPathResult gives its path.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The paths of the picked files; empty when the result names none. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) return paths;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) add(paths, clip.getItemAt(i).getUri());
        }
        if (paths.isEmpty()) add(paths, data.getData());
        return paths;
    }

    private static void add(List<String> paths, Uri uri) {
        if (uri != null && uri.getPath() != null) paths.add(uri.getPath());
    }
}
