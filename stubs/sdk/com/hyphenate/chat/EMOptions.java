// Stand-in for the Hyphenate IM SDK (its real package carries only Android native libraries, which
// can't load here): the options BaseApplication sets; they are kept, nothing else.
package com.hyphenate.chat;

public class EMOptions {
    boolean acceptInvitationAlways = true;
    boolean autoTransferMessageAttachments;
    boolean autoDownloadThumbnail;

    public void setAcceptInvitationAlways(boolean value) { acceptInvitationAlways = value; }
    public void setAutoTransferMessageAttachments(boolean value) { autoTransferMessageAttachments = value; }
    public void setAutoDownloadThumbnail(boolean value) { autoDownloadThumbnail = value; }
}
