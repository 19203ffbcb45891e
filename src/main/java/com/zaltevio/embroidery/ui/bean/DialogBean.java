package com.zaltevio.embroidery.ui.bean;

/**
 * Content of a dialog; AmDialog only declares a field of this type, so it has no members.
 */
public class DialogBean {
}
