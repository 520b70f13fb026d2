// Stand-in for the Matisse picker library (its picker screens can't run here): the picker settings
// chain. Only the MIME types, the count and the request code shape the request; the rest is dropped.
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator maxSelectable(int max) { this.maxSelectable = max; return this; }
    public SelectionCreator capture(boolean enable) { return this; }
    public SelectionCreator captureStrategy(CaptureStrategy s) { return this; }
    public SelectionCreator restrictOrientation(int orientation) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }

    /** Starts the system picker; the answer comes to the activity's onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        String major = null;
        boolean mixed = false;
        for (MimeType t : mimeTypes) {
            String s = t.toString();
            types.add(s);
            String m = s.substring(0, s.indexOf('/'));
            if (major == null) major = m; else if (!major.equals(m)) mixed = true;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(major == null || mixed ? "*/*" : major + "/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
