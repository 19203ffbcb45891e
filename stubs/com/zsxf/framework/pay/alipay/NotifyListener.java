package com.zsxf.framework.pay.alipay;

/**
 * Stand-in for the framework's Alipay result listener (billing is not rebuilt).
 */
public interface NotifyListener {
    void success(Object result);

    void error(Object result);
}
