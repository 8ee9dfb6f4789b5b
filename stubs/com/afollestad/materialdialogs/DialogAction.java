/*
 * Stand-in for the material-dialogs library: the button a MaterialDialog callback is told about.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
