/*
 * Collects the junk scan results. Callers fill the two lists through the getters, which hand back
 * the live lists rather than copies, while the cache total is static and so shared by every
 * instance.
 */
package com.galdavex.fastcharge.batterysaver;

import java.util.ArrayList;

/**
 * Holds what Fragment1's scans find: files with no extension in the residual list, apps with a
 * large cache in the cache list, and the total cache size in KB.
 */
public class JunkFile {
    private final ArrayList<JunkInfo> listResidualFiles = new ArrayList<JunkInfo>();
    private final ArrayList<JunkInfo> listCacheFiles = new ArrayList<JunkInfo>();
    /**
     * Static, so each call to setTotalCacheSize overwrites the one value every reader sees.
     */
    static float totalCacheSize;

    public ArrayList<JunkInfo> getListResidualFiles() {
        return listResidualFiles;
    }

    public ArrayList<JunkInfo> getListCacheFiles() {
        return listCacheFiles;
    }

    public static void setTotalCacheSize(float totalCacheSize) {
        JunkFile.totalCacheSize = totalCacheSize;
    }
}
