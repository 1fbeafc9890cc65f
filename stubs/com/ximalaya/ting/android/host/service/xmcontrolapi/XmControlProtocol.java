// Stand-in for the radio app's control-API protocol switch (outside SDK, not served): version 1 sends the cover as a plain URL, later versions as JSON.
package com.ximalaya.ting.android.host.service.xmcontrolapi;

public class XmControlProtocol {
    private static final XmControlProtocol INSTANCE = new XmControlProtocol();
    private volatile int version = 1;

    public static XmControlProtocol getInstance() {
        return INSTANCE;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean usesPlainCover() {
        return version <= 1;
    }

    public boolean usesJsonCover() {
        return version >= 2;
    }
}
