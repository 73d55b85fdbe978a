// Stand-in for MsgServiceObserve of the NetEase IM SDK (not served): observers of P2P messages, fed by MsgService.sendMessage.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {
    static final List<Observer<List<IMMessage>>> receivers = new ArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        synchronized (receivers) {
            receivers.remove(observer);
            if (register) {
                receivers.add(observer);
            }
        }
    }
}
