package com.zaltevio.embroidery.ui.activity;

/**
 * The member service agreement: the agreement page under the name the membership centre starts.
 */
public class ServiceProtocolActivity extends AgreementActivity {
}
