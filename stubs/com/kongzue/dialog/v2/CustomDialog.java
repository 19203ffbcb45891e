package com.kongzue.dialog.v2;

/**
 * Replacement for Kongzue's CustomDialog v2 (not served by the registry): the app only declares a
 * field of this type, so it has no members.
 */
public class CustomDialog {
}
