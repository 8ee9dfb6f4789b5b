/*
 * Chooses between a local and a remote copy of a dynamically loaded module from the version
 * numbers each reports.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

// Prefers the local module version and falls back to the remote one.
public final class DynamiteModuleSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleId,
            DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selection = new DynamiteModule.VersionPolicy.SelectionResult();
        selection.localVersion = versions.getLocalVersion(context, moduleId);
        // Any nonzero local version wins with selection -1, and the remote version is never
        // queried; for example local 5 and remote 9 still picks local.
        if (selection.localVersion != 0) {
            selection.selection = -1;
        } else {
            selection.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
            // Selection 1 picks remote; when both versions are 0, selection is left at its
            // default.
            if (selection.remoteVersion != 0) {
                selection.selection = 1;
            }
        }
        return selection;
    }
}
