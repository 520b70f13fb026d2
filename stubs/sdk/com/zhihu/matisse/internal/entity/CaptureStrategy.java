// Stand-in for the Matisse picker library (its picker screens can't run here): where a camera shot
// would go (public or private storage, FileProvider authority, sub-directory). Kept, not used.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
