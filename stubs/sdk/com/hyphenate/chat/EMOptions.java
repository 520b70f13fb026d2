// Stand-in for the Hyphenate IM SDK (its real package carries only Android native libraries, which
// can't load here): the options BaseApplication sets; with no connection, nothing uses them.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) { }
    public void setAutoTransferMessageAttachments(boolean value) { }
    public void setAutoDownloadThumbnail(boolean value) { }
}
