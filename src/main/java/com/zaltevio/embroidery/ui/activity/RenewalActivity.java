package com.zaltevio.embroidery.ui.activity;

/**
 * The automatic renewal agreement: the agreement page under the name the membership centre
 * starts.
 */
public class RenewalActivity extends AgreementActivity {
}
