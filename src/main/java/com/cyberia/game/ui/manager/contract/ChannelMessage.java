/*
 * Holds four public, mutable channel fields that the single constructor sets together, and
 * toString lists all four.
 */
package com.cyberia.game.ui.manager.contract;

public class ChannelMessage {
    public int channelId;
    public String channelMsg;
    public String channelDes;
    public String channelExt;
    public ChannelMessage(int channelId, String channelMsg, String channelDes, String channelExt) {
        this.channelId = channelId;
        this.channelMsg = channelMsg;
        this.channelDes = channelDes;
        this.channelExt = channelExt;
    }

    @Override
    public String toString() {
        // Null string fields print as the text null, because string concatenation converts them
        // instead of throwing.
        return "ChannelMessage [channelId=" + channelId + ", channelMsg=" + channelMsg + ", channelDes="
                + channelDes + ", channelExt=" + channelExt + "]";
    }


}
