package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * A policy class to determine which version of the dynamite module can be loaded.
 */
public final class DynamiteVersionPolicy implements DynamiteModule.VersionPolicy {
    /**
     * Determines which version of Dynamite should be chosen: none when both versions
     * are 0, the remote one when it is at least the local one, the local one otherwise.
     *
     * @param context    The context to use for finding dynamite modules.
     * @param moduleName The name of the Dynamite module to load.
     * @param versions   Source of the local and remote module versions.
     * @return A {@link DynamiteModule.VersionPolicy.SelectionResult} object describing
     * which module was selected.
     * @throws DynamiteModule.LoadingException If a module version cannot be queried.
     */
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName,
            DynamiteModule.VersionPolicy.IVersions versions)
            throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult selection = new DynamiteModule.VersionPolicy.SelectionResult();
        selection.localVersion = versions.getLocalVersion(context, moduleName);
        selection.remoteVersion = versions.getRemoteVersion(context, moduleName, true);

        // Both zero means neither copy is available, so selection 0 picks nothing.
        if (selection.localVersion == 0 && selection.remoteVersion == 0) {
            selection.selection = 0;
        } else if (selection.remoteVersion >= selection.localVersion) {
            // A tie goes to the remote module: local 5 and remote 5 give 1, and so do local 0 and
            // remote 3.
            selection.selection = 1;
        } else {
            // Reached only when the local version is strictly newer, for example local 7 and
            // remote 4.
            selection.selection = -1;
        }

        return selection;
    }
}
