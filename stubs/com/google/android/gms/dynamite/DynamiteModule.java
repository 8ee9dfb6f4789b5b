/*
 * Stand-in for Google Play services' DynamiteModule (not rebuilt): only the types a version policy
 * works with.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public interface VersionPolicy {
        SelectionResult selectModule(Context context, String moduleId, IVersions versions) throws LoadingException;

        /** selection: 0 none, -1 the local module, 1 the remote one. */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }

        /** Where the versions come from; 0 means not available. */
        interface IVersions {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging) throws LoadingException;
        }
    }

    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }
}
