// Stand-in for the Matisse picker library (its picker screens can't run here): where a camera shot
// would go (public or private storage, FileProvider authority, sub-directory). The stand-in takes
// no shots, so nothing of it is kept.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
    }
}
